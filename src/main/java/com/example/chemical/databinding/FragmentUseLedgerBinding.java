/*
 * Inflates the fragment_use_ledger layout, or wraps a view inflated from it, and keeps final
 * references to its twenty id-bearing child views. These are three buttons, three radio buttons,
 * an EditText, a Spinner, a RecyclerView, two RelativeLayout containers, an inner LinearLayout and
 * eight TextViews. Unlike the two query bindings, the root here is a LinearLayout, and edCont is
 * typed as an editable EditText. Both inflate overloads end in bind. bind resolves every view
 * before calling the private constructor, so no instance exists with a null field.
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

/**
 * The type of each field fixes what the layout must declare for that id; changing a view's class
 * in the layout without changing the field type makes bind fail with ClassCastException.
 */
public final class FragmentUseLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final Button butReturned;

  @NonNull
  public final Button butUpper;

  @NonNull
  public final TextView cabinetName;

  @NonNull
  public final TextView chemType;

  @NonNull
  public final TextView drop;

  /**
   * Declared as EditText, so the layout must provide an EditText or a subclass for edCont; a plain
   * TextView with this id fails in bind.
   */
  @NonNull
  public final EditText edCont;

  @NonNull
  public final TextView many;

  @NonNull
  public final TextView one;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioTwo;

  /**
   * reQuy and relCabinet are containers, not text views, so callers can toggle or populate whole
   * sections through them.
   */
  @NonNull
  public final RelativeLayout reQuy;

  @NonNull
  public final RelativeLayout relCabinet;

  @NonNull
  public final LinearLayout rvPage;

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
   * Private so that only bind, after its null checks, can build an instance; the twenty parameters
   * follow the alphabetical id order used by the lookups.
   */
  private FragmentUseLedgerBinding(@NonNull LinearLayout rootView, @NonNull Button butNext,
      @NonNull Button butReturned, @NonNull Button butUpper, @NonNull TextView cabinetName,
      @NonNull TextView chemType, @NonNull TextView drop, @NonNull EditText edCont,
      @NonNull TextView many, @NonNull TextView one, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioThree, @NonNull RadioButton radioTwo, @NonNull RelativeLayout reQuy,
      @NonNull RelativeLayout relCabinet, @NonNull LinearLayout rvPage,
      @NonNull RecyclerView rvView, @NonNull Spinner sPinner, @NonNull TextView three,
      @NonNull TextView total, @NonNull TextView two) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.butReturned = butReturned;
    this.butUpper = butUpper;
    this.cabinetName = cabinetName;
    this.chemType = chemType;
    this.drop = drop;
    this.edCont = edCont;
    this.many = many;
    this.one = one;
    this.radioOne = radioOne;
    this.radioThree = radioThree;
    this.radioTwo = radioTwo;
    this.reQuy = reQuy;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUseLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to produce layout params; attaching is false here so the
    // explicit addView below adds the root at most once.
    View root = inflater.inflate(R.layout.fragment_use_ledger, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here; pass false when
      // no parent is available.
      parent.addView(root);
    }
    // Binding follows attaching, so on a missing child the root stays added to the parent while
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentUseLedgerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    int id;
    // Breaking out of this label carries the failing id to the error path after the block; when
    // all twenty lookups succeed, the return inside the block is reached instead.
    missingId: {
      id = R.id.butNext;
      Button butNext = rootView.findViewById(id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.butReturned;
      Button butReturned = rootView.findViewById(id);
      if (butReturned == null) {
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
      // findViewById infers EditText from the variable, so a view with this id of another class
      // throws ClassCastException here rather than breaking to the missing-id path.
      EditText edCont = rootView.findViewById(id);
      if (edCont == null) {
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

      // The radio ids are checked in alphabetical order, so radioThree is looked up before
      // radioTwo; if both were absent, the exception would name radioThree.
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

      // The cast requires the layout's top element to be a LinearLayout; a RelativeLayout root, as
      // in the query layouts, would throw ClassCastException here.
      return new FragmentUseLedgerBinding((LinearLayout) rootView, butNext, butReturned, butUpper,
          cabinetName, chemType, drop, edCont, many, one, radioOne, radioThree, radioTwo, reQuy,
          relCabinet, rvPage, rvView, sPinner, three, total, two);
    }
    // The failing id becomes a resource name such as one ending in id/sPinner, giving a readable
    // message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
