/*
 * Inflates the item_cabinet_door layout, or wraps a view inflated from it, and binds its single
 * TextView, cont. bind finds cont before the private constructor runs and throws a
 * NullPointerException naming the id if it is absent. getRoot returns the RelativeLayout at the
 * top.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemCabinetDoorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cont;

  private ItemCabinetDoorBinding(@NonNull RelativeLayout rootView, @NonNull TextView cont) {
    this.rootView = rootView;
    this.cont = cont;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCabinetDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCabinetDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding is done separately below so it happens
    // at most once.
    View root = inflater.inflate(R.layout.item_cabinet_door, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCabinetDoorBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.cont;
      // findViewById infers TextView from the variable, so a view with this id of another class
      // throws ClassCastException rather than reaching the missing-id path.
      TextView cont = rootView.findViewById(id);
      if (cont == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout as the layout's top element; any other root type throws
      // ClassCastException.
      return new ItemCabinetDoorBinding((RelativeLayout) rootView, cont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
