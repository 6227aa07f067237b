/*
 * Binds the activity_swipe layout to typed fields for its views, with a RelativeLayout root.
 * inflate builds the tree from the layout and passes its root to bind. bind searches that root for
 * each required id in a fixed order and throws at the first miss, so an instance exists only when
 * every view was found. The fields are final, set once by the private constructor, and getRoot
 * returns the root for display.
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

public final class ActivitySwipeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dept;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView image;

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
  public final TextView tvFace;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvWx;

  private ActivitySwipeBinding(@NonNull RelativeLayout rootView, @NonNull TextView dept,
      @NonNull TextView deptName, @NonNull ImageView image, @NonNull ImageView imgA,
      @NonNull ImageView imgLetA, @NonNull LinearLayout linType, @NonNull TextView nowTime,
      @NonNull RelativeLayout rel1, @NonNull TextView tvFace, @NonNull TextView tvReturn,
      @NonNull TextView tvWx) {
    // Stores the views bind already found and null-checked; nothing else can call this private
    // constructor.
    this.rootView = rootView;
    this.dept = dept;
    this.deptName = deptName;
    this.image = image;
    this.imgA = imgA;
    this.imgLetA = imgLetA;
    this.linType = linType;
    this.nowTime = nowTime;
    this.rel1 = rel1;
    this.tvFace = tvFace;
    this.tvReturn = tvReturn;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the inflated root for bind rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_swipe, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // If several ids are absent, the message names only the earliest in this order, starting with
    // dept and ending with tvWx.
    missingId: {
      id = R.id.dept;
      TextView dept = rootView.findViewById(id);
      if (dept == null) {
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

      id = R.id.tvFace;
      TextView tvFace = rootView.findViewById(id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      // Any TextView or subclass carrying this id passes, because the lookup only asks for a
      // TextView.
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvWx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout runs only after all lookups succeed, so the wrong
      // root type surfaces as ClassCastException here.
      return new ActivitySwipeBinding((RelativeLayout) rootView, dept, deptName, image, imgA,
          imgLetA, linType, nowTime, rel1, tvFace, tvReturn, tvWx);
    }
    // id still holds the lookup that failed; its resource name makes the error point at the right
    // entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
