/*
 * Binds the belonging_person_dialog layout to typed fields under a LinearLayout root: the butClos
 * button, the lin1 container and the rvInventory RecyclerView. Both inflate overloads build the
 * view tree and pass it to bind. bind is the only place that checks each view exists and creates
 * an instance, and it can also be called on a tree inflated elsewhere. The fields are final, so a
 * binding stays tied to the one tree it was built from.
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

public final class BelongingPersonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RecyclerView rvInventory;

  private BelongingPersonDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull LinearLayout lin1, @NonNull RecyclerView rvInventory) {
    this.rootView = rootView;
    this.butClos = butClos;
    this.lin1 = lin1;
    this.rvInventory = rvInventory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelongingPersonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BelongingPersonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout params. Attaching is done by
    // addView below, so passing attachToParent as true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.belonging_person_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelongingPersonDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.rvInventory;
      RecyclerView rvInventory = rootView.findViewById(id);
      if (rvInventory == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new BelongingPersonDialogBinding((LinearLayout) rootView, butClos, lin1, rvInventory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
