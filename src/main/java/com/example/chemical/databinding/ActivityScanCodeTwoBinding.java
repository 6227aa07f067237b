/*
 * Binds the activity_scan_code_two layout to typed, non-null references to its views. Callers
 * either use inflate, which builds the view tree from the layout and hands its root to bind, or
 * call bind on a tree they already hold. bind finds every required id under that root and throws
 * at the first one absent, so any returned instance has all of its fields set. The fields are
 * final and assigned only in the private constructor, which only bind calls, and getRoot hands
 * back the RelativeLayout root for display.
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

public final class ActivityScanCodeTwoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; holds the view passed to bind, already cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView card;

  @NonNull
  public final TextView cardTow;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView face;

  @NonNull
  public final TextView faceTow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgC;

  @NonNull
  public final ImageView imgLetA;

  @NonNull
  public final ImageView imgLetB;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lint;

  @NonNull
  public final LinearLayout lintTwo;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final LinearLayout through;

  @NonNull
  public final TextView tvOen;

  /**
   * Declared as Button in this layout, so the view carrying this id must be a Button or subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView userName;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * values are stored as given, with no further checks.
   */
  private ActivityScanCodeTwoBinding(@NonNull RelativeLayout rootView, @NonNull TextView card,
      @NonNull TextView cardTow, @NonNull TextView deptName, @NonNull TextView face,
      @NonNull TextView faceTow, @NonNull ImageView image, @NonNull ImageView imgA,
      @NonNull ImageView imgB, @NonNull ImageView imgC, @NonNull ImageView imgLetA,
      @NonNull ImageView imgLetB, @NonNull ImageView imgOne, @NonNull ImageView imgTwo,
      @NonNull ImageView imgView, @NonNull LinearLayout lint, @NonNull LinearLayout lintTwo,
      @NonNull TextView nowTime, @NonNull RelativeLayout rel1, @NonNull RelativeLayout rlTwo,
      @NonNull LinearLayout through, @NonNull TextView tvOen, @NonNull Button tvReturn,
      @NonNull TextView tvTitle, @NonNull TextView userName) {
    this.rootView = rootView;
    this.card = card;
    this.cardTow = cardTow;
    this.deptName = deptName;
    this.face = face;
    this.faceTow = faceTow;
    this.image = image;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgC = imgC;
    this.imgLetA = imgLetA;
    this.imgLetB = imgLetB;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.imgView = imgView;
    this.lint = lint;
    this.lintTwo = lintTwo;
    this.nowTime = nowTime;
    this.rel1 = rel1;
    this.rlTwo = rlTwo;
    this.through = through;
    this.tvOen = tvOen;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanCodeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the tree comes back detached and the caller places it, for
    // example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCodeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true the inflater returns the parent rather than the
    // layout's own root, and bind needs that root. A non-null parent still supplies the layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_scan_code_two, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same result as the inflater's own attach while keeping
      // the reference to the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCodeTwoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // The checks run in a fixed order, so if both card and userName were absent the message would
    // name only card; reordering these blocks changes which id gets reported.
    missingId: {
      id = R.id.card;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth of
      // the tree.
      TextView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardTow;
      TextView cardTow = rootView.findViewById(id);
      if (cardTow == null) {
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

      id = R.id.faceTow;
      TextView faceTow = rootView.findViewById(id);
      if (faceTow == null) {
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

      id = R.id.imgC;
      ImageView imgC = rootView.findViewById(id);
      if (imgC == null) {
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

      id = R.id.imgTwo;
      ImageView imgTwo = rootView.findViewById(id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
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

      id = R.id.rlTwo;
      RelativeLayout rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.through;
      LinearLayout through = rootView.findViewById(id);
      if (through == null) {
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

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup has succeeded. A root of another
      // type therefore fails here with ClassCastException rather than with the missing-view error.
      return new ActivityScanCodeTwoBinding((RelativeLayout) rootView, card, cardTow, deptName,
          face, faceTow, image, imgA, imgB, imgC, imgLetA, imgLetB, imgOne, imgTwo, imgView, lint,
          lintTwo, nowTime, rel1, rlTwo, through, tvOen, tvReturn, tvTitle, userName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at binding time with its name, instead of later when a null field would
    // be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
