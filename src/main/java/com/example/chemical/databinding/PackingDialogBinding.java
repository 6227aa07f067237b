/*
 * Gives typed, final references to the LinearLayout root and three child views of the
 * packing_dialog layout. The two inflate overloads build the view tree and pass its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up butClos, lin1 and rvView
 * under that root, and the private constructor runs only when all three are found, so a returned
 * instance never holds a missing view.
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

public final class PackingDialogBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to LinearLayout, and reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RecyclerView rvView;

  private PackingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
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
  public static PackingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand just below, so attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.packing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      Button butClos = rootView.findViewById(R.id.butClos);
      if (butClos == null) {
        id = R.id.butClos;
        break missingId;
      }

      LinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        id = R.id.lin1;
        break missingId;
      }

      RecyclerView rvView = rootView.findViewById(R.id.rvView);
      if (rvView == null) {
        id = R.id.rvView;
        break missingId;
      }

      return new PackingDialogBinding((LinearLayout) rootView, butClos, lin1, rvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
