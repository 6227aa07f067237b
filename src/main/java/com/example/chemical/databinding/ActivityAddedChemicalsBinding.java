/*
 * Holds typed, final references to views of the activity_added_chemicals layout so callers use
 * fields instead of repeated findViewById calls. An instance comes either from inflate, which
 * inflates the layout and then adds it to the parent only when asked, or from bind on a view tree
 * that already exists. bind resolves each id in a fixed order, stops at the first one it cannot
 * find, and throws a NullPointerException naming that id's resource. The constructor is private,
 * so every instance passes through bind's checks and all fields are non-null. The binding keeps no
 * state beyond these references, set once at construction.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityAddedChemicalsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the same root view for both this
   * field and contents, so the two always refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once in the constructor from a findViewById result that
   * bind has already checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final RadioButton bugCationsLeft;

  @NonNull
  public final RadioButton bugCationsRight;

  @NonNull
  public final Button butCSearch;

  @NonNull
  public final RadioButton butControl;

  @NonNull
  public final Button butDetermine;

  @NonNull
  public final Button butName;

  @NonNull
  public final Button butOpen;

  @NonNull
  public final Button butPSearch;

  @NonNull
  public final Button butResetting;

  @NonNull
  public final RadioButton butUnregulated;

  @NonNull
  public final TextView cabinet;

  @NonNull
  public final EditText casNum;

  @NonNull
  public final TextView chemType;

  @NonNull
  public final EditText chemicalDensity;

  @NonNull
  public final EditText chemicalName;

  @NonNull
  public final EditText chemicalPurity;

  /**
   * Not found by id: bind stores the root view itself here, so contents and getRoot() are the same
   * RelativeLayout and a change to one is a change to the other.
   */
  @NonNull
  public final RelativeLayout contents;

  @NonNull
  public final TextView deptName;

  /**
   * Typed as AutoCompleteTextView, so callers can attach a suggestion adapter to it directly
   * without casting.
   */
  @NonNull
  public final AutoCompleteTextView edManufacturer;

  @NonNull
  public final EditText edName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final ImageView imgPosition;

  @NonNull
  public final TextView keti;

  @NonNull
  public final LinearLayout labelView;

  @NonNull
  public final RelativeLayout loggedIn;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final EditText number;

  @NonNull
  public final EditText packNum;

  @NonNull
  public final TextView packUnit;

  @NonNull
  public final RelativeLayout reLin;

  /**
   * Nothing in this binding sets an adapter or layout manager; the RecyclerView shows no items
   * until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relOne;

  @NonNull
  public final EditText specNum;

  @NonNull
  public final RelativeLayout specType;

  @NonNull
  public final TextView storey;

  @NonNull
  public final Button subAdd;

  @NonNull
  public final Button topic;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final TextView tvCAS;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDensity;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPurity;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSpecifications;

  /**
   * Declared as RadioButton despite its prefix, so checked-state methods apply to it; the same
   * holds for tvTwo below.
   */
  @NonNull
  public final RadioButton tvThe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadioButton tvTwo;

  @NonNull
  public final TextView tvgui;

  /**
   * Called only from bind, which passes the views in exactly this parameter order; many
   * neighbouring parameters share a type (several Buttons, TextViews and RadioButtons), so
   * swapping two arguments would still compile but put views in the wrong fields, so bind's
   * argument list must stay in step with this signature.
   */
  private ActivityAddedChemicalsBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton bugCationsLeft, @NonNull RadioButton bugCationsRight,
      @NonNull Button butCSearch, @NonNull RadioButton butControl, @NonNull Button butDetermine,
      @NonNull Button butName, @NonNull Button butOpen, @NonNull Button butPSearch,
      @NonNull Button butResetting, @NonNull RadioButton butUnregulated, @NonNull TextView cabinet,
      @NonNull EditText casNum, @NonNull TextView chemType, @NonNull EditText chemicalDensity,
      @NonNull EditText chemicalName, @NonNull EditText chemicalPurity,
      @NonNull RelativeLayout contents, @NonNull TextView deptName,
      @NonNull AutoCompleteTextView edManufacturer, @NonNull EditText edName,
      @NonNull ImageView image, @NonNull ImageView imageName, @NonNull ImageView imgOut,
      @NonNull ImageView imgPosition, @NonNull TextView keti, @NonNull LinearLayout labelView,
      @NonNull RelativeLayout loggedIn, @NonNull TextView nowTime, @NonNull EditText number,
      @NonNull EditText packNum, @NonNull TextView packUnit, @NonNull RelativeLayout reLin,
      @NonNull RecyclerView recyclerViewList, @NonNull RelativeLayout rel1,
      @NonNull RelativeLayout relOne, @NonNull EditText specNum,
      @NonNull RelativeLayout specType, @NonNull TextView storey, @NonNull Button subAdd,
      @NonNull Button topic, @NonNull TextView topicName, @NonNull TextView tvCAS,
      @NonNull TextView tvCategory, @NonNull TextView tvDensity, @NonNull TextView tvJi,
      @NonNull TextView tvManufacturer, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOne, @NonNull TextView tvOutLogin, @NonNull TextView tvPackage,
      @NonNull TextView tvProductName, @NonNull TextView tvPurity, @NonNull TextView tvReturn,
      @NonNull TextView tvSpecifications, @NonNull RadioButton tvThe, @NonNull TextView tvTitle,
      @NonNull RadioButton tvTwo, @NonNull TextView tvgui) {
    // Each assignment only stores a reference; no view is looked up or changed here, so
    // construction cannot fail once bind has reached it.
    this.rootView = rootView;
    this.bugCationsLeft = bugCationsLeft;
    this.bugCationsRight = bugCationsRight;
    this.butCSearch = butCSearch;
    this.butControl = butControl;
    this.butDetermine = butDetermine;
    this.butName = butName;
    this.butOpen = butOpen;
    this.butPSearch = butPSearch;
    this.butResetting = butResetting;
    this.butUnregulated = butUnregulated;
    this.cabinet = cabinet;
    this.casNum = casNum;
    this.chemType = chemType;
    this.chemicalDensity = chemicalDensity;
    this.chemicalName = chemicalName;
    this.chemicalPurity = chemicalPurity;
    this.contents = contents;
    this.deptName = deptName;
    this.edManufacturer = edManufacturer;
    this.edName = edName;
    this.image = image;
    this.imageName = imageName;
    this.imgOut = imgOut;
    this.imgPosition = imgPosition;
    this.keti = keti;
    this.labelView = labelView;
    this.loggedIn = loggedIn;
    this.nowTime = nowTime;
    this.number = number;
    this.packNum = packNum;
    this.packUnit = packUnit;
    this.reLin = reLin;
    this.recyclerViewList = recyclerViewList;
    this.rel1 = rel1;
    this.relOne = relOne;
    this.specNum = specNum;
    this.specType = specType;
    this.storey = storey;
    this.subAdd = subAdd;
    this.topic = topic;
    this.topicName = topicName;
    this.tvCAS = tvCAS;
    this.tvCategory = tvCategory;
    this.tvDensity = tvDensity;
    this.tvJi = tvJi;
    this.tvManufacturer = tvManufacturer;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOne = tvOne;
    this.tvOutLogin = tvOutLogin;
    this.tvPackage = tvPackage;
    this.tvProductName = tvProductName;
    this.tvPurity = tvPurity;
    this.tvReturn = tvReturn;
    this.tvSpecifications = tvSpecifications;
    this.tvThe = tvThe;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.tvgui = tvgui;
  }

  /**
   * Satisfies ViewBinding with the covariant RelativeLayout type, letting callers pass the result
   * straight to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * layout_ attributes from the XML are not applied until the view is later added somewhere.
   */
  @NonNull
  public static ActivityAddedChemicalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise parent.addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityAddedChemicalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create matching layout params
    // while still returning the inflated root instead of the parent, which bind needs, since it
    // casts the value it receives to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_added_chemicals, parent, false);
    // Attaching is done here rather than by the inflater, so bind receives the same view whether
    // or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and builds the binding; it either returns a
   * fully populated instance or throws, and never returns one with a missing field.
   */
  @NonNull
  public static ActivityAddedChemicalsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error message then reports.
    int id;
    // A labeled block used as a jump target: any break missingId skips the return and lands on the
    // throw after the block, and the only normal way out of the block is that return.
    missingId: {
      // Each step stores the id before looking it up; for example, if butCSearch is absent, id
      // still equals R.id.butCSearch when the break happens, and that name goes into the message.
      id = R.id.bugCationsLeft;
      // findViewById searches rootView and all of its descendants; the generic result is cast to
      // the declared type, so a view of a different class under this id raises ClassCastException
      // rather than taking the null path.
      RadioButton bugCationsLeft = rootView.findViewById(id);
      if (bugCationsLeft == null) {
        break missingId;
      }

      id = R.id.bugCationsRight;
      RadioButton bugCationsRight = rootView.findViewById(id);
      if (bugCationsRight == null) {
        break missingId;
      }

      id = R.id.butCSearch;
      Button butCSearch = rootView.findViewById(id);
      if (butCSearch == null) {
        break missingId;
      }

      id = R.id.butControl;
      RadioButton butControl = rootView.findViewById(id);
      if (butControl == null) {
        break missingId;
      }

      id = R.id.butDetermine;
      Button butDetermine = rootView.findViewById(id);
      if (butDetermine == null) {
        break missingId;
      }

      id = R.id.butName;
      Button butName = rootView.findViewById(id);
      if (butName == null) {
        break missingId;
      }

      id = R.id.butOpen;
      Button butOpen = rootView.findViewById(id);
      if (butOpen == null) {
        break missingId;
      }

      id = R.id.butPSearch;
      Button butPSearch = rootView.findViewById(id);
      if (butPSearch == null) {
        break missingId;
      }

      id = R.id.butResetting;
      Button butResetting = rootView.findViewById(id);
      if (butResetting == null) {
        break missingId;
      }

      id = R.id.butUnregulated;
      RadioButton butUnregulated = rootView.findViewById(id);
      if (butUnregulated == null) {
        break missingId;
      }

      id = R.id.cabinet;
      TextView cabinet = rootView.findViewById(id);
      if (cabinet == null) {
        break missingId;
      }

      id = R.id.casNum;
      EditText casNum = rootView.findViewById(id);
      if (casNum == null) {
        break missingId;
      }

      id = R.id.chemType;
      TextView chemType = rootView.findViewById(id);
      if (chemType == null) {
        break missingId;
      }

      id = R.id.chemicalDensity;
      EditText chemicalDensity = rootView.findViewById(id);
      if (chemicalDensity == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      EditText chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.chemicalPurity;
      EditText chemicalPurity = rootView.findViewById(id);
      if (chemicalPurity == null) {
        break missingId;
      }

      // The root layout itself serves as the contents view.
      RelativeLayout contents = (RelativeLayout) rootView;

      // The contents cast just above has no null check; if rootView is not a RelativeLayout, it
      // throws ClassCastException there, before this or any later lookup runs, and the missing-id
      // message is never built.
      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.edManufacturer;
      AutoCompleteTextView edManufacturer = rootView.findViewById(id);
      if (edManufacturer == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = rootView.findViewById(id);
      if (edName == null) {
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

      id = R.id.imgOut;
      ImageView imgOut = rootView.findViewById(id);
      if (imgOut == null) {
        break missingId;
      }

      id = R.id.imgPosition;
      ImageView imgPosition = rootView.findViewById(id);
      if (imgPosition == null) {
        break missingId;
      }

      id = R.id.keti;
      TextView keti = rootView.findViewById(id);
      if (keti == null) {
        break missingId;
      }

      id = R.id.labelView;
      LinearLayout labelView = rootView.findViewById(id);
      if (labelView == null) {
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

      id = R.id.number;
      EditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.packNum;
      EditText packNum = rootView.findViewById(id);
      if (packNum == null) {
        break missingId;
      }

      id = R.id.packUnit;
      TextView packUnit = rootView.findViewById(id);
      if (packUnit == null) {
        break missingId;
      }

      id = R.id.reLin;
      RelativeLayout reLin = rootView.findViewById(id);
      if (reLin == null) {
        break missingId;
      }

      // Lookups are independent of each other's order, but reordering them changes which id is
      // reported when several are absent, since only the first failure is named.
      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = rootView.findViewById(id);
      if (recyclerViewList == null) {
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

      id = R.id.specNum;
      EditText specNum = rootView.findViewById(id);
      if (specNum == null) {
        break missingId;
      }

      id = R.id.specType;
      RelativeLayout specType = rootView.findViewById(id);
      if (specType == null) {
        break missingId;
      }

      id = R.id.storey;
      TextView storey = rootView.findViewById(id);
      if (storey == null) {
        break missingId;
      }

      id = R.id.subAdd;
      Button subAdd = rootView.findViewById(id);
      if (subAdd == null) {
        break missingId;
      }

      id = R.id.topic;
      Button topic = rootView.findViewById(id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.topicName;
      TextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.tvCAS;
      TextView tvCAS = rootView.findViewById(id);
      if (tvCAS == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDensity;
      TextView tvDensity = rootView.findViewById(id);
      if (tvDensity == null) {
        break missingId;
      }

      id = R.id.tvJi;
      TextView tvJi = rootView.findViewById(id);
      if (tvJi == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = rootView.findViewById(id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvOutLogin;
      TextView tvOutLogin = rootView.findViewById(id);
      if (tvOutLogin == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      TextView tvPackage = rootView.findViewById(id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPurity;
      TextView tvPurity = rootView.findViewById(id);
      if (tvPurity == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvSpecifications;
      TextView tvSpecifications = rootView.findViewById(id);
      if (tvSpecifications == null) {
        break missingId;
      }

      id = R.id.tvThe;
      RadioButton tvThe = rootView.findViewById(id);
      if (tvThe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      RadioButton tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every id in the sequence was found
      // with the expected type.
      id = R.id.tvgui;
      TextView tvgui = rootView.findViewById(id);
      if (tvgui == null) {
        break missingId;
      }

      // rootView is cast once more for the rootView parameter and also passed as contents, so the
      // constructor receives the same object twice.
      return new ActivityAddedChemicalsBinding((RelativeLayout) rootView, bugCationsLeft,
          bugCationsRight, butCSearch, butControl, butDetermine, butName, butOpen, butPSearch,
          butResetting, butUnregulated, cabinet, casNum, chemType, chemicalDensity, chemicalName,
          chemicalPurity, contents, deptName, edManufacturer, edName, image, imageName, imgOut,
          imgPosition, keti, labelView, loggedIn, nowTime, number, packNum, packUnit, reLin,
          recyclerViewList, rel1, relOne, specNum, specType, storey, subAdd, topic, topicName,
          tvCAS, tvCategory, tvDensity, tvJi, tvManufacturer, tvName, tvNum, tvOne, tvOutLogin,
          tvPackage, tvProductName, tvPurity, tvReturn, tvSpecifications, tvThe, tvTitle, tvTwo,
          tvgui);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // package:type/name string, so a missing tvgui yields a message ending in id/tvgui.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and the inflate overloads declare no throws
    // clause; only the first missing id is named even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
