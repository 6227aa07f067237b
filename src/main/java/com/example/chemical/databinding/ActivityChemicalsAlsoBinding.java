/*
 * Holds typed references to the 46 child views of the activity_chemicals_also layout that are
 * looked up here, together with the layout's top RelativeLayout. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or passes a tree it
 * already inflated straight to bind. bind finds each child by ID in a fixed order and hands all of
 * them to the private constructor, so an instance exists only once every lookup has succeeded. The
 * first absent ID aborts the whole bind with a NullPointerException naming it. getRoot then
 * returns the top view for the caller to attach or show.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot(). The class is final and its constructor private, so bind is the only way to obtain an
 * instance.
 */
public final class ActivityChemicalsAlsoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public final field from here on points to one view inside rootView and is set once by the
   * constructor. Because bind rejects any missing ID, none of these fields is null in a
   * constructed instance. The declared type must match the class of the view carrying that ID in
   * the layout.
   */
  @NonNull
  public final TextView belongName;

  @NonNull
  public final Button butDiscard;

  @NonNull
  public final Button butEmpties;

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
  public final TextView collectStockNum;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final TextView createByName;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView drop;

  @NonNull
  public final TextView edCont;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgCabinet;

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

  @NonNull
  public final TextView reLabel;

  @NonNull
  public final TextView reQuy;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relCabinet;

  @NonNull
  public final RelativeLayout relOne;

  @NonNull
  public final TextView replaceLabel;

  @NonNull
  public final TextView resetting;

  @NonNull
  public final RadioButton revert;

  @NonNull
  public final LinearLayout rvPage;

  /**
   * Only the view reference is held here; no adapter or layout manager is set by this class, so
   * the RecyclerView shows no items until a caller configures it.
   */
  @NonNull
  public final RecyclerView rvUse;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView surplusTime;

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

  /**
   * Reached only from bind, which has already checked every argument for null. The parameter order
   * must match the argument order in bind's return statement exactly: many parameters share a
   * type, so a swap would still compile and bind the wrong views.
   */
  private ActivityChemicalsAlsoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView belongName, @NonNull Button butDiscard, @NonNull Button butEmpties,
      @NonNull Button butNext, @NonNull Button butUpper, @NonNull TextView cabinet,
      @NonNull TextView cabinetName, @NonNull TextView chemicalCategoryName,
      @NonNull TextView chemicalLevelName, @NonNull TextView chemicalName,
      @NonNull TextView collectStockNum, @NonNull TextView collectTime,
      @NonNull TextView createByName, @NonNull TextView deptName, @NonNull TextView drop,
      @NonNull TextView edCont, @NonNull ImageView image, @NonNull ImageView imageName,
      @NonNull ImageView imgA, @NonNull ImageView imgCabinet, @NonNull ImageView imgOut,
      @NonNull LinearLayout linTow, @NonNull RelativeLayout loggedIn, @NonNull TextView many,
      @NonNull TextView nowTime, @NonNull TextView one, @NonNull TextView reLabel,
      @NonNull TextView reQuy, @NonNull RelativeLayout rel1, @NonNull RelativeLayout relCabinet,
      @NonNull RelativeLayout relOne, @NonNull TextView replaceLabel, @NonNull TextView resetting,
      @NonNull RadioButton revert, @NonNull LinearLayout rvPage, @NonNull RecyclerView rvUse,
      @NonNull TextView spec, @NonNull TextView surplusTime, @NonNull TextView tagCode,
      @NonNull TextView three, @NonNull TextView tv1, @NonNull TextView tvName,
      @NonNull TextView tvOutLogin, @NonNull Button tvReturn, @NonNull TextView tvTitle,
      @NonNull TextView two) {
    // Plain reference assignments; nothing is validated here, since bind has already done that.
    this.rootView = rootView;
    this.belongName = belongName;
    this.butDiscard = butDiscard;
    this.butEmpties = butEmpties;
    this.butNext = butNext;
    this.butUpper = butUpper;
    this.cabinet = cabinet;
    this.cabinetName = cabinetName;
    this.chemicalCategoryName = chemicalCategoryName;
    this.chemicalLevelName = chemicalLevelName;
    this.chemicalName = chemicalName;
    this.collectStockNum = collectStockNum;
    this.collectTime = collectTime;
    this.createByName = createByName;
    this.deptName = deptName;
    this.drop = drop;
    this.edCont = edCont;
    this.image = image;
    this.imageName = imageName;
    this.imgA = imgA;
    this.imgCabinet = imgCabinet;
    this.imgOut = imgOut;
    this.linTow = linTow;
    this.loggedIn = loggedIn;
    this.many = many;
    this.nowTime = nowTime;
    this.one = one;
    this.reLabel = reLabel;
    this.reQuy = reQuy;
    this.rel1 = rel1;
    this.relCabinet = relCabinet;
    this.relOne = relOne;
    this.replaceLabel = replaceLabel;
    this.resetting = resetting;
    this.revert = revert;
    this.rvPage = rvPage;
    this.rvUse = rvUse;
    this.spec = spec;
    this.surplusTime = surplusTime;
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
    // Returns the same RelativeLayout on every call; nothing is re-inflated or looked up again.
    return rootView;
  }

  @NonNull
  public static ActivityChemicalsAlsoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build LayoutParams from, so the layout_*
    // attributes on the layout's top element are not turned into params. The caller supplies
    // params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChemicalsAlsoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent instead of
    // the layout's own top view, and bind would then search and cast the wrong object. A non-null
    // parent still supplies LayoutParams for the new root.
    View root = inflater.inflate(R.layout.activity_chemicals_also, parent, false);
    // Asking to attach with a null parent ends in a NullPointerException on the next line, so
    // callers must pass a parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the result, because bind only searches rootView and its
    // descendants.
    return bind(root);
  }

  @NonNull
  public static ActivityChemicalsAlsoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each break leaves this block with id set to the missing view's ID and skips the construction
    // at its end. Reaching the end of the block means all 46 lookups returned a view.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent only the first one in this
      // order is reported. findViewById searches rootView and all its descendants and returns one
      // match.
      id = R.id.belongName;
      TextView belongName = rootView.findViewById(id);
      if (belongName == null) {
        break missingId;
      }

      // Example: if the layout has belongName but no butDiscard, this lookup returns null. The
      // break then leaves id equal to R.id.butDiscard, and the exception names that ID.
      id = R.id.butDiscard;
      Button butDiscard = rootView.findViewById(id);
      if (butDiscard == null) {
        break missingId;
      }

      id = R.id.butEmpties;
      Button butEmpties = rootView.findViewById(id);
      if (butEmpties == null) {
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

      id = R.id.collectStockNum;
      TextView collectStockNum = rootView.findViewById(id);
      if (collectStockNum == null) {
        break missingId;
      }

      id = R.id.collectTime;
      TextView collectTime = rootView.findViewById(id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.createByName;
      TextView createByName = rootView.findViewById(id);
      if (createByName == null) {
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

      id = R.id.imgCabinet;
      ImageView imgCabinet = rootView.findViewById(id);
      if (imgCabinet == null) {
        break missingId;
      }

      id = R.id.imgOut;
      ImageView imgOut = rootView.findViewById(id);
      if (imgOut == null) {
        break missingId;
      }

      // findViewById's result is assigned to the declared type without a check. If the view
      // carrying this ID is not a LinearLayout, this line throws ClassCastException instead of the
      // missing-ID error below.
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

      id = R.id.reLabel;
      TextView reLabel = rootView.findViewById(id);
      if (reLabel == null) {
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

      id = R.id.revert;
      // A view found under this ID must be a RadioButton, or the assignment fails with
      // ClassCastException.
      RadioButton revert = rootView.findViewById(id);
      if (revert == null) {
        break missingId;
      }

      id = R.id.rvPage;
      LinearLayout rvPage = rootView.findViewById(id);
      if (rvPage == null) {
        break missingId;
      }

      id = R.id.rvUse;
      RecyclerView rvUse = rootView.findViewById(id);
      if (rvUse == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = rootView.findViewById(id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.surplusTime;
      TextView surplusTime = rootView.findViewById(id);
      if (surplusTime == null) {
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

      // The root itself is cast rather than looked up, so bind requires the passed view to be a
      // RelativeLayout. Any other root type throws ClassCastException, even when every child ID
      // was found.
      return new ActivityChemicalsAlsoBinding((RelativeLayout) rootView, belongName, butDiscard,
          butEmpties, butNext, butUpper, cabinet, cabinetName, chemicalCategoryName,
          chemicalLevelName, chemicalName, collectStockNum, collectTime, createByName, deptName,
          drop, edCont, image, imageName, imgA, imgCabinet, imgOut, linTow, loggedIn, many, nowTime,
          one, reLabel, reQuy, rel1, relCabinet, relOne, replaceLabel, resetting, revert, rvPage,
          rvUse, spec, surplusTime, tagCode, three, tv1, tvName, tvOutLogin, tvReturn, tvTitle,
          two);
    }
    // Reached only through a break. Turns the numeric ID into its resource name, in
    // package:type/entry form ending in something like :id/butDiscard, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers either get all 46 views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
