/*
 * Binds the air_bottle_dialog layout to final typed fields: two buttons, an EditText, an image, an
 * inner LinearLayout and a text view, all under a LinearLayout root. Either inflate overload
 * inflates the layout and passes its root to bind. bind resolves all six ids and builds the object
 * through the private constructor. A missing id ends in a NullPointerException that names it.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class AirBottleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final Button butDetermine;

  /**
   * The only editable view in this binding. It is looked up as an EditText, so the element under
   * this id must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText cont;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final TextView tvEte;

  private AirBottleDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull Button butDetermine, @NonNull EditText cont, @NonNull ImageView imgA,
      @NonNull LinearLayout lin1, @NonNull TextView tvEte) {
    this.rootView = rootView;
    this.butClos = butClos;
    this.butDetermine = butDetermine;
    this.cont = cont;
    this.imgA = imgA;
    this.lin1 = lin1;
    this.tvEte = tvEte;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirBottleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirBottleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams can be built. attachToRoot false keeps the return
    // value as the inflated LinearLayout, which bind casts.
    View root = inflater.inflate(R.layout.air_bottle_dialog, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirBottleDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // After a break, id still holds the id that was not found. Lookups run in field order, so the
    // first missing view in that order is the one named.
    missingId: {
      id = R.id.butClos;
      Button butClos = rootView.findViewById(id);
      if (butClos == null) {
        break missingId;
      }

      id = R.id.butDetermine;
      Button butDetermine = rootView.findViewById(id);
      if (butDetermine == null) {
        break missingId;
      }

      id = R.id.cont;
      EditText cont = rootView.findViewById(id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.imgA;
      ImageView imgA = rootView.findViewById(id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.tvEte;
      TextView tvEte = rootView.findViewById(id);
      if (tvEte == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the given root to be a
      // LinearLayout, or it throws ClassCastException.
      return new AirBottleDialogBinding((LinearLayout) rootView, butClos, butDetermine, cont, imgA,
          lin1, tvEte);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
