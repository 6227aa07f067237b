/*
 * Inflates the item_belonging_person layout, or wraps a view inflated from it, and holds final
 * references to four TextViews: account, deptName, mobile and userName. Both inflate overloads
 * delegate to bind. bind looks up all four in alphabetical order before calling the private
 * constructor, so an instance always has every field set. getRoot returns the LinearLayout at the
 * top. With this root object, a caller can reuse the found views each time it sets their text,
 * with no need to search again.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

/**
 * Fields are final and set once; filling the views with different data reuses the same instance.
 */
public final class ItemBelongingPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView userName;

  private ItemBelongingPersonBinding(@NonNull LinearLayout rootView, @NonNull TextView account,
      @NonNull TextView deptName, @NonNull TextView mobile, @NonNull TextView userName) {
    this.rootView = rootView;
    this.account = account;
    this.deptName = deptName;
    this.mobile = mobile;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBelongingPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBelongingPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params suited to that parent without
    // adding it; any adding happens below, once.
    View root = inflater.inflate(R.layout.item_belonging_person, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBelongingPersonBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its id.
    int id;
    // Breaking out of this label sends the failing id to the error path after the block; otherwise
    // the return inside runs.
    missingId: {
      id = R.id.account;
      TextView account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      // If mobile were absent, account and deptName would already be found and the exception would
      // name mobile, because userName is checked last.
      id = R.id.mobile;
      TextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemBelongingPersonBinding((LinearLayout) rootView, account, deptName, mobile,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
