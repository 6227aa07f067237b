/*
 * Binds the custom_dialog_layout layout to final fields under a RelativeLayout root: two
 * ImageViews, imgA and imgB, and the msg TextView. inflate builds the tree and passes it to bind.
 * bind looks up imgA, imgB and msg in that order and reports the first missing id by its resource
 * name. A binding returned by either path has every field non-null.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final TextView msg;

  private CustomDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgA,
      @NonNull ImageView imgB, @NonNull TextView msg) {
    this.rootView = rootView;
    this.imgA = imgA;
    this.imgB = imgB;
    this.msg = msg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given. The parent only
    // shapes the layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // imgA is checked first, so whenever it is missing it is the view named in the error,
      // whatever else is also missing.
      id = R.id.imgA;
      ImageView imgA = rootView.findViewById(id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.imgB;
      ImageView imgB = rootView.findViewById(id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CustomDialogLayoutBinding((RelativeLayout) rootView, imgA, imgB, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
