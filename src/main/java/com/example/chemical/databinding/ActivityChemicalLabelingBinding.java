/*
 * Binds the views of the activity_chemical_labeling layout, including the header views it shares
 * by name with the checklist binding, plus among others a Spinner and a RecyclerView. Creation
 * flows from inflate to bind to the private constructor. bind checks each id once, in declaration
 * order, and either returns a fully populated instance or throws before any object exists, so a
 * caller never sees a partially bound result. The RelativeLayout root is reached through getRoot,
 * while all other views are public final fields read directly. Nothing is held beyond these
 * references.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ActivityChemicalLabelingBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it receives. This is the same object as
   * the argument to bind, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a reference fixed at construction. Since the id lookup in bind assigns to
   * the declared type, changing an element's type in the layout means changing the field type
   * here, in the constructor and in bind together.
   */
  @NonNull
  public final TextView belongName;

  @NonNull
  public final Button butNext;

  @NonNull
  public final Button butUpper;

  @NonNull
  public final TextView cabinet;

  @NonNull
  public final TextView cabinetName;

  @NonNull
  public final TextView chemicalCategoryName;

  @NonNull
  public final TextView chemicalLevelName;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView drop;

  @NonNull
  public final TextView edCont;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final LinearLayout linTow;

  @NonNull
  public final RelativeLayout loggedIn;

  @NonNull
  public final TextView many;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final TextView one;

  /**
   * Like every other field, this is looked up under its own id with no fallback. A view set to
   * GONE is still found and bound; only an id absent from the layout fails.
   */
  @NonNull
  public final Button openLok;

  @NonNull
  public final RelativeLayout options;

  @NonNull
  public final TextView reLabel;

  @NonNull
  public final TextView reSou;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relOne;

  @NonNull
  public final TextView replaceLabel;

  @NonNull
  public final TextView resetting;

  /**
   * rvInventory is the RecyclerView, while rvPage is a LinearLayout despite its prefix. bind
   * assigns by declared type, so swapping the two in the layout would fail with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvInventory;

  @NonNull
  public final LinearLayout rvPage;

  /**
   * Bound as android.widget.Spinner. This class only stores the reference and attaches no adapter
   * or selection listener.
   */
  @NonNull
  public final Spinner sPinner;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final TextView tagCode;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView two;

  private ActivityChemicalLabelingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView belongName, @NonNull Button butNext, @NonNull Button butUpper,
      @NonNull TextView cabinet, @NonNull TextView cabinetName,
      @NonNull TextView chemicalCategoryName, @NonNull TextView chemicalLevelName,
      @NonNull TextView chemicalName, @NonNull TextView deptName, @NonNull TextView drop,
      @NonNull TextView edCont, @NonNull TextView expireTime, @NonNull ImageView image,
      @NonNull ImageView imageName, @NonNull ImageView imgA, @NonNull ImageView imgOut,
      @NonNull LinearLayout linTow, @NonNull RelativeLayout loggedIn, @NonNull TextView many,
      @NonNull TextView nowTime, @NonNull TextView one, @NonNull Button openLok,
      @NonNull RelativeLayout options, @NonNull TextView reLabel, @NonNull TextView reSou,
      @NonNull RelativeLayout rel1, @NonNull RelativeLayout relOne,
      @NonNull TextView replaceLabel, @NonNull TextView resetting,
      @NonNull RecyclerView rvInventory, @NonNull LinearLayout rvPage, @NonNull Spinner sPinner,
      @NonNull TextView spec, @NonNull TextView surplus, @NonNull TextView tagCode,
      @NonNull TextView three, @NonNull TextView tv1, @NonNull TextView tvName,
      @NonNull TextView tvOutLogin, @NonNull Button tvReturn, @NonNull TextView tvTitle,
      @NonNull TextView two) {
    this.rootView = rootView;
    this.belongName = belongName;
    this.butNext = butNext;
    this.butUpper = butUpper;
    this.cabinet = cabinet;
    this.cabinetName = cabinetName;
    this.chemicalCategoryName = chemicalCategoryName;
    this.chemicalLevelName = chemicalLevelName;
    this.chemicalName = chemicalName;
    this.deptName = deptName;
    this.drop = drop;
    this.edCont = edCont;
    this.expireTime = expireTime;
    this.image = image;
    this.imageName = imageName;
    this.imgA = imgA;
    this.imgOut = imgOut;
    this.linTow = linTow;
    this.loggedIn = loggedIn;
    this.many = many;
    this.nowTime = nowTime;
    this.one = one;
    this.openLok = openLok;
    this.options = options;
    this.reLabel = reLabel;
    this.reSou = reSou;
    this.rel1 = rel1;
    this.relOne = relOne;
    this.replaceLabel = replaceLabel;
    this.resetting = resetting;
    this.rvInventory = rvInventory;
    this.rvPage = rvPage;
    this.sPinner = sPinner;
    this.spec = spec;
    this.surplus = surplus;
    this.tagCode = tagCode;
    this.three = three;
    this.tv1 = tv1;
    this.tvName = tvName;
    this.tvOutLogin = tvOutLogin;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, which is the view inflate created or the caller supplied.
    return rootView;
  }

  @NonNull
  public static ActivityChemicalLabelingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root. Without
    // a parent, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChemicalLabelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching happens below, so the
    // inflated root, not the parent that inflate(..., true) would return, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_chemical_labeling, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. A null parent here throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChemicalLabelingBinding bind(@NonNull View rootView) {
    // Updated before each lookup. When a lookup returns null, the labeled break leaves the block
    // with id still pointing at that view.
    int id;
    missingId: {
      // Lookup order follows the alphabetical field order, so the first missing id in that order
      // is the one reported. For example, a layout lacking both belongName and two reports
      // belongName.
      id = R.id.belongName;
      TextView belongName = rootView.findViewById(id);
      if (belongName == null) {
        break missingId;
      }

      id = R.id.butNext;
      Button butNext = rootView.findViewById(id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.butUpper;
      Button butUpper = rootView.findViewById(id);
      if (butUpper == null) {
        break missingId;
      }

      id = R.id.cabinet;
      TextView cabinet = rootView.findViewById(id);
      if (cabinet == null) {
        break missingId;
      }

      id = R.id.cabinetName;
      TextView cabinetName = rootView.findViewById(id);
      if (cabinetName == null) {
        break missingId;
      }

      id = R.id.chemicalCategoryName;
      TextView chemicalCategoryName = rootView.findViewById(id);
      if (chemicalCategoryName == null) {
        break missingId;
      }

      id = R.id.chemicalLevelName;
      TextView chemicalLevelName = rootView.findViewById(id);
      if (chemicalLevelName == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.drop;
      TextView drop = rootView.findViewById(id);
      if (drop == null) {
        break missingId;
      }

      id = R.id.edCont;
      TextView edCont = rootView.findViewById(id);
      if (edCont == null) {
        break missingId;
      }

      id = R.id.expireTime;
      TextView expireTime = rootView.findViewById(id);
      if (expireTime == null) {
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

      id = R.id.imgOut;
      ImageView imgOut = rootView.findViewById(id);
      if (imgOut == null) {
        break missingId;
      }

      id = R.id.linTow;
      LinearLayout linTow = rootView.findViewById(id);
      if (linTow == null) {
        break missingId;
      }

      id = R.id.loggedIn;
      RelativeLayout loggedIn = rootView.findViewById(id);
      if (loggedIn == null) {
        break missingId;
      }

      id = R.id.many;
      TextView many = rootView.findViewById(id);
      if (many == null) {
        break missingId;
      }

      id = R.id.nowTime;
      TextView nowTime = rootView.findViewById(id);
      if (nowTime == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.openLok;
      Button openLok = rootView.findViewById(id);
      if (openLok == null) {
        break missingId;
      }

      id = R.id.options;
      RelativeLayout options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.reLabel;
      TextView reLabel = rootView.findViewById(id);
      if (reLabel == null) {
        break missingId;
      }

      id = R.id.reSou;
      TextView reSou = rootView.findViewById(id);
      if (reSou == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.relOne;
      RelativeLayout relOne = rootView.findViewById(id);
      if (relOne == null) {
        break missingId;
      }

      id = R.id.replaceLabel;
      TextView replaceLabel = rootView.findViewById(id);
      if (replaceLabel == null) {
        break missingId;
      }

      id = R.id.resetting;
      TextView resetting = rootView.findViewById(id);
      if (resetting == null) {
        break missingId;
      }

      id = R.id.rvInventory;
      RecyclerView rvInventory = rootView.findViewById(id);
      if (rvInventory == null) {
        break missingId;
      }

      id = R.id.rvPage;
      LinearLayout rvPage = rootView.findViewById(id);
      if (rvPage == null) {
        break missingId;
      }

      id = R.id.sPinner;
      // findViewById is generic, so the result is cast to Spinner at this assignment. A
      // non-Spinner view with this id throws ClassCastException here instead of the missing-id
      // error.
      Spinner sPinner = rootView.findViewById(id);
      if (sPinner == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = rootView.findViewById(id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.surplus;
      TextView surplus = rootView.findViewById(id);
      if (surplus == null) {
        break missingId;
      }

      id = R.id.tagCode;
      TextView tagCode = rootView.findViewById(id);
      if (tagCode == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.two;
      TextView two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Runs only when all lookups succeeded. The cast requires the root itself to be a
      // RelativeLayout, which is checked last, after every child was found.
      return new ActivityChemicalLabelingBinding((RelativeLayout) rootView, belongName, butNext,
          butUpper, cabinet, cabinetName, chemicalCategoryName, chemicalLevelName, chemicalName,
          deptName, drop, edCont, expireTime, image, imageName, imgA, imgOut, linTow, loggedIn,
          many, nowTime, one, openLok, options, reLabel, reSou, rel1, relOne, replaceLabel, resetting,
          rvInventory, rvPage, sPinner, spec, surplus, tagCode, three, tv1, tvName, tvOutLogin,
          tvReturn, tvTitle, two);
    }
    // Runs only after a break. getResourceName returns the qualified name, for example
    // com.example.chemical:id/belongName. The exception thrown is a NullPointerException even
    // though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
