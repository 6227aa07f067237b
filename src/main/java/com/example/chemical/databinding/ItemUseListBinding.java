/*
 * Gives typed access to the views of the item_use_list layout. The two inflate methods inflate the
 * layout and pass its root to bind, which looks up five child views by ID and reuses the root
 * itself as the cont field. The object is created only once every lookup succeeds, so no public
 * field is ever null.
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

public final class ItemUseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cabinetNameDoorName;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView chemicalNumber;

  @NonNull
  public final TextView chemicalPurity;

  @NonNull
  public final RelativeLayout cont;

  @NonNull
  public final TextView surplus;

  private ItemUseListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cabinetNameDoorName, @NonNull TextView chemicalName,
      @NonNull TextView chemicalNumber, @NonNull TextView chemicalPurity,
      @NonNull RelativeLayout cont, @NonNull TextView surplus) {
    this.rootView = rootView;
    this.cabinetNameDoorName = cabinetNameDoorName;
    this.chemicalName = chemicalName;
    this.chemicalNumber = chemicalNumber;
    this.chemicalPurity = chemicalPurity;
    this.cont = cont;
    this.surplus = surplus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the returned root is detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.item_use_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.cabinetName_doorName;
      TextView cabinetNameDoorName = rootView.findViewById(id);
      if (cabinetNameDoorName == null) {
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

      // cont is not looked up by ID; the root is cast directly. This cast runs before the surplus
      // lookup, so a non-RelativeLayout root throws ClassCastException here even if surplus is
      // also missing.
      RelativeLayout cont = (RelativeLayout) rootView;

      id = R.id.surplus;
      TextView surplus = rootView.findViewById(id);
      if (surplus == null) {
        break missingId;
      }

      return new ItemUseListBinding((RelativeLayout) rootView, cabinetNameDoorName, chemicalName,
          chemicalNumber, chemicalPurity, cont, surplus);
    }
    // Converts the missing numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
