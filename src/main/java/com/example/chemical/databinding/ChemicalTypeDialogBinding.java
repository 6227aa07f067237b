/*
 * Binds the chemical_type_dialog layout to typed fields under a LinearLayout root: the butClos
 * button, the lin1 container and the rvView RecyclerView. Both inflate overloads pass the new tree
 * to bind. bind finds each view by id in that order and throws NullPointerException naming the
 * first one that is absent.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ChemicalTypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RecyclerView rvView;

  private ChemicalTypeDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull LinearLayout lin1, @NonNull RecyclerView rvView) {
    this.rootView = rootView;
    this.butClos = butClos;
    this.lin1 = lin1;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChemicalTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChemicalTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so passing true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chemical_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChemicalTypeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.butClos;
      Button butClos = rootView.findViewById(id);
      if (butClos == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.rvView;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ChemicalTypeDialogBinding((LinearLayout) rootView, butClos, lin1, rvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
