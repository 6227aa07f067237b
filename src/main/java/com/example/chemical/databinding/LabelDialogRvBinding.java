/*
 * Gives typed access to the views of the label_dialog_rv layout: one ImageView, three TextViews
 * and a RelativeLayout root. The inflate methods inflate the layout and hand the root to bind.
 * bind resolves each child by ID and constructs the object only when all four exist.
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

public final class LabelDialogRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here imgDelete is an ImageView, unlike fields of the same name typed as RelativeLayout in
   * other bindings, because the type follows whatever view this layout declares.
   */
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView rfidCode;

  @NonNull
  public final TextView tagCode;

  private LabelDialogRvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull TextView no, @NonNull TextView rfidCode, @NonNull TextView tagCode) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.no = no;
    this.rfidCode = rfidCode;
    this.tagCode = tagCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelDialogRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelDialogRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.label_dialog_rv, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelDialogRvBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so after a break id holds the first view not found, and
    // only that one is reported.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.rfidCode;
      TextView rfidCode = rootView.findViewById(id);
      if (rfidCode == null) {
        break missingId;
      }

      id = R.id.tagCode;
      TextView tagCode = rootView.findViewById(id);
      if (tagCode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new LabelDialogRvBinding((RelativeLayout) rootView, imgDelete, no, rfidCode, tagCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, for example in package:id/name
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
