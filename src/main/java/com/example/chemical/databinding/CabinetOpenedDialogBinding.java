/*
 * Binds the cabinet_opened_dialog layout to typed fields under a LinearLayout root: the butClos
 * and butOpen buttons, the imgA image, the remark and useAmount texts, and the lin1, rl2 and rlTwo
 * containers. Each inflate overload builds the tree and hands it to bind. bind looks up all eight
 * views by id and stops at the first missing one; otherwise it stores them in final fields.
 * getRoot returns the same root that was passed to bind.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class CabinetOpenedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final Button butOpen;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TextView remark;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final TextView useAmount;

  private CabinetOpenedDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull Button butOpen, @NonNull ImageView imgA, @NonNull LinearLayout lin1,
      @NonNull TextView remark, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlTwo,
      @NonNull TextView useAmount) {
    this.rootView = rootView;
    this.butClos = butClos;
    this.butOpen = butOpen;
    this.imgA = imgA;
    this.lin1 = lin1;
    this.remark = remark;
    this.rl2 = rl2;
    this.rlTwo = rlTwo;
    this.useAmount = useAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CabinetOpenedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CabinetOpenedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards. A null parent is
    // therefore fine only when attachToParent is false; with true it throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.cabinet_opened_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CabinetOpenedDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both butOpen
      // and remark were missing, only butOpen would be named in the error.
      id = R.id.butClos;
      Button butClos = rootView.findViewById(id);
      if (butClos == null) {
        break missingId;
      }

      id = R.id.butOpen;
      Button butOpen = rootView.findViewById(id);
      if (butOpen == null) {
        break missingId;
      }

      id = R.id.imgA;
      ImageView imgA = rootView.findViewById(id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rlTwo;
      RelativeLayout rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.useAmount;
      TextView useAmount = rootView.findViewById(id);
      if (useAmount == null) {
        break missingId;
      }

      // All eight views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new CabinetOpenedDialogBinding((LinearLayout) rootView, butClos, butOpen, imgA, lin1,
          remark, rl2, rlTwo, useAmount);
    }
    // Converts the id left by the break into its resource name, so the message names the view
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
