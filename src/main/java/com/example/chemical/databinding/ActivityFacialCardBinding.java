/*
 * Gives typed, non-null access to the eighteen views of the activity_facial_card layout. inflate
 * builds the tree from that layout, adds it to a parent only when asked, and hands the root to
 * bind. bind looks up every view by ID in a fixed order and either builds the binding from all of
 * them or throws, naming the first ID it could not find. All fields are final and set once, so an
 * existing binding holds every view and never looks them up again.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

import io.fotoapparat.facedetector.view.RectanglesView;
import io.fotoapparat.view.CameraView;

public final class ActivityFacialCardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, as the ViewBinding interface requires; it is the
   * same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butAgain;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final ImageView imgLetA;

  @NonNull
  public final ImageView imgLetB;

  @NonNull
  public final ImageView imgf;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final RelativeLayout radio;

  @NonNull
  public final RectanglesView rectanglesView;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final TextView tvOen;

  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup returned
   * non-null.
   */
  private ActivityFacialCardBinding(@NonNull RelativeLayout rootView, @NonNull Button butAgain,
      @NonNull CameraView cameraView, @NonNull TextView deptName, @NonNull ImageView image,
      @NonNull ImageView imgA, @NonNull ImageView imgB, @NonNull ImageView imgFace,
      @NonNull ImageView imgLetA, @NonNull ImageView imgLetB, @NonNull ImageView imgf,
      @NonNull TextView nowTime, @NonNull RelativeLayout radio,
      @NonNull RectanglesView rectanglesView, @NonNull RelativeLayout rel1,
      @NonNull RelativeLayout rlResult, @NonNull TextView tvOen, @NonNull Button tvReturn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.butAgain = butAgain;
    this.cameraView = cameraView;
    this.deptName = deptName;
    this.image = image;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgFace = imgFace;
    this.imgLetA = imgLetA;
    this.imgLetB = imgLetB;
    this.imgf = imgf;
    this.nowTime = nowTime;
    this.radio = radio;
    this.rectanglesView = rectanglesView;
    this.rel1 = rel1;
    this.rlResult = rlResult;
    this.tvOen = tvOen;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the interface's return type to RelativeLayout, so callers get the layout root without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere and gets no LayoutParams from a parent;
   * placing it is up to the caller.
   */
  @NonNull
  public static ActivityFacialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it; with
   * false, any parent given only supplies LayoutParams for the root.
   */
  @NonNull
  public static ActivityFacialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, because with true it would return the parent rather
    // than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_facial_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacialCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the failed ID. Each lookup searches the root and its descendants and takes the
    // first match, so a duplicated ID binds whichever view is met first; a view of another class
    // under an ID fails the assignment with ClassCastException.
    missingId: {
      id = R.id.butAgain;
      Button butAgain = rootView.findViewById(id);
      if (butAgain == null) {
        break missingId;
      }

      // The ID in the layout is camera_view, though the field is named cameraView.
      id = R.id.camera_view;
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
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

      id = R.id.imgB;
      ImageView imgB = rootView.findViewById(id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.imgFace;
      ImageView imgFace = rootView.findViewById(id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.imgLetA;
      ImageView imgLetA = rootView.findViewById(id);
      if (imgLetA == null) {
        break missingId;
      }

      id = R.id.imgLetB;
      ImageView imgLetB = rootView.findViewById(id);
      if (imgLetB == null) {
        break missingId;
      }

      id = R.id.imgf;
      ImageView imgf = rootView.findViewById(id);
      if (imgf == null) {
        break missingId;
      }

      id = R.id.nowTime;
      TextView nowTime = rootView.findViewById(id);
      if (nowTime == null) {
        break missingId;
      }

      id = R.id.radio;
      RelativeLayout radio = rootView.findViewById(id);
      if (radio == null) {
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

      id = R.id.rlResult;
      RelativeLayout rlResult = rootView.findViewById(id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.tvOen;
      TextView tvOen = rootView.findViewById(id);
      if (tvOen == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      Button tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // even when every child lookup succeeded.
      return new ActivityFacialCardBinding((RelativeLayout) rootView, butAgain, cameraView,
          deptName, image, imgA, imgB, imgFace, imgLetA, imgLetB, imgf, nowTime, radio,
          rectanglesView, rel1, rlResult, tvOen, tvReturn, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example ending in id/butAgain when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
