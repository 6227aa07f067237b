/*
 * Gives typed access to the newly_added_dialog layout, whose RelativeLayout root holds the single
 * bound child lin1. Both inflate methods end in bind. bind succeeds only when lin1 is found.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class NewlyAddedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lin1;

  private NewlyAddedDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lin1) {
    this.rootView = rootView;
    this.lin1 = lin1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewlyAddedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewlyAddedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.newly_added_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewlyAddedDialogBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means lin1 is missing, and the message names it.
    missingId: {
      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new NewlyAddedDialogBinding((RelativeLayout) rootView, lin1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
