/*
 * Inflates the item_cabinet_info layout, or wraps a view inflated from it, and binds its single
 * TextView, cabinetName. bind checks that view before calling the private constructor and throws a
 * NullPointerException naming the id if it is absent. getRoot returns the LinearLayout at the top
 * of the hierarchy.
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

public final class ItemCabinetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cabinetName;

  private ItemCabinetInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cabinetName) {
    this.rootView = rootView;
    this.cabinetName = cabinetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and the caller must
    // add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCabinetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives matching layout params without adding the
    // root; adding happens once below when requested.
    View root = inflater.inflate(R.layout.item_cabinet_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before
      // binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetInfoBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.cabinetName;
      // The search covers the root and its descendants; when the id appears more than once, only
      // the first match is bound.
      TextView cabinetName = rootView.findViewById(id);
      if (cabinetName == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ItemCabinetInfoBinding((LinearLayout) rootView, cabinetName);
    }
    // The numeric id becomes a name ending in id/cabinetName, so the thrown message shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
