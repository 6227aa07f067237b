/*
 * Gives typed, non-null access to the fourteen views of the activity_facial_login layout. inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind, which finds every
 * view by ID in a fixed order and either builds the binding or throws naming the first absent ID.
 * Fields are final and set once. Here tvReturn is typed as a TextView, so code that needs it as a
 * Button will not compile against this binding.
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

import io.fotoapparat.facedetector.view.RectanglesView;
import io.fotoapparat.view.CameraView;

public final class ActivityFacialLoginBinding implements ViewBinding {
  /**
   * Private root behind getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView dept;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgLet;

  @NonNull
  public final LinearLayout linType;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final RectanglesView rectanglesView;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final TextView tvFace;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSwipe;

  /**
   * Private; only bind creates instances, after all fourteen lookups succeed.
   */
  private ActivityFacialLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull TextView dept, @NonNull TextView deptName,
      @NonNull ImageView image, @NonNull ImageView imgA, @NonNull ImageView imgLet,
      @NonNull LinearLayout linType, @NonNull TextView nowTime,
      @NonNull RectanglesView rectanglesView, @NonNull RelativeLayout rel1,
      @NonNull TextView tvFace, @NonNull TextView tvReturn, @NonNull TextView tvScan,
      @NonNull TextView tvSwipe) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.dept = dept;
    this.deptName = deptName;
    this.image = image;
    this.imgA = imgA;
    this.imgLet = imgLet;
    this.linType = linType;
    this.nowTime = nowTime;
    this.rectanglesView = rectanglesView;
    this.rel1 = rel1;
    this.tvFace = tvFace;
    this.tvReturn = tvReturn;
    this.tvScan = tvScan;
    this.tvSwipe = tvSwipe;
  }

  /**
   * Returns the layout root as a RelativeLayout, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityFacialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ActivityFacialLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root, not the parent, which is what bind must
    // receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_facial_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, or ClassCastException if a view or
   * the root has an unexpected class.
   */
  @NonNull
  public static ActivityFacialLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and id is left holding the ID
    // that was not found; if an ID appears twice, the first view found in the search is the one
    // bound.
    missingId: {
      // Maps the layout ID camera_view onto the field cameraView.
      id = R.id.camera_view;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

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

      id = R.id.imgLet;
      ImageView imgLet = rootView.findViewById(id);
      if (imgLet == null) {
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

      id = R.id.rectanglesView;
      RectanglesView rectanglesView = rootView.findViewById(id);
      if (rectanglesView == null) {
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
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvScan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tvSwipe;
      TextView tvSwipe = rootView.findViewById(id);
      if (tvSwipe == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the root must be a RelativeLayout
      // or the cast throws.
      return new ActivityFacialLoginBinding((RelativeLayout) rootView, cameraView, dept, deptName,
          image, imgA, imgLet, linType, nowTime, rectanglesView, rel1, tvFace, tvReturn, tvScan,
          tvSwipe);
    }
    // Converts the failed numeric ID into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
