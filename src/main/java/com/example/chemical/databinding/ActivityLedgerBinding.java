/*
 * Gives typed, non-null access to the fourteen views of the activity_ledger layout, among them two
 * RadioButtons and a SwipeViewPager from the com.example.chemical.weidith package. inflate builds
 * the tree from the layout, optionally adds it to a parent, and passes the root to bind. bind
 * finds every view by ID in a fixed order and either builds the binding or throws naming the first
 * missing ID. All fields are final and set once.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;
import com.example.chemical.weidith.SwipeViewPager;

public final class ActivityLedgerBinding implements ViewBinding {
  /**
   * Private root behind getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final SwipeViewPager swipePagerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances exist only once bind has found all fourteen views.
   */
  private ActivityLedgerBinding(@NonNull RelativeLayout rootView, @NonNull TextView deptName,
      @NonNull ImageView image, @NonNull ImageView imageName, @NonNull ImageView imgOut,
      @NonNull RelativeLayout loggedIn, @NonNull TextView nowTime, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo, @NonNull RelativeLayout rel1,
      @NonNull SwipeViewPager swipePagerView, @NonNull TextView tvName, @NonNull TextView tvOutLogin,
      @NonNull Button tvReturn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deptName = deptName;
    this.image = image;
    this.imageName = imageName;
    this.imgOut = imgOut;
    this.loggedIn = loggedIn;
    this.nowTime = nowTime;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.rel1 = rel1;
    this.swipePagerView = swipePagerView;
    this.tvName = tvName;
    this.tvOutLogin = tvOutLogin;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller places the returned root.
   */
  @NonNull
  public static ActivityLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than the parent, which bind needs to
    // search the right tree.
    View root = inflater.inflate(R.layout.activity_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, or ClassCastException if the root or
   * a found view has another class.
   */
  @NonNull
  public static ActivityLedgerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // A failed lookup breaks out here, skipping the return, with id holding the ID that failed;
    // each lookup takes the first match among the root and its descendants.
    missingId: {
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

      // Both RadioButtons are required; if the layout lacks radioOne, the error names it even when
      // radioTwo is also missing.
      id = R.id.radioOne;
      RadioButton radioOne = rootView.findViewById(id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radioTwo;
      RadioButton radioTwo = rootView.findViewById(id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.swipePagerView;
      SwipeViewPager swipePagerView = rootView.findViewById(id);
      if (swipePagerView == null) {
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

      // Reached only when every lookup succeeded; a root that is not a RelativeLayout fails the
      // cast here.
      return new ActivityLedgerBinding((RelativeLayout) rootView, deptName, image, imageName,
          imgOut, loggedIn, nowTime, radioOne, radioTwo, rel1, swipePagerView, tvName, tvOutLogin,
          tvReturn, tvTitle);
    }
    // Turns the failed numeric ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
