/*
 * Wraps the views of the double_people_dialog layout so callers reach them as typed fields instead
 * of repeated lookups. Either inflate overload creates the layout and hands its root to bind,
 * which looks up eight child views by id and builds the instance; bind can also be called directly
 * on a root that is already inflated. Every field is final and set once in the private
 * constructor, so the object is a fixed set of references into that one view tree.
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

public final class DoublePeopleDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgC;

  @NonNull
  public final TextView nameA;

  @NonNull
  public final TextView nameB;

  @NonNull
  public final TextView person;

  @NonNull
  public final LinearLayout rlTwo;

  @NonNull
  public final TextView tvView;

  private DoublePeopleDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgA,
      @NonNull ImageView imgB, @NonNull ImageView imgC, @NonNull TextView nameA,
      @NonNull TextView nameB, @NonNull TextView person, @NonNull LinearLayout rlTwo,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgC = imgC;
    this.nameA = nameA;
    this.nameB = nameB;
    this.person = person;
    this.rlTwo = rlTwo;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoublePeopleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoublePeopleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout params while attachToRoot stays false;
    // attaching is done by hand below, so with attachToParent true and a null parent the addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.double_people_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoublePeopleDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the first view that was not found.
    missingId: {
      id = R.id.imgA;
      ImageView imgA = rootView.findViewById(id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.imgB;
      ImageView imgB = rootView.findViewById(id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.imgC;
      ImageView imgC = rootView.findViewById(id);
      if (imgC == null) {
        break missingId;
      }

      id = R.id.nameA;
      TextView nameA = rootView.findViewById(id);
      if (nameA == null) {
        break missingId;
      }

      id = R.id.nameB;
      TextView nameB = rootView.findViewById(id);
      if (nameB == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = rootView.findViewById(id);
      if (person == null) {
        break missingId;
      }

      id = R.id.rlTwo;
      LinearLayout rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DoublePeopleDialogBinding((RelativeLayout) rootView, imgA, imgB, imgC, nameA,
          nameB, person, rlTwo, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
