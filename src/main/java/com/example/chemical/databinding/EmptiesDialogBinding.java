/*
 * Collects seven views of the empties_dialog layout, namely two Buttons, two TextViews, a
 * LinearLayout and two RelativeLayouts, under a LinearLayout root. Either inflate overload builds
 * the tree and calls bind. bind looks each id up in order and stops at the first one that is
 * missing, throwing an exception that names it, so a binding object exists only when all seven
 * were found.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class EmptiesDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final Button determine;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final TextView tvOne;

  private EmptiesDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull TextView chemicalName, @NonNull Button determine, @NonNull LinearLayout lin1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlTwo, @NonNull TextView tvOne) {
    this.rootView = rootView;
    this.butClos = butClos;
    this.chemicalName = chemicalName;
    this.determine = determine;
    this.lin1 = lin1;
    this.rl2 = rl2;
    this.rlTwo = rlTwo;
    this.tvOne = tvOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptiesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false as attachToRoot keeps inflate from adding the view itself; the addView below is the
    // only attach step.
    View root = inflater.inflate(R.layout.empties_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptiesDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so the break leaves id on exactly the lookup that
    // failed; with butClos present and chemicalName absent, the message names chemicalName.
    missingId: {
      id = R.id.butClos;
      Button butClos = rootView.findViewById(id);
      if (butClos == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.determine;
      Button determine = rootView.findViewById(id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rlTwo;
      RelativeLayout rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order, which matches the field order of the
      // class.
      return new EmptiesDialogBinding((LinearLayout) rootView, butClos, chemicalName, determine,
          lin1, rl2, rlTwo, tvOne);
    }
    // Only reached by a break, which is why id is definitely assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
