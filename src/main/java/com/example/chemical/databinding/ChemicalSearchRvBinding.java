/*
 * Binds the three TextViews of the chemical_search_rv layout, casNum, chemicalName and
 * chemicalPurity, to final fields under a RelativeLayout root. inflate builds the tree and passes
 * it to bind. bind finds each view by id and throws on the first missing one; otherwise it returns
 * the instance, so later access to these views needs no further lookups.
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

public final class ChemicalSearchRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView casNum;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView chemicalPurity;

  private ChemicalSearchRvBinding(@NonNull RelativeLayout rootView, @NonNull TextView casNum,
      @NonNull TextView chemicalName, @NonNull TextView chemicalPurity) {
    this.rootView = rootView;
    this.casNum = casNum;
    this.chemicalName = chemicalName;
    this.chemicalPurity = chemicalPurity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChemicalSearchRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChemicalSearchRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The view is attached by addView below,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.chemical_search_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChemicalSearchRvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // casNum is checked first, so a missing casNum is reported even if the other two are missing
      // as well.
      id = R.id.casNum;
      TextView casNum = rootView.findViewById(id);
      if (casNum == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.chemicalPurity;
      TextView chemicalPurity = rootView.findViewById(id);
      if (chemicalPurity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ChemicalSearchRvBinding((RelativeLayout) rootView, casNum, chemicalName,
          chemicalPurity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
