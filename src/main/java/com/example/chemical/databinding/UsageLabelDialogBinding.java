/*
 * Binds the usage_label_dialog layout, which mixes four Buttons, a TextView, two ImageViews, a
 * LinearLayout, a RecyclerView and a RelativeLayout under a LinearLayout root. Instances come from
 * one of the inflate overloads or from bind on an existing root. bind performs ten lookups in
 * field order and builds the object through the private constructor only if all succeed. A missing
 * ID ends in NullPointerException carrying that ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class UsageLabelDialogBinding implements ViewBinding {
  /**
   * Exactly the view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final Button butOpen;

  @NonNull
  public final TextView cabinet;

  @NonNull
  public final Button cloe;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final LinearLayout linTow;

  @NonNull
  public final RecyclerView reView;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final Button useEn;

  private UsageLabelDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull Button butOpen, @NonNull TextView cabinet, @NonNull Button cloe,
      @NonNull ImageView img, @NonNull ImageView imgA, @NonNull LinearLayout linTow,
      @NonNull RecyclerView reView, @NonNull RelativeLayout rlTwo, @NonNull Button useEn) {
    this.rootView = rootView;
    this.butClos = butClos;
    this.butOpen = butOpen;
    this.cabinet = cabinet;
    this.cloe = cloe;
    this.img = img;
    this.imgA = imgA;
    this.linTow = linTow;
    this.reView = reView;
    this.rlTwo = rlTwo;
    this.useEn = useEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageLabelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment; the result is a free-standing tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsageLabelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater only affects layout parameters; the literal false leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.usage_label_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsageLabelDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup stores its ID in id and breaks out of the block, skipping later lookups and
    // the constructor; only the first absent view is ever named in the exception.
    missingId: {
      Button butClos = rootView.findViewById(R.id.butClos);
      if (butClos == null) {
        id = R.id.butClos;
        break missingId;
      }

      Button butOpen = rootView.findViewById(R.id.butOpen);
      if (butOpen == null) {
        id = R.id.butOpen;
        break missingId;
      }

      TextView cabinet = rootView.findViewById(R.id.cabinet);
      if (cabinet == null) {
        id = R.id.cabinet;
        break missingId;
      }

      // Because findViewById takes its type from this variable, a view under R.id.cloe that is not
      // a Button throws ClassCastException here rather than being reported as missing.
      Button cloe = rootView.findViewById(R.id.cloe);
      if (cloe == null) {
        id = R.id.cloe;
        break missingId;
      }

      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      ImageView imgA = rootView.findViewById(R.id.imgA);
      if (imgA == null) {
        id = R.id.imgA;
        break missingId;
      }

      LinearLayout linTow = rootView.findViewById(R.id.linTow);
      if (linTow == null) {
        id = R.id.linTow;
        break missingId;
      }

      RecyclerView reView = rootView.findViewById(R.id.reView);
      if (reView == null) {
        id = R.id.reView;
        break missingId;
      }

      RelativeLayout rlTwo = rootView.findViewById(R.id.rlTwo);
      if (rlTwo == null) {
        id = R.id.rlTwo;
        break missingId;
      }

      Button useEn = rootView.findViewById(R.id.useEn);
      if (useEn == null) {
        id = R.id.useEn;
        break missingId;
      }

      // Every lookup succeeded by here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new UsageLabelDialogBinding((LinearLayout) rootView, butClos, butOpen, cabinet, cloe,
          img, imgA, linTow, reView, rlTwo, useEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
