/*
 * Gives typed access to the five TextViews of the item_chemical_timeout layout under a
 * LinearLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up the ids in order, checks each for null and builds the binding only when all are
 * present. Otherwise it throws with the name of the first missing id.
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

public final class ItemChemicalTimeoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView belong;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView normsNum;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView surplus;

  /**
   * Parameter order must follow the call in bind. All five children are TextViews, so a swap would
   * still compile.
   */
  private ItemChemicalTimeoutBinding(@NonNull LinearLayout rootView, @NonNull TextView belong,
      @NonNull TextView chemicalName, @NonNull TextView normsNum, @NonNull TextView position,
      @NonNull TextView surplus) {
    this.rootView = rootView;
    this.belong = belong;
    this.chemicalName = chemicalName;
    this.normsNum = normsNum;
    this.position = position;
    this.surplus = surplus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChemicalTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams. The caller must set
    // them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChemicalTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root is returned and can be handed to
    // bind.
    View root = inflater.inflate(R.layout.item_chemical_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChemicalTimeoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // If both position and surplus are missing, the lookup stops at position, and only that id
    // appears in the message.
    missingId: {
      id = R.id.belong;
      TextView belong = rootView.findViewById(id);
      if (belong == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.normsNum;
      TextView normsNum = rootView.findViewById(id);
      if (normsNum == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.surplus;
      TextView surplus = rootView.findViewById(id);
      if (surplus == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type fails with
      // ClassCastException, not the missing-view error.
      return new ItemChemicalTimeoutBinding((LinearLayout) rootView, belong, chemicalName,
          normsNum, position, surplus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
