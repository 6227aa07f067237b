/*
 * Gives typed access to the twelve child views of the layout_all_ui layout, plus its
 * RelativeLayout root. The children include two RelativeLayout containers, loggedIn and userLogin,
 * along with ImageViews and TextViews. The two inflate methods inflate the layout and pass the
 * root to bind. bind looks up each child by ID in declaration order and builds the object only
 * after every lookup succeeds. A layout edit that removes any of these IDs makes bind throw
 * instead of leaving a null field.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class LayoutAllUiBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circularLogo;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imgE;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final RelativeLayout loggedIn;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout userLogin;

  private LayoutAllUiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView circularLogo,
      @NonNull TextView deptName, @NonNull ImageView imageName, @NonNull ImageView imgE,
      @NonNull ImageView imgOut, @NonNull RelativeLayout loggedIn, @NonNull TextView nowTime,
      @NonNull TextView tvLogin, @NonNull TextView tvName, @NonNull TextView tvOutLogin,
      @NonNull TextView tvTitle, @NonNull RelativeLayout userLogin) {
    this.rootView = rootView;
    this.circularLogo = circularLogo;
    this.deptName = deptName;
    this.imageName = imageName;
    this.imgE = imgE;
    this.imgOut = imgOut;
    this.loggedIn = loggedIn;
    this.nowTime = nowTime;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvOutLogin = tvOutLogin;
    this.tvTitle = tvTitle;
    this.userLogin = userLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllUiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller adds getRoot() to its own container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; bind depends
    // on that.
    View root = inflater.inflate(R.layout.layout_all_ui, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllUiBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves id holding the first missing ID. For
    // example, if imgE and tvTitle are both absent, imgE is checked first and is the only one
    // named.
    missingId: {
      id = R.id.circularLogo;
      // The declared type is enforced by an implicit cast; a view with this ID that is not an
      // ImageView throws ClassCastException.
      ImageView circularLogo = rootView.findViewById(id);
      if (circularLogo == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.imageName;
      ImageView imageName = rootView.findViewById(id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.imgE;
      ImageView imgE = rootView.findViewById(id);
      if (imgE == null) {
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

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userLogin;
      RelativeLayout userLogin = rootView.findViewById(id);
      if (userLogin == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a RelativeLayout.
      return new LayoutAllUiBinding((RelativeLayout) rootView, circularLogo, deptName, imageName,
          imgE, imgOut, loggedIn, nowTime, tvLogin, tvName, tvOutLogin, tvTitle, userLogin);
    }
    // getResourceName converts the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching layout mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
