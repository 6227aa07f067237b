/*
 * Gives typed access to the seven TextViews of the item_inquiry layout, whose root is a
 * RelativeLayout. Both inflate overloads create the tree and pass its root to bind. bind resolves
 * each id in order and builds the binding only when all are found. Otherwise it throws with the
 * resource name of the first id it could not find. The binding keeps only final view references
 * and no other state.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemInquiryBinding implements ViewBinding {
  /**
   * Cast from the bound view without a check, so a layout whose root is not a RelativeLayout fails
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView casNum;

  @NonNull
  public final TextView chemicalCategoryName;

  @NonNull
  public final TextView chemicalLevelName;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView chemicalNumber;

  @NonNull
  public final TextView chemicalPurity;

  @NonNull
  public final TextView surplus;

  /**
   * Seven TextView parameters follow the root in the exact order bind passes them. A swapped pair
   * would compile and wire two fields to each other's views.
   */
  private ItemInquiryBinding(@NonNull RelativeLayout rootView, @NonNull TextView casNum,
      @NonNull TextView chemicalCategoryName, @NonNull TextView chemicalLevelName,
      @NonNull TextView chemicalName, @NonNull TextView chemicalNumber,
      @NonNull TextView chemicalPurity, @NonNull TextView surplus) {
    this.rootView = rootView;
    this.casNum = casNum;
    this.chemicalCategoryName = chemicalCategoryName;
    this.chemicalLevelName = chemicalLevelName;
    this.chemicalName = chemicalName;
    this.chemicalNumber = chemicalNumber;
    this.chemicalPurity = chemicalPurity;
    this.surplus = surplus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no LayoutParams until the caller places it in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than parent. Attaching, if
    // requested, is done next by hand.
    View root = inflater.inflate(R.layout.item_inquiry, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInquiryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // Checked from casNum down to surplus. If chemicalName and chemicalPurity are both missing,
    // only chemicalName is named.
    missingId: {
      id = R.id.casNum;
      TextView casNum = rootView.findViewById(id);
      if (casNum == null) {
        break missingId;
      }

      id = R.id.chemicalCategoryName;
      TextView chemicalCategoryName = rootView.findViewById(id);
      if (chemicalCategoryName == null) {
        break missingId;
      }

      id = R.id.chemicalLevelName;
      TextView chemicalLevelName = rootView.findViewById(id);
      if (chemicalLevelName == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.chemicalNumber;
      TextView chemicalNumber = rootView.findViewById(id);
      if (chemicalNumber == null) {
        break missingId;
      }

      id = R.id.chemicalPurity;
      TextView chemicalPurity = rootView.findViewById(id);
      if (chemicalPurity == null) {
        break missingId;
      }

      id = R.id.surplus;
      TextView surplus = rootView.findViewById(id);
      if (surplus == null) {
        break missingId;
      }

      // Reached only after every lookup is non-null. The cast to RelativeLayout is the last point
      // where bind can fail.
      return new ItemInquiryBinding((RelativeLayout) rootView, casNum, chemicalCategoryName,
          chemicalLevelName, chemicalName, chemicalNumber, chemicalPurity, surplus);
    }
    // Converts the last id tried into a name such as com.example.chemical:id/surplus for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
