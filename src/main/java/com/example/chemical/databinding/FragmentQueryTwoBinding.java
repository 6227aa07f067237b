/*
 * Inflates the fragment_query_two layout, or wraps a view inflated from it, and keeps final
 * references to its fifteen id-bearing child views, several of them text fields for chemical
 * details. Callers get an instance only through inflate or bind, because the constructor is
 * private. Both inflate overloads delegate to bind. bind checks every view before constructing
 * anything, so a returned instance never holds a null field. getRoot returns the RelativeLayout at
 * the top of the hierarchy.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

/**
 * Holds references only; after bind, no field changes, so a view replaced in the hierarchy later
 * is not reflected here.
 */
public final class FragmentQueryTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final Button butUpper;

  @NonNull
  public final TextView chemicalCategoryName;

  @NonNull
  public final TextView chemicalLevelName;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView chemicalNumber;

  @NonNull
  public final TextView cont;

  @NonNull
  public final TextView drop;

  @NonNull
  public final TextView many;

  @NonNull
  public final TextView one;

  @NonNull
  public final LinearLayout rvPage;

  @NonNull
  public final RecyclerView rvUse;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  /**
   * Private so that the null checks in bind cannot be bypassed; arguments are in alphabetical
   * order of id name, matching the lookup sequence.
   */
  private FragmentQueryTwoBinding(@NonNull RelativeLayout rootView, @NonNull Button butNext,
      @NonNull Button butUpper, @NonNull TextView chemicalCategoryName,
      @NonNull TextView chemicalLevelName, @NonNull TextView chemicalName,
      @NonNull TextView chemicalNumber, @NonNull TextView cont, @NonNull TextView drop,
      @NonNull TextView many, @NonNull TextView one, @NonNull LinearLayout rvPage,
      @NonNull RecyclerView rvUse, @NonNull TextView surplus, @NonNull TextView three,
      @NonNull TextView two) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.butUpper = butUpper;
    this.chemicalCategoryName = chemicalCategoryName;
    this.chemicalLevelName = chemicalLevelName;
    this.chemicalName = chemicalName;
    this.chemicalNumber = chemicalNumber;
    this.cont = cont;
    this.drop = drop;
    this.many = many;
    this.one = one;
    this.rvPage = rvPage;
    this.rvUse = rvUse;
    this.surplus = surplus;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueryTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; without a parent, the root's own layout_
    // attributes get no container to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueryTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root pick up layout params suited to that
    // parent without being added yet; attaching, if requested, happens once below.
    View root = inflater.inflate(R.layout.fragment_query_two, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    // When attached, the root is already in the parent even if bind then throws for a missing
    // child.
    return bind(root);
  }

  @NonNull
  public static FragmentQueryTwoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    int id;
    // A break exits to the code after this block, carrying the failing id in id; the normal path
    // returns from inside the block, so the throw below runs only on a missing view.
    missingId: {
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

      // chemicalCategoryName, chemicalLevelName and chemicalName are checked in that alphabetical
      // order, so if both chemicalName and surplus were absent, the exception would name
      // chemicalName.
      id = R.id.chemicalCategoryName;
      // findViewById infers its return type from the variable, so a view with this id that is not
      // a TextView throws ClassCastException here rather than breaking to the missing-id path.
      TextView chemicalCategoryName = rootView.findViewById(id);
      if (chemicalCategoryName == null) {
        break missingId;
      }

      id = R.id.chemicalLevelName;
      TextView chemicalLevelName = rootView.findViewById(id);
      if (chemicalLevelName == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.chemicalNumber;
      TextView chemicalNumber = rootView.findViewById(id);
      if (chemicalNumber == null) {
        break missingId;
      }

      id = R.id.cont;
      TextView cont = rootView.findViewById(id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.drop;
      TextView drop = rootView.findViewById(id);
      if (drop == null) {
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

      id = R.id.surplus;
      TextView surplus = rootView.findViewById(id);
      if (surplus == null) {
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

      // Casting assumes the layout's top element is a RelativeLayout; a different root type throws
      // ClassCastException only after all fifteen lookups have succeeded.
      return new FragmentQueryTwoBinding((RelativeLayout) rootView, butNext, butUpper,
          chemicalCategoryName, chemicalLevelName, chemicalName, chemicalNumber, cont, drop, many,
          one, rvPage, rvUse, surplus, three, two);
    }
    // The numeric id becomes its resource name, such as a name ending in id/surplus, so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
