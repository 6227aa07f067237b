/*
 * Gives typed access to the views of the label_dialogs layout, whose root is a LinearLayout. The
 * layout holds two buttons, two TextViews, a RelativeLayout, a RecyclerView and a Spinner. Callers
 * inflate through one of the two inflate methods or pass an existing root to bind. bind looks up
 * those seven children by ID and creates the binding only once all are found.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class LabelDialogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView density;

  @NonNull
  public final Button determine;

  @NonNull
  public final RelativeLayout rbView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final Spinner sPinner;

  private LabelDialogsBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull TextView chemicalName, @NonNull TextView density, @NonNull Button determine,
      @NonNull RelativeLayout rbView, @NonNull RecyclerView rvView, @NonNull Spinner sPinner) {
    this.rootView = rootView;
    this.butClos = butClos;
    this.chemicalName = chemicalName;
    this.density = density;
    this.determine = determine;
    this.rbView = rbView;
    this.rvView = rvView;
    this.sPinner = sPinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root bind needs; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.label_dialogs, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelDialogsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first missing view. If
    // butClos is found but chemicalName is not, the message names chemicalName and density onward
    // are not checked.
    missingId: {
      id = R.id.butClos;
      Button butClos = rootView.findViewById(id);
      if (butClos == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.density;
      TextView density = rootView.findViewById(id);
      if (density == null) {
        break missingId;
      }

      id = R.id.determine;
      Button determine = rootView.findViewById(id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.rbView;
      RelativeLayout rbView = rootView.findViewById(id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.rvView;
      // The implicit cast to RecyclerView throws ClassCastException if a view with this ID has
      // another type.
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.sPinner;
      Spinner sPinner = rootView.findViewById(id);
      if (sPinner == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new LabelDialogsBinding((LinearLayout) rootView, butClos, chemicalName, density,
          determine, rbView, rvView, sPinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
