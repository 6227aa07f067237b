/*
 * Binds the activity_waste_chemicals layout to typed view references, so callers reach its 49
 * child views as final fields instead of calling findViewById themselves. Either inflate overload
 * inflates the layout and passes the result to bind. bind resolves every id under that root and
 * hands all the views to the private constructor in one call. bind can also be called on its own
 * for a view tree that was inflated elsewhere. Once built, the object holds no other state: no
 * field is reassigned, and getRoot returns the RelativeLayout at the top of the tree.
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

/**
 * Implementing ViewBinding lets generic code take any binding and call getRoot on it. Every field
 * below is final and is assigned exactly once, in the constructor.
 */
public final class ActivityWasteChemicalsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView belongName;

  @NonNull
  public final Button butDiscard;

  @NonNull
  public final Button butNext;

  @NonNull
  public final Button butOpen;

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
  public final ImageView img2;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout linTow;

  @NonNull
  public final LinearLayout lint3;

  @NonNull
  public final RelativeLayout lintComplete;

  @NonNull
  public final RelativeLayout loggedIn;

  @NonNull
  public final TextView many;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView reQuy;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relCabinet;

  @NonNull
  public final RelativeLayout relOne;

  @NonNull
  public final TextView resetting;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final LinearLayout rvPage;

  /**
   * The only RecyclerView in the binding. Nothing here sets its adapter or layout manager, so
   * callers supply both before it can show items.
   */
  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView storage;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final TextView surplusTow;

  @NonNull
  public final TextView tagCode;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoName;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView two;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor just stores the references without checking them again.
   */
  private ActivityWasteChemicalsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView belongName, @NonNull Button butDiscard, @NonNull Button butNext,
      @NonNull Button butOpen, @NonNull Button butUpper, @NonNull TextView cabinet,
      @NonNull TextView cabinetName, @NonNull TextView chemicalCategoryName,
      @NonNull TextView chemicalLevelName, @NonNull TextView chemicalName, @NonNull TextView deptName,
      @NonNull TextView drop, @NonNull TextView edCont, @NonNull TextView expireTime,
      @NonNull ImageView image, @NonNull ImageView imageName, @NonNull ImageView img2,
      @NonNull ImageView img4, @NonNull ImageView imgA, @NonNull ImageView imgOut,
      @NonNull ImageView imgView, @NonNull LinearLayout linTow, @NonNull LinearLayout lint3,
      @NonNull RelativeLayout lintComplete, @NonNull RelativeLayout loggedIn, @NonNull TextView many,
      @NonNull TextView nowTime, @NonNull TextView one, @NonNull TextView reQuy,
      @NonNull RelativeLayout rel1, @NonNull RelativeLayout relCabinet, @NonNull RelativeLayout relOne,
      @NonNull TextView resetting, @NonNull RelativeLayout rlTwo, @NonNull LinearLayout rvPage,
      @NonNull RecyclerView rvView, @NonNull TextView spec, @NonNull TextView storage,
      @NonNull TextView surplus, @NonNull TextView surplusTow, @NonNull TextView tagCode,
      @NonNull TextView three, @NonNull TextView tv1, @NonNull TextView tvName,
      @NonNull TextView tvNoName, @NonNull TextView tvOutLogin, @NonNull Button tvReturn,
      @NonNull TextView tvTitle, @NonNull TextView two) {
    this.rootView = rootView;
    this.belongName = belongName;
    this.butDiscard = butDiscard;
    this.butNext = butNext;
    this.butOpen = butOpen;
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
    this.img2 = img2;
    this.img4 = img4;
    this.imgA = imgA;
    this.imgOut = imgOut;
    this.imgView = imgView;
    this.linTow = linTow;
    this.lint3 = lint3;
    this.lintComplete = lintComplete;
    this.loggedIn = loggedIn;
    this.many = many;
    this.nowTime = nowTime;
    this.one = one;
    this.reQuy = reQuy;
    this.rel1 = rel1;
    this.relCabinet = relCabinet;
    this.relOne = relOne;
    this.resetting = resetting;
    this.rlTwo = rlTwo;
    this.rvPage = rvPage;
    this.rvView = rvView;
    this.spec = spec;
    this.storage = storage;
    this.surplus = surplus;
    this.surplusTow = surplusTow;
    this.tagCode = tagCode;
    this.three = three;
    this.tv1 = tv1;
    this.tvName = tvName;
    this.tvNoName = tvNoName;
    this.tvOutLogin = tvOutLogin;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWasteChemicalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWasteChemicalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes. attachToRoot stays false because, with true, inflate returns the parent rather
    // than the inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_waste_chemicals, parent, false);
    // Adding the view by hand afterwards has the same effect as attachToRoot true. parent must be
    // non-null when attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown even though the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWasteChemicalsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the id that
    // was not found. The code after the block turns that id into the error message.
    missingId: {
      // Lookups follow the order of the fields, so when several views are missing only the first
      // in this order is reported. For example, if both drop and tvTitle are absent, the message
      // names drop.
      id = R.id.belongName;
      // findViewById is generic, so the cast to TextView happens on this assignment. An element of
      // another class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      TextView belongName = rootView.findViewById(id);
      if (belongName == null) {
        break missingId;
      }

      id = R.id.butDiscard;
      Button butDiscard = rootView.findViewById(id);
      if (butDiscard == null) {
        break missingId;
      }

      id = R.id.butNext;
      Button butNext = rootView.findViewById(id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.butOpen;
      Button butOpen = rootView.findViewById(id);
      if (butOpen == null) {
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

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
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

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.linTow;
      LinearLayout linTow = rootView.findViewById(id);
      if (linTow == null) {
        break missingId;
      }

      id = R.id.lint3;
      LinearLayout lint3 = rootView.findViewById(id);
      if (lint3 == null) {
        break missingId;
      }

      id = R.id.lintComplete;
      RelativeLayout lintComplete = rootView.findViewById(id);
      if (lintComplete == null) {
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

      id = R.id.reQuy;
      TextView reQuy = rootView.findViewById(id);
      if (reQuy == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.relCabinet;
      RelativeLayout relCabinet = rootView.findViewById(id);
      if (relCabinet == null) {
        break missingId;
      }

      id = R.id.relOne;
      RelativeLayout relOne = rootView.findViewById(id);
      if (relOne == null) {
        break missingId;
      }

      id = R.id.resetting;
      TextView resetting = rootView.findViewById(id);
      if (resetting == null) {
        break missingId;
      }

      id = R.id.rlTwo;
      RelativeLayout rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.rvPage;
      LinearLayout rvPage = rootView.findViewById(id);
      if (rvPage == null) {
        break missingId;
      }

      id = R.id.rvView;
      // The element under this id must be a RecyclerView or a subclass of it, or the assignment
      // throws ClassCastException.
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = rootView.findViewById(id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.storage;
      TextView storage = rootView.findViewById(id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.surplus;
      TextView surplus = rootView.findViewById(id);
      if (surplus == null) {
        break missingId;
      }

      id = R.id.surplusTow;
      TextView surplusTow = rootView.findViewById(id);
      if (surplusTow == null) {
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

      id = R.id.tvNoName;
      TextView tvNoName = rootView.findViewById(id);
      if (tvNoName == null) {
        break missingId;
      }

      id = R.id.tvOutLogin;
      TextView tvOutLogin = rootView.findViewById(id);
      if (tvOutLogin == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      // Looked up as a Button, which is why the tvReturn field has that type.
      Button tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup in the chain. Passing this check means every required view was found.
      id = R.id.two;
      TextView two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Reached only when all 49 lookups have succeeded. The cast assumes the given root is a
      // RelativeLayout and throws ClassCastException otherwise, for example when bind is handed
      // some other view.
      return new ActivityWasteChemicalsBinding((RelativeLayout) rootView, belongName, butDiscard,
          butNext, butOpen, butUpper, cabinet, cabinetName, chemicalCategoryName,
          chemicalLevelName, chemicalName, deptName, drop, edCont, expireTime, image, imageName,
          img2, img4, imgA, imgOut, imgView, linTow, lint3, lintComplete, loggedIn, many, nowTime,
          one, reQuy, rel1, relCabinet, relOne, resetting, rlTwo, rvPage, rvView, spec, storage,
          surplus, surplusTow, tagCode, three, tv1, tvName, tvNoName, tvOutLogin, tvReturn, tvTitle,
          two);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // missing id, and itself throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field. The message carries
    // the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
