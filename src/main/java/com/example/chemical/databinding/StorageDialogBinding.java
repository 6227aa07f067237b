/*
 * Binds the storage_dialog layout: a LinearLayout root holding butClos, lin3 and three
 * RecyclerViews (cabinetLayer, recyclerViewListLeft, recyclerViewListRight). The inflate overloads
 * build the tree and defer to bind. bind looks up all five IDs in field declaration order and
 * constructs the binding only when none is missing.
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

public final class StorageDialogBinding implements ViewBinding {
  /**
   * The object bind was given, cast to LinearLayout; exposed only via getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final RecyclerView cabinetLayer;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final RecyclerView recyclerViewListLeft;

  @NonNull
  public final RecyclerView recyclerViewListRight;

  private StorageDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull RecyclerView cabinetLayer, @NonNull LinearLayout lin3,
      @NonNull RecyclerView recyclerViewListLeft, @NonNull RecyclerView recyclerViewListRight) {
    this.rootView = rootView;
    this.butClos = butClos;
    this.cabinetLayer = cabinetLayer;
    this.lin3 = lin3;
    this.recyclerViewListLeft = recyclerViewListLeft;
    this.recyclerViewListRight = recyclerViewListRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout parameters;
    // attachment, if asked for, is the addView below.
    View root = inflater.inflate(R.layout.storage_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first null one records its ID and breaks out, so the
    // constructor call at the end of the block runs only when all five views exist.
    missingId: {
      Button butClos = rootView.findViewById(R.id.butClos);
      if (butClos == null) {
        id = R.id.butClos;
        break missingId;
      }

      RecyclerView cabinetLayer = rootView.findViewById(R.id.cabinetLayer);
      if (cabinetLayer == null) {
        id = R.id.cabinetLayer;
        break missingId;
      }

      LinearLayout lin3 = rootView.findViewById(R.id.lin3);
      if (lin3 == null) {
        id = R.id.lin3;
        break missingId;
      }

      // Example: if only recyclerViewListLeft is absent, the first three lookups succeed, id takes
      // R.id.recyclerViewListLeft, and recyclerViewListRight is never looked up.
      RecyclerView recyclerViewListLeft = rootView.findViewById(R.id.recyclerViewListLeft);
      if (recyclerViewListLeft == null) {
        id = R.id.recyclerViewListLeft;
        break missingId;
      }

      RecyclerView recyclerViewListRight = rootView.findViewById(R.id.recyclerViewListRight);
      if (recyclerViewListRight == null) {
        id = R.id.recyclerViewListRight;
        break missingId;
      }

      return new StorageDialogBinding((LinearLayout) rootView, butClos, cabinetLayer, lin3,
          recyclerViewListLeft, recyclerViewListRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
