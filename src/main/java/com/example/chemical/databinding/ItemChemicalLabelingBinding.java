/*
 * Gives typed access to the item_chemical_labeling layout, whose root is a RelativeLayout holding
 * five required TextViews. inflate creates the tree and passes its root to bind. bind resolves the
 * TextViews in order and throws on the first one it cannot find. The cont field is not looked up:
 * it is the root view itself.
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

public final class ItemChemicalLabelingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView belongName;

  @NonNull
  public final TextView chemicalName;

  /**
   * The same object as rootView and getRoot. No id is searched for it, so it can never be the
   * cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout cont;

  @NonNull
  public final TextView rfidCode;

  @NonNull
  public final TextView specNum;

  @NonNull
  public final TextView tagCode;

  private ItemChemicalLabelingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView belongName, @NonNull TextView chemicalName,
      @NonNull RelativeLayout cont, @NonNull TextView rfidCode, @NonNull TextView specNum,
      @NonNull TextView tagCode) {
    this.rootView = rootView;
    this.belongName = belongName;
    this.chemicalName = chemicalName;
    this.cont = cont;
    this.rfidCode = rfidCode;
    this.specNum = specNum;
    this.tagCode = tagCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChemicalLabelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Otherwise it may be null and serves only
   * to build the root's LayoutParams.
   */
  @NonNull
  public static ItemChemicalLabelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chemical_labeling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChemicalLabelingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // Order of checks: belongName, chemicalName, rfidCode, specNum, tagCode. The first absent one
    // is the one reported.
    missingId: {
      id = R.id.belongName;
      TextView belongName = rootView.findViewById(id);
      if (belongName == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      // Cast happens midway through the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, even if later ids are also missing.
      RelativeLayout cont = (RelativeLayout) rootView;

      id = R.id.rfidCode;
      TextView rfidCode = rootView.findViewById(id);
      if (rfidCode == null) {
        break missingId;
      }

      id = R.id.specNum;
      TextView specNum = rootView.findViewById(id);
      if (specNum == null) {
        break missingId;
      }

      id = R.id.tagCode;
      TextView tagCode = rootView.findViewById(id);
      if (tagCode == null) {
        break missingId;
      }

      return new ItemChemicalLabelingBinding((RelativeLayout) rootView, belongName, chemicalName,
          cont, rfidCode, specNum, tagCode);
    }
    // Maps the failed id to its resource name, for example com.example.chemical:id/specNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
