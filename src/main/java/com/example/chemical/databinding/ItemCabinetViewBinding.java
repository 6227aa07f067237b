/*
 * Gives typed access to the child views of the item_cabinet_view layout, so callers need no
 * repeated findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required id in a fixed order, casts the root to LinearLayout and hands
 * every view to the private constructor. The object holds only final view references and keeps no
 * state of its own. If the layout lacks any required id, bind throws a NullPointerException naming
 * that id, so no half-filled binding is ever returned.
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

public final class ItemCabinetViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind requires it to be a LinearLayout and
   * casts it without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final, non-null and set once in the constructor, so callers may keep
   * these references for as long as the root view lives.
   */
  @NonNull
  public final TextView cabinetName;

  @NonNull
  public final TextView doorNameOne;

  @NonNull
  public final TextView doorNameThree;

  @NonNull
  public final TextView doorNameTwo;

  @NonNull
  public final TextView four;

  @NonNull
  public final ImageView imgViews;

  @NonNull
  public final ImageView imgs;

  @NonNull
  public final LinearLayout lingOne;

  @NonNull
  public final LinearLayout lintFour;

  @NonNull
  public final LinearLayout lintThree;

  @NonNull
  public final LinearLayout lintTwo;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView numFour;

  @NonNull
  public final TextView numThree;

  @NonNull
  public final TextView numTow;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView teacher1;

  @NonNull
  public final TextView teacher2;

  @NonNull
  public final TextView teacher3;

  @NonNull
  public final TextView teacher4;

  @NonNull
  public final TextView teacher5;

  @NonNull
  public final TextView teacher6;

  @NonNull
  public final TextView teacher7;

  @NonNull
  public final TextView teacher8;

  /**
   * Parameters are positional, and many share the TextView type. Swapping two arguments in bind
   * still compiles but wires a field to the wrong view. Any added or reordered view therefore
   * needs matching edits here, in the assignments and in the call in bind.
   */
  private ItemCabinetViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cabinetName,
      @NonNull TextView doorNameOne, @NonNull TextView doorNameThree,
      @NonNull TextView doorNameTwo, @NonNull TextView four, @NonNull ImageView imgViews,
      @NonNull ImageView imgs, @NonNull LinearLayout lingOne, @NonNull LinearLayout lintFour,
      @NonNull LinearLayout lintThree, @NonNull LinearLayout lintTwo, @NonNull TextView num,
      @NonNull TextView numFour, @NonNull TextView numThree, @NonNull TextView numTow,
      @NonNull RelativeLayout rel, @NonNull TextView teacher1, @NonNull TextView teacher2,
      @NonNull TextView teacher3, @NonNull TextView teacher4, @NonNull TextView teacher5,
      @NonNull TextView teacher6, @NonNull TextView teacher7, @NonNull TextView teacher8) {
    this.rootView = rootView;
    this.cabinetName = cabinetName;
    this.doorNameOne = doorNameOne;
    this.doorNameThree = doorNameThree;
    this.doorNameTwo = doorNameTwo;
    this.four = four;
    this.imgViews = imgViews;
    this.imgs = imgs;
    this.lingOne = lingOne;
    this.lintFour = lintFour;
    this.lintThree = lintThree;
    this.lintTwo = lintTwo;
    this.num = num;
    this.numFour = numFour;
    this.numThree = numThree;
    this.numTow = numTow;
    this.rel = rel;
    this.teacher1 = teacher1;
    this.teacher2 = teacher2;
    this.teacher3 = teacher3;
    this.teacher4 = teacher4;
    this.teacher5 = teacher5;
    this.teacher6 = teacher6;
    this.teacher7 = teacher7;
    this.teacher8 = teacher8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's layout_ attributes into
   * LayoutParams. The caller must supply layout params when it adds the view somewhere.
   */
  @NonNull
  public static ItemCabinetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it. When
   * attachToParent is false, parent may be null.
   */
  @NonNull
  public static ItemCabinetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the inflated root
    // rather than parent. bind needs that root, and the attaching is done separately below.
    View root = inflater.inflate(R.layout.item_cabinet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all required ids. The root itself must be a LinearLayout;
   * otherwise the cast at the end throws ClassCastException, and only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ItemCabinetViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // Lookups stop at the first null, so when several views are absent only the earliest is
    // reported. For example, if both doorNameTwo and teacher3 are missing, the message names
    // doorNameTwo.
    missingId: {
      id = R.id.cabinetName;
      // findViewById checks the root and all its descendants. If an id occurs twice, the first
      // match found is the one bound.
      TextView cabinetName = rootView.findViewById(id);
      if (cabinetName == null) {
        break missingId;
      }

      id = R.id.doorNameOne;
      TextView doorNameOne = rootView.findViewById(id);
      if (doorNameOne == null) {
        break missingId;
      }

      id = R.id.doorNameThree;
      TextView doorNameThree = rootView.findViewById(id);
      if (doorNameThree == null) {
        break missingId;
      }

      id = R.id.doorNameTwo;
      TextView doorNameTwo = rootView.findViewById(id);
      if (doorNameTwo == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }

      id = R.id.imgViews;
      ImageView imgViews = rootView.findViewById(id);
      if (imgViews == null) {
        break missingId;
      }

      id = R.id.imgs;
      ImageView imgs = rootView.findViewById(id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.lingOne;
      LinearLayout lingOne = rootView.findViewById(id);
      if (lingOne == null) {
        break missingId;
      }

      id = R.id.lintFour;
      LinearLayout lintFour = rootView.findViewById(id);
      if (lintFour == null) {
        break missingId;
      }

      id = R.id.lintThree;
      LinearLayout lintThree = rootView.findViewById(id);
      if (lintThree == null) {
        break missingId;
      }

      id = R.id.lintTwo;
      LinearLayout lintTwo = rootView.findViewById(id);
      if (lintTwo == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.numFour;
      TextView numFour = rootView.findViewById(id);
      if (numFour == null) {
        break missingId;
      }

      id = R.id.numThree;
      TextView numThree = rootView.findViewById(id);
      if (numThree == null) {
        break missingId;
      }

      id = R.id.numTow;
      TextView numTow = rootView.findViewById(id);
      if (numTow == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = rootView.findViewById(id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.teacher1;
      TextView teacher1 = rootView.findViewById(id);
      if (teacher1 == null) {
        break missingId;
      }

      id = R.id.teacher2;
      TextView teacher2 = rootView.findViewById(id);
      if (teacher2 == null) {
        break missingId;
      }

      id = R.id.teacher3;
      TextView teacher3 = rootView.findViewById(id);
      if (teacher3 == null) {
        break missingId;
      }

      id = R.id.teacher4;
      TextView teacher4 = rootView.findViewById(id);
      if (teacher4 == null) {
        break missingId;
      }

      id = R.id.teacher5;
      TextView teacher5 = rootView.findViewById(id);
      if (teacher5 == null) {
        break missingId;
      }

      id = R.id.teacher6;
      TextView teacher6 = rootView.findViewById(id);
      if (teacher6 == null) {
        break missingId;
      }

      id = R.id.teacher7;
      TextView teacher7 = rootView.findViewById(id);
      if (teacher7 == null) {
        break missingId;
      }

      id = R.id.teacher8;
      TextView teacher8 = rootView.findViewById(id);
      if (teacher8 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null views.
      return new ItemCabinetViewBinding((LinearLayout) rootView, cabinetName, doorNameOne,
          doorNameThree, doorNameTwo, four, imgViews, imgs, lingOne, lintFour, lintThree, lintTwo,
          num, numFour, numThree, numTow, rel, teacher1, teacher2, teacher3, teacher4, teacher5,
          teacher6, teacher7, teacher8);
    }
    // Turns the numeric id left by the failed lookup into its full resource name. For example, if
    // only teacher8 is absent, this gives com.example.chemical:id/teacher8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
