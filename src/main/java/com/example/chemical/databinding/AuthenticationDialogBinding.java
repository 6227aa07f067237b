/*
 * Binds the authentication_dialog layout to final typed fields: four text views, two images, an
 * inner LinearLayout and a RelativeLayout, all under a LinearLayout root. The inflate overloads
 * inflate the layout and pass the result to bind. bind resolves all nine ids in field order and
 * builds the object through the private constructor. The first id that is absent ends the lookups,
 * and bind throws a NullPointerException with that id's resource name.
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

/**
 * Holds no state beyond the view references, which are set once by the private constructor and
 * never change.
 */
public final class AuthenticationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildName;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout lin1;

  /**
   * A RelativeLayout inside a LinearLayout root. bind looks it up as a RelativeLayout, so the
   * element under this id must be one.
   */
  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final TextView subName;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView userName;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private AuthenticationDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView buildName,
      @NonNull TextView deptName, @NonNull ImageView imgA, @NonNull ImageView imgView,
      @NonNull LinearLayout lin1, @NonNull RelativeLayout rlTwo, @NonNull TextView subName,
      @NonNull TextView tvView, @NonNull TextView userName) {
    this.rootView = rootView;
    this.buildName = buildName;
    this.deptName = deptName;
    this.imgA = imgA;
    this.imgView = imgView;
    this.lin1 = lin1;
    this.rlTwo = rlTwo;
    this.subName = subName;
    this.tvView = tvView;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams at inflation time, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only. attachToRoot false makes inflate return the
    // inflated root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.authentication_dialog, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // After a break, id keeps the value of the lookup that failed, which the code after the block
    // reports. With several views missing, the earliest in field order is named.
    missingId: {
      id = R.id.buildName;
      TextView buildName = rootView.findViewById(id);
      if (buildName == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.imgA;
      ImageView imgA = rootView.findViewById(id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.rlTwo;
      // findViewById's generic return is cast to RelativeLayout on this assignment, so an element
      // of another class throws ClassCastException here rather than taking the missing-id path.
      RelativeLayout rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.subName;
      TextView subName = rootView.findViewById(id);
      if (subName == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast assumes the given root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new AuthenticationDialogBinding((LinearLayout) rootView, buildName, deptName, imgA,
          imgView, lin1, rlTwo, subName, tvView, userName);
    }
    // Resolves the failed numeric id to its full resource name. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning guarantees that callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
