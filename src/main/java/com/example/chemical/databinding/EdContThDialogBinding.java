/*
 * Exposes the Button and EditText of the ed_cont_th_dialog layout as final fields under a
 * LinearLayout root. Views come from bind, reached either directly or through inflate, and stay
 * fixed for the life of the object.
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

public final class EdContThDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button comt;

  @NonNull
  public final EditText edCont;

  private EdContThDialogBinding(@NonNull LinearLayout rootView, @NonNull Button comt,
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
  public static EdContThDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdContThDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so addView below does the
    // attaching; a null parent with attachToParent true fails with NullPointerException there.
    View root = inflater.inflate(R.layout.ed_cont_th_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdContThDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comt;
      // The assignment also checks the type: a view with this id that is not a Button makes it
      // throw ClassCastException rather than return null.
      Button comt = rootView.findViewById(id);
      if (comt == null) {
        break missingId;
      }

      id = R.id.edCont;
      EditText edCont = rootView.findViewById(id);
      if (edCont == null) {
        break missingId;
      }

      return new EdContThDialogBinding((LinearLayout) rootView, comt, edCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
