/*
 * Gives typed access to the nine TextViews of the item_checklists layout under a LinearLayout
 * root. An inflate overload creates the tree and passes its root to bind. bind resolves each id in
 * order and either builds the binding or throws on the first id it cannot find. The instance only
 * mirrors views that already exist and holds no other state.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemChecklistsBinding implements ViewBinding {
  /**
   * Cast from the bound view without a check, so bind fails with ClassCastException if the
   * layout's root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cabinetName;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView collectStockNum;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final TextView createByName;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView outOneName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tagCode;

  /**
   * Argument order must match the call in bind. Every child is a TextView, so a swapped pair would
   * compile and silently exchange two fields.
   */
  private ItemChecklistsBinding(@NonNull LinearLayout rootView, @NonNull TextView cabinetName,
      @NonNull TextView chemicalName, @NonNull TextView collectStockNum,
      @NonNull TextView collectTime, @NonNull TextView createByName, @NonNull TextView duration,
      @NonNull TextView outOneName, @NonNull TextView status, @NonNull TextView tagCode) {
    this.rootView = rootView;
    this.cabinetName = cabinetName;
    this.chemicalName = chemicalName;
    this.collectStockNum = collectStockNum;
    this.collectTime = collectTime;
    this.createByName = createByName;
    this.duration = duration;
    this.outOneName = outOneName;
    this.status = status;
    this.tagCode = tagCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChecklistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root without LayoutParams until the caller adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChecklistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attaching is left to the next step so that the
    // inflated root, not parent, comes back.
    View root = inflater.inflate(R.layout.item_checklists, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChecklistsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // Checked from cabinetName down to tagCode. If status and tagCode are both missing, only
    // status is named in the error.
    missingId: {
      id = R.id.cabinetName;
      TextView cabinetName = rootView.findViewById(id);
      if (cabinetName == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.collectStockNum;
      TextView collectStockNum = rootView.findViewById(id);
      if (collectStockNum == null) {
        break missingId;
      }

      id = R.id.collectTime;
      TextView collectTime = rootView.findViewById(id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.createByName;
      TextView createByName = rootView.findViewById(id);
      if (createByName == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.outOneName;
      TextView outOneName = rootView.findViewById(id);
      if (outOneName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tagCode;
      TextView tagCode = rootView.findViewById(id);
      if (tagCode == null) {
        break missingId;
      }

      return new ItemChecklistsBinding((LinearLayout) rootView, cabinetName, chemicalName,
          collectStockNum, collectTime, createByName, duration, outOneName, status, tagCode);
    }
    // getResourceName gives a name such as com.example.chemical:id/status for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
