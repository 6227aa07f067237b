/*
 * Gives typed access to the Button and EditText inside the ed_cont_two_dialog layout, rooted at a
 * LinearLayout. Callers inflate or bind, and in both cases bind verifies that the two ids resolve
 * under the given root before constructing the binding.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class EdContTwoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button comt;

  @NonNull
  public final EditText edCont;

  private EdContTwoDialogBinding(@NonNull LinearLayout rootView, @NonNull Button comt,
      @NonNull EditText edCont) {
    this.rootView = rootView;
    this.comt = comt;
    this.edCont = edCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdContTwoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdContTwoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ed_cont_two_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root after any attaching, so the returned fields point into the tree that
    // now sits inside parent.
    return bind(root);
  }

  @NonNull
  public static EdContTwoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comt;
      Button comt = rootView.findViewById(id);
      if (comt == null) {
        break missingId;
      }

      id = R.id.edCont;
      EditText edCont = rootView.findViewById(id);
      if (edCont == null) {
        break missingId;
      }

      return new EdContTwoDialogBinding((LinearLayout) rootView, comt, edCont);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
