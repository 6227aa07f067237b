/*
 * Holds typed references to a Button and an EditText from the ed_cont_dialog layout, whose root is
 * a LinearLayout. inflate creates the tree and passes it to bind, which resolves both views and
 * either returns the binding or throws naming the absent id.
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

public final class EdContDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button comt;

  @NonNull
  public final EditText edCont;

  private EdContDialogBinding(@NonNull LinearLayout rootView, @NonNull Button comt,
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
  public static EdContDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdContDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ed_cont_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdContDialogBinding bind(@NonNull View rootView) {
    int id;
    // comt is looked up before edCont, so if both are absent only comt is reported.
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

      // The root cast fails with ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new EdContDialogBinding((LinearLayout) rootView, comt, edCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
