/*
 * Wraps the activity_two_verification layout as a ViewBinding. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind finds each required child by id and passes
 * all of them, plus the root, to the private constructor. The public final fields then give typed,
 * direct access to those children, and getRoot returns the RelativeLayout root. Instances are made
 * only through bind, and bind either finds every listed view or throws, so a returned binding
 * never holds a null field; no field is reassigned after construction.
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

import io.fotoapparat.facedetector.view.RectanglesView;
import io.fotoapparat.view.CameraView;

/**
 * Holds view references only and does no work after construction; implementing ViewBinding lets
 * callers reach the root through getRoot like any other binding.
 */
public final class ActivityTwoVerificationBinding implements ViewBinding {
  /**
   * Stored as RelativeLayout because bind casts the view it receives to that type; reachable from
   * outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two CameraView fields and the two RectanglesView fields come from the fotoapparat library;
   * each is a separate view bound to its own id, so both of each pair must exist in the layout.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CameraView cameraViewTwo;

  @NonNull
  public final TextView campus;

  @NonNull
  public final TextView campusTwo;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView face;

  @NonNull
  public final TextView faceRoa;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgC;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final ImageView imgLetA;

  @NonNull
  public final ImageView imgLetB;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final ImageView imgRoa;

  @NonNull
  public final LinearLayout lint;

  @NonNull
  public final LinearLayout lintTwo;

  @NonNull
  public final RelativeLayout loggedIn;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final RectanglesView rectanglesView;

  @NonNull
  public final RectanglesView rectanglesViewTwo;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView scan;

  @NonNull
  public final TextView scanTwo;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgRoa;

  @NonNull
  public final TextView tvMsgRob;

  @NonNull
  public final TextView tvMsgRoc;

  @NonNull
  public final TextView tvMsgRod;

  @NonNull
  public final TextView tvMsgRoe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOen;

  @NonNull
  public final TextView tvOutLogin;

  /**
   * Typed as Button, so the view under this id in this layout must be a Button or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewCard;

  @NonNull
  public final RelativeLayout viewCardRoa;

  @NonNull
  public final RelativeLayout viewFace;

  @NonNull
  public final RelativeLayout viewFaceRoa;

  @NonNull
  public final LinearLayout viewScan;

  @NonNull
  public final LinearLayout viewScanRoa;

  /**
   * Private so that bind is the only caller; it supplies every argument only after checking each
   * for null, which is what lets the NonNull annotations on the fields hold.
   */
  private ActivityTwoVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView cameraView, @NonNull CameraView cameraViewTwo,
      @NonNull TextView campus, @NonNull TextView campusTwo, @NonNull TextView deptName,
      @NonNull TextView face, @NonNull TextView faceRoa, @NonNull ImageView image,
      @NonNull ImageView imageName, @NonNull ImageView imgA, @NonNull ImageView imgB,
      @NonNull ImageView imgC, @NonNull ImageView imgFace, @NonNull ImageView imgLetA,
      @NonNull ImageView imgLetB, @NonNull ImageView imgOne, @NonNull ImageView imgOut,
      @NonNull ImageView imgRoa, @NonNull LinearLayout lint, @NonNull LinearLayout lintTwo,
      @NonNull RelativeLayout loggedIn, @NonNull TextView nowTime,
      @NonNull RectanglesView rectanglesView, @NonNull RectanglesView rectanglesViewTwo,
      @NonNull RelativeLayout rel1, @NonNull RelativeLayout rlResult,
      @NonNull RelativeLayout rlView, @NonNull TextView scan, @NonNull TextView scanTwo,
      @NonNull TextView tvMsg, @NonNull TextView tvMsgRoa, @NonNull TextView tvMsgRob,
      @NonNull TextView tvMsgRoc, @NonNull TextView tvMsgRod, @NonNull TextView tvMsgRoe,
      @NonNull TextView tvName, @NonNull TextView tvOen, @NonNull TextView tvOutLogin,
      @NonNull Button tvReturn, @NonNull TextView tvTitle, @NonNull RelativeLayout viewCard,
      @NonNull RelativeLayout viewCardRoa, @NonNull RelativeLayout viewFace,
      @NonNull RelativeLayout viewFaceRoa, @NonNull LinearLayout viewScan,
      @NonNull LinearLayout viewScanRoa) {
    // Plain assignments in parameter order; adding a view needs a field, a parameter here, an
    // assignment and a matching argument in the call at the end of bind.
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.cameraViewTwo = cameraViewTwo;
    this.campus = campus;
    this.campusTwo = campusTwo;
    this.deptName = deptName;
    this.face = face;
    this.faceRoa = faceRoa;
    this.image = image;
    this.imageName = imageName;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgC = imgC;
    this.imgFace = imgFace;
    this.imgLetA = imgLetA;
    this.imgLetB = imgLetB;
    this.imgOne = imgOne;
    this.imgOut = imgOut;
    this.imgRoa = imgRoa;
    this.lint = lint;
    this.lintTwo = lintTwo;
    this.loggedIn = loggedIn;
    this.nowTime = nowTime;
    this.rectanglesView = rectanglesView;
    this.rectanglesViewTwo = rectanglesViewTwo;
    this.rel1 = rel1;
    this.rlResult = rlResult;
    this.rlView = rlView;
    this.scan = scan;
    this.scanTwo = scanTwo;
    this.tvMsg = tvMsg;
    this.tvMsgRoa = tvMsgRoa;
    this.tvMsgRob = tvMsgRob;
    this.tvMsgRoc = tvMsgRoc;
    this.tvMsgRod = tvMsgRod;
    this.tvMsgRoe = tvMsgRoe;
    this.tvName = tvName;
    this.tvOen = tvOen;
    this.tvOutLogin = tvOutLogin;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
    this.viewCard = viewCard;
    this.viewCardRoa = viewCardRoa;
    this.viewFace = viewFace;
    this.viewFaceRoa = viewFaceRoa;
    this.viewScan = viewScan;
    this.viewScanRoa = viewScanRoa;
  }

  /**
   * Returns the exact view passed to bind, narrowed from ViewBinding's View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its own layout_ attributes are not
   * turned into LayoutParams by a parent.
   */
  @NonNull
  public static ActivityTwoVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityTwoVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that LayoutInflater returns the inflated root itself rather than
    // the parent; a non-null parent only supplies the root's LayoutParams here, and attaching is
    // done by the addView call below.
    View root = inflater.inflate(R.layout.activity_two_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs its lookups, so if an id is missing the
    // exception is thrown after the view may already be in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTwoVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each miss breaks out with id still naming the view that was not found, while
    // full success returns from inside, so the code after the block runs only on a miss.
    missingId: {
      // Lookups run in the listed order and stop at the first miss; for example, if cameraView is
      // found but cameraViewTwo is not, id is left at R.id.cameraViewTwo and no later id is
      // checked.
      id = R.id.cameraView;
      // findViewById searches rootView and its descendants and returns null when no view has this
      // id; its generic return type casts to CameraView, so a view of another class under this id
      // throws ClassCastException instead of taking the break.
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cameraViewTwo;
      CameraView cameraViewTwo = rootView.findViewById(id);
      if (cameraViewTwo == null) {
        break missingId;
      }

      id = R.id.campus;
      TextView campus = rootView.findViewById(id);
      if (campus == null) {
        break missingId;
      }

      id = R.id.campusTwo;
      TextView campusTwo = rootView.findViewById(id);
      if (campusTwo == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.face;
      TextView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.faceRoa;
      TextView faceRoa = rootView.findViewById(id);
      if (faceRoa == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageName;
      ImageView imageName = rootView.findViewById(id);
      if (imageName == null) {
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

      id = R.id.imgC;
      ImageView imgC = rootView.findViewById(id);
      if (imgC == null) {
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

      id = R.id.imgOne;
      ImageView imgOne = rootView.findViewById(id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.imgOut;
      ImageView imgOut = rootView.findViewById(id);
      if (imgOut == null) {
        break missingId;
      }

      id = R.id.imgRoa;
      ImageView imgRoa = rootView.findViewById(id);
      if (imgRoa == null) {
        break missingId;
      }

      id = R.id.lint;
      LinearLayout lint = rootView.findViewById(id);
      if (lint == null) {
        break missingId;
      }

      id = R.id.lintTwo;
      LinearLayout lintTwo = rootView.findViewById(id);
      if (lintTwo == null) {
        break missingId;
      }

      id = R.id.loggedIn;
      RelativeLayout loggedIn = rootView.findViewById(id);
      if (loggedIn == null) {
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

      id = R.id.rectanglesViewTwo;
      RectanglesView rectanglesViewTwo = rootView.findViewById(id);
      if (rectanglesViewTwo == null) {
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

      id = R.id.rlView;
      RelativeLayout rlView = rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.scanTwo;
      TextView scanTwo = rootView.findViewById(id);
      if (scanTwo == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsgRoa;
      TextView tvMsgRoa = rootView.findViewById(id);
      if (tvMsgRoa == null) {
        break missingId;
      }

      id = R.id.tvMsgRob;
      TextView tvMsgRob = rootView.findViewById(id);
      if (tvMsgRob == null) {
        break missingId;
      }

      id = R.id.tvMsgRoc;
      TextView tvMsgRoc = rootView.findViewById(id);
      if (tvMsgRoc == null) {
        break missingId;
      }

      id = R.id.tvMsgRod;
      TextView tvMsgRod = rootView.findViewById(id);
      if (tvMsgRod == null) {
        break missingId;
      }

      id = R.id.tvMsgRoe;
      TextView tvMsgRoe = rootView.findViewById(id);
      if (tvMsgRoe == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOen;
      TextView tvOen = rootView.findViewById(id);
      if (tvOen == null) {
        break missingId;
      }

      id = R.id.tvOutLogin;
      TextView tvOutLogin = rootView.findViewById(id);
      if (tvOutLogin == null) {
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

      id = R.id.viewCard;
      RelativeLayout viewCard = rootView.findViewById(id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.viewCardRoa;
      RelativeLayout viewCardRoa = rootView.findViewById(id);
      if (viewCardRoa == null) {
        break missingId;
      }

      id = R.id.viewFace;
      RelativeLayout viewFace = rootView.findViewById(id);
      if (viewFace == null) {
        break missingId;
      }

      id = R.id.viewFaceRoa;
      RelativeLayout viewFaceRoa = rootView.findViewById(id);
      if (viewFaceRoa == null) {
        break missingId;
      }

      id = R.id.viewScan;
      LinearLayout viewScan = rootView.findViewById(id);
      if (viewScan == null) {
        break missingId;
      }

      id = R.id.viewScanRoa;
      LinearLayout viewScanRoa = rootView.findViewById(id);
      if (viewScanRoa == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout. The arguments must
      // follow the constructor's parameter order exactly, since many neighbours share a type and a
      // swap would still compile.
      return new ActivityTwoVerificationBinding((RelativeLayout) rootView, cameraView, cameraViewTwo,
          campus, campusTwo, deptName, face, faceRoa, image, imageName, imgA, imgB, imgC, imgFace,
          imgLetA, imgLetB, imgOne, imgOut, imgRoa, lint, lintTwo, loggedIn, nowTime, rectanglesView,
          rectanglesViewTwo, rel1, rlResult, rlView, scan, scanTwo, tvMsg, tvMsgRoa, tvMsgRob,
          tvMsgRoc, tvMsgRod, tvMsgRoe, tvName, tvOen, tvOutLogin, tvReturn, tvTitle, viewCard,
          viewCardRoa, viewFace, viewFaceRoa, viewScan, viewScanRoa);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the exception propagates out of bind and out of both
    // inflate methods that call it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
