/*
 * Inflates the fragment_query_one layout, or wraps a view already inflated from it, and keeps
 * direct references to its fifteen id-bearing child views so callers do not look them up again.
 * Both inflate overloads end in bind. bind is the only place an instance is built, because the
 * constructor is private. bind finds every view before constructing, so an instance either has all
 * fields set or is never created. The first missing id aborts with a NullPointerException that
 * names that id. getRoot hands back the RelativeLayout that holds the whole hierarchy.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the views
 * found when it was bound; inflating again needs a new instance.
 */
public final class FragmentQueryOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final Button butUpper;

  @NonNull
  public final TextView chemType;

  @NonNull
  public final TextView drop;

  @NonNull
  public final TextView edCont;

  @NonNull
  public final TextView many;

  @NonNull
  public final TextView one;

  @NonNull
  public final RelativeLayout re3;

  @NonNull
  public final TextView reQuy;

  @NonNull
  public final TextView resetting;

  @NonNull
  public final LinearLayout rvPage;

  @NonNull
  public final RecyclerView rvUse;

  @NonNull
  public final Spinner spLev;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; parameters follow the same alphabetical-by-id order as the lookups.
   */
  private FragmentQueryOneBinding(@NonNull RelativeLayout rootView, @NonNull Button butNext,
      @NonNull Button butUpper, @NonNull TextView chemType, @NonNull TextView drop,
      @NonNull TextView edCont, @NonNull TextView many, @NonNull TextView one,
      @NonNull RelativeLayout re3, @NonNull TextView reQuy, @NonNull TextView resetting,
      @NonNull LinearLayout rvPage, @NonNull RecyclerView rvUse, @NonNull Spinner spLev,
      @NonNull TextView three, @NonNull TextView two) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.butUpper = butUpper;
    this.chemType = chemType;
    this.drop = drop;
    this.edCont = edCont;
    this.many = many;
    this.one = one;
    this.re3 = re3;
    this.reQuy = reQuy;
    this.resetting = resetting;
    this.rvPage = rvPage;
    this.rvUse = rvUse;
    this.spLev = spLev;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater builds no layout params for the root from
    // a container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // always false here and is done explicitly below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_query_one, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException;
      // with false, a null parent is accepted and the caller decides where the root goes.
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing child view fails only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentQueryOneBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    int id;
    // A break leaves this labeled block, skips the constructor and falls through to the error path
    // below, with id still holding the id that failed; if every lookup succeeds, the method
    // returns from inside the block.
    missingId: {
      // Lookups run in alphabetical order of id name, so if both drop and many were absent, the
      // exception would name drop, the earlier of the two.
      id = R.id.butNext;
      // findViewById checks the root itself and then its descendants and returns the first match,
      // so when an id appears more than once, only the first view found is bound.
      Button butNext = rootView.findViewById(id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.butUpper;
      Button butUpper = rootView.findViewById(id);
      if (butUpper == null) {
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
      TextView edCont = rootView.findViewById(id);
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

      id = R.id.re3;
      RelativeLayout re3 = rootView.findViewById(id);
      if (re3 == null) {
        break missingId;
      }

      id = R.id.reQuy;
      TextView reQuy = rootView.findViewById(id);
      if (reQuy == null) {
        break missingId;
      }

      id = R.id.resetting;
      TextView resetting = rootView.findViewById(id);
      if (resetting == null) {
        break missingId;
      }

      id = R.id.rvPage;
      LinearLayout rvPage = rootView.findViewById(id);
      if (rvPage == null) {
        break missingId;
      }

      id = R.id.rvUse;
      RecyclerView rvUse = rootView.findViewById(id);
      if (rvUse == null) {
        break missingId;
      }

      id = R.id.spLev;
      Spinner spLev = rootView.findViewById(id);
      if (spLev == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here, after every child was found.
      return new FragmentQueryOneBinding((RelativeLayout) rootView, butNext, butUpper, chemType,
          drop, edCont, many, one, re3, reQuy, resetting, rvPage, rvUse, spLev, three, two);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing spLev
    // gives a message ending in id/spLev rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
