/*
 * Gives typed access to the 13 child views of the activity_electronic_ledger layout that are
 * looked up here, plus its top RelativeLayout. The inflate methods build the tree detached,
 * optionally add it to a parent, and hand it to bind. bind resolves every ID in declaration order
 * before calling the private constructor, so a binding exists only when all views are present. A
 * missing ID stops bind with a NullPointerException carrying that ID's resource name.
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

/**
 * Each public field is final and set once from bind's lookups, so it is non-null and keeps
 * pointing into the tree returned by getRoot().
 */
public final class ActivityElectronicLedgerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chemicalLabeling;

  @NonNull
  public final TextView cylinderLabel;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final RelativeLayout loggedIn;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after all null checks. Parameters must stay in the same order as bind's
   * arguments, because most are TextViews and a swap would go unnoticed by the compiler.
   */
  private ActivityElectronicLedgerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chemicalLabeling, @NonNull TextView cylinderLabel,
      @NonNull TextView deptName, @NonNull ImageView image, @NonNull ImageView imageName,
      @NonNull ImageView imgOut, @NonNull RelativeLayout loggedIn, @NonNull TextView nowTime,
      @NonNull RelativeLayout rel1, @NonNull TextView tvName, @NonNull TextView tvOutLogin,
      @NonNull Button tvReturn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chemicalLabeling = chemicalLabeling;
    this.cylinderLabel = cylinderLabel;
    this.deptName = deptName;
    this.image = image;
    this.imageName = imageName;
    this.imgOut = imgOut;
    this.loggedIn = loggedIn;
    this.nowTime = nowTime;
    this.rel1 = rel1;
    this.tvName = tvName;
    this.tvOutLogin = tvOutLogin;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElectronicLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout's top-level layout_* attributes yield no
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElectronicLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent.
    // Attaching is then done by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_electronic_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElectronicLedgerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      // Example: if chemicalLabeling is present but cylinderLabel is not, the second lookup
      // returns null, id is left as R.id.cylinderLabel, and only that ID is reported even if later
      // ones are also absent.
      id = R.id.chemicalLabeling;
      TextView chemicalLabeling = rootView.findViewById(id);
      if (chemicalLabeling == null) {
        break missingId;
      }

      id = R.id.cylinderLabel;
      TextView cylinderLabel = rootView.findViewById(id);
      if (cylinderLabel == null) {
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

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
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

      // Typed as Button; if the view with this ID is of another class, the assignment throws
      // ClassCastException.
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

      // Requires the passed root to be a RelativeLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityElectronicLedgerBinding((RelativeLayout) rootView, chemicalLabeling,
          cylinderLabel, deptName, image, imageName, imgOut, loggedIn, nowTime, rel1, tvName,
          tvOutLogin, tvReturn, tvTitle);
    }
    // Reached only by a break. getResourceName gives the readable package:type/entry name for the
    // failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
