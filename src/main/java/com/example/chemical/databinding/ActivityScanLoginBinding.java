/*
 * Gives typed access to the views of the activity_scan_login layout, whose root must be a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind looks up each required
 * id under that root and stops with a NullPointerException at the first one not found. Otherwise
 * it wraps the root and the views it found in a new instance whose final fields never change, and
 * getRoot returns the root for display.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ActivityScanLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dep;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgLetA;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final TextView tvCrad;

  @NonNull
  public final TextView tvFace;

  /**
   * Declared as TextView here, so any TextView or subclass, a Button included, can carry this id
   * and pass the lookup.
   */
  @NonNull
  public final TextView tvReturn;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivityScanLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView dep,
      @NonNull TextView deptName, @NonNull ImageView image, @NonNull ImageView img,
      @NonNull ImageView imgA, @NonNull ImageView imgLetA, @NonNull LinearLayout linType,
      @NonNull TextView nowTime, @NonNull RelativeLayout rel1, @NonNull TextView tvCrad,
      @NonNull TextView tvFace, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.dep = dep;
    this.deptName = deptName;
    this.image = image;
    this.img = img;
    this.imgA = imgA;
    this.imgLetA = imgLetA;
    this.linType = linType;
    this.nowTime = nowTime;
    this.rel1 = rel1;
    this.tvCrad = tvCrad;
    this.tvFace = tvFace;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree attached to nothing; the caller is responsible for adding getRoot to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which bind
    // requires; parent, if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_scan_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // id is set before each lookup, so when more than one view is absent the first in this order,
    // dep, is the one named.
    missingId: {
      id = R.id.dep;
      TextView dep = rootView.findViewById(id);
      if (dep == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgA;
      ImageView imgA = rootView.findViewById(id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.imgLetA;
      ImageView imgLetA = rootView.findViewById(id);
      if (imgLetA == null) {
        break missingId;
      }

      id = R.id.linType;
      LinearLayout linType = rootView.findViewById(id);
      if (linType == null) {
        break missingId;
      }

      id = R.id.nowTime;
      TextView nowTime = rootView.findViewById(id);
      if (nowTime == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.tvCrad;
      TextView tvCrad = rootView.findViewById(id);
      if (tvCrad == null) {
        break missingId;
      }

      id = R.id.tvFace;
      TextView tvFace = rootView.findViewById(id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      // Casting rootView happens only after all lookups pass, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityScanLoginBinding((RelativeLayout) rootView, dep, deptName, image, img,
          imgA, imgLetA, linType, nowTime, rel1, tvCrad, tvFace, tvReturn);
    }
    // Only reached through a break, with id holding the failed lookup; the resource name, not the
    // raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
