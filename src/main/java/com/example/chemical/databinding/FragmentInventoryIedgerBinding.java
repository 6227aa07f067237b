/*
 * Binds the fragment_inventory_iedger layout: a RelativeLayout root with twenty-three typed child
 * views, including Buttons, TextViews, an EditText, two Spinners, three RadioButtons, six layouts
 * and a RecyclerView. inflate creates the tree and forwards its root to bind, which looks up every
 * id in a fixed order and either builds the binding or throws for the first id that does not
 * resolve. The fields are final public references, so callers read and configure the views through
 * them but cannot swap them after construction.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class FragmentInventoryIedgerBinding implements ViewBinding {
  /**
   * Held privately and returned from getRoot typed as RelativeLayout; bind guarantees the type
   * through its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final Button butUpper;

  @NonNull
  public final TextView cabinetName;

  @NonNull
  public final TextView chemType;

  @NonNull
  public final TextView drop;

  @NonNull
  public final EditText edCont;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lint;

  @NonNull
  public final TextView many;

  @NonNull
  public final TextView one;

  @NonNull
  public final Spinner outbound;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RelativeLayout reQuy;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relCabinet;

  @NonNull
  public final LinearLayout rvPage;

  /**
   * Typed as the androidx RecyclerView, so the view in the layout must be that class or a subclass
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final Spinner sPinner;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView two;

  /**
   * Private, so instances come only from bind, which passes views it has already checked against
   * null.
   */
  private FragmentInventoryIedgerBinding(@NonNull RelativeLayout rootView, @NonNull Button butNext,
      @NonNull Button butUpper, @NonNull TextView cabinetName, @NonNull TextView chemType,
      @NonNull TextView drop, @NonNull EditText edCont, @NonNull LinearLayout lin2,
      @NonNull LinearLayout lint, @NonNull TextView many, @NonNull TextView one,
      @NonNull Spinner outbound, @NonNull RadioButton radioOne, @NonNull RadioButton radioThree,
      @NonNull RadioButton radioTwo, @NonNull RelativeLayout reQuy, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout relCabinet, @NonNull LinearLayout rvPage,
      @NonNull RecyclerView rvView, @NonNull Spinner sPinner, @NonNull TextView three,
      @NonNull TextView total, @NonNull TextView two) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.butUpper = butUpper;
    this.cabinetName = cabinetName;
    this.chemType = chemType;
    this.drop = drop;
    this.edCont = edCont;
    this.lin2 = lin2;
    this.lint = lint;
    this.many = many;
    this.one = one;
    this.outbound = outbound;
    this.radioOne = radioOne;
    this.radioThree = radioThree;
    this.radioTwo = radioTwo;
    this.reQuy = reQuy;
    this.rel = rel;
    this.relCabinet = relCabinet;
    this.rvPage = rvPage;
    this.rvView = rvView;
    this.sPinner = sPinner;
    this.three = three;
    this.total = total;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryIedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the XML root are not generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryIedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater build layout params for the root; attaching waits for
    // the explicit addView call below, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_inventory_iedger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryIedgerBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block and updated before each search, so after a break it
    // names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, so when several views are absent the
      // one reported is the earliest in that order; if both butUpper and two are missing, the
      // error names butUpper.
      id = R.id.butNext;
      Button butNext = rootView.findViewById(id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.butUpper;
      Button butUpper = rootView.findViewById(id);
      if (butUpper == null) {
        break missingId;
      }

      id = R.id.cabinetName;
      TextView cabinetName = rootView.findViewById(id);
      if (cabinetName == null) {
        break missingId;
      }

      id = R.id.chemType;
      TextView chemType = rootView.findViewById(id);
      if (chemType == null) {
        break missingId;
      }

      id = R.id.drop;
      TextView drop = rootView.findViewById(id);
      if (drop == null) {
        break missingId;
      }

      id = R.id.edCont;
      EditText edCont = rootView.findViewById(id);
      if (edCont == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lint;
      LinearLayout lint = rootView.findViewById(id);
      if (lint == null) {
        break missingId;
      }

      id = R.id.many;
      TextView many = rootView.findViewById(id);
      if (many == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.outbound;
      Spinner outbound = rootView.findViewById(id);
      if (outbound == null) {
        break missingId;
      }

      // The three RadioButtons are checked in the order radioOne, radioThree, radioTwo, following
      // the same alphabetical sequence.
      id = R.id.radioOne;
      RadioButton radioOne = rootView.findViewById(id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radioThree;
      RadioButton radioThree = rootView.findViewById(id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radioTwo;
      RadioButton radioTwo = rootView.findViewById(id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.reQuy;
      RelativeLayout reQuy = rootView.findViewById(id);
      if (reQuy == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.relCabinet;
      RelativeLayout relCabinet = rootView.findViewById(id);
      if (relCabinet == null) {
        break missingId;
      }

      id = R.id.rvPage;
      LinearLayout rvPage = rootView.findViewById(id);
      if (rvPage == null) {
        break missingId;
      }

      // A view under this id that is not a RecyclerView makes the assignment throw
      // ClassCastException; only a null result leads to the break.
      id = R.id.rvView;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.sPinner;
      Spinner sPinner = rootView.findViewById(id);
      if (sPinner == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views; the cast to
      // RelativeLayout throws ClassCastException if the root passed to bind is some other View.
      return new FragmentInventoryIedgerBinding((RelativeLayout) rootView, butNext, butUpper,
          cabinetName, chemType, drop, edCont, lin2, lint, many, one, outbound, radioOne,
          radioThree, radioTwo, reQuy, rel, relCabinet, rvPage, rvView, sPinner, three, total,
          two);
    }
    // The message is built from getResourceName, giving the id's package:type/entry name, and the
    // exception is a NullPointerException rather than a checked one, so callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
