/*
 * Binds the discard_dialog layout to final fields under a LinearLayout root. The fields are the
 * butClos and determine buttons, the edPut EditText, three RadioButtons, the tvOtn and wasteVolume
 * texts, and the lin1, rl2 and rlTwo containers. inflate builds the tree and passes it to bind,
 * which checks all eleven views in a fixed order before building the instance. If any view is
 * absent, no binding is made and a NullPointerException names the first missing id.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class DiscardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final Button determine;

  @NonNull
  public final EditText edPut;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final LinearLayout rl2;

  @NonNull
  public final RelativeLayout rlTwo;

  @NonNull
  public final TextView tvOtn;

  @NonNull
  public final TextView wasteVolume;

  private DiscardDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull Button determine, @NonNull EditText edPut, @NonNull LinearLayout lin1,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioThree, @NonNull RadioButton radioTwo,
      @NonNull LinearLayout rl2, @NonNull RelativeLayout rlTwo, @NonNull TextView tvOtn,
      @NonNull TextView wasteVolume) {
    this.rootView = rootView;
    this.butClos = butClos;
    this.determine = determine;
    this.edPut = edPut;
    this.lin1 = lin1;
    this.radioOne = radioOne;
    this.radioThree = radioThree;
    this.radioTwo = radioTwo;
    this.rl2 = rl2;
    this.rlTwo = rlTwo;
    this.tvOtn = tvOtn;
    this.wasteVolume = wasteVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.discard_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscardDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in alphabetical order of field name, so radioThree is checked before
    // radioTwo. If both were missing, radio_three would be the id named.
    missingId: {
      id = R.id.butClos;
      Button butClos = rootView.findViewById(id);
      if (butClos == null) {
        break missingId;
      }

      id = R.id.determine;
      Button determine = rootView.findViewById(id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.edPut;
      EditText edPut = rootView.findViewById(id);
      if (edPut == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      // The three radio ids are snake_case in the layout (radio_one, radio_three, radio_two),
      // while the fields are camelCase. When editing the layout, search for these ids, not the
      // field names.
      id = R.id.radio_one;
      RadioButton radioOne = rootView.findViewById(id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_three;
      RadioButton radioThree = rootView.findViewById(id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radio_two;
      RadioButton radioTwo = rootView.findViewById(id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.rl2;
      // Here rl2 is a LinearLayout, unlike the RelativeLayout rl2 in CabinetOpenedDialogBinding.
      // If the layout's rl2 becomes another view type, this assignment throws ClassCastException.
      LinearLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rlTwo;
      RelativeLayout rlTwo = rootView.findViewById(id);
      if (rlTwo == null) {
        break missingId;
      }

      id = R.id.tvOtn;
      TextView tvOtn = rootView.findViewById(id);
      if (tvOtn == null) {
        break missingId;
      }

      id = R.id.wasteVolume;
      TextView wasteVolume = rootView.findViewById(id);
      if (wasteVolume == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DiscardDialogBinding((LinearLayout) rootView, butClos, determine, edPut, lin1,
          radioOne, radioThree, radioTwo, rl2, rlTwo, tvOtn, wasteVolume);
    }
    // Turns the id left by the break into a resource name, so the error names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
