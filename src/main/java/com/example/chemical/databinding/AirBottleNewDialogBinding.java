/*
 * Binds the air_bottle_new_dialog layout to final typed fields. These are the same six views as
 * AirBottleDialogBinding plus two more text views, rfids and tvRfid, all under a LinearLayout
 * root. Each inflate overload inflates the layout and passes the result to bind. bind looks up all
 * eight ids in field order and builds the object through the private constructor. The first id not
 * found stops the chain and is reported by name in a NullPointerException.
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

public final class AirBottleNewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final Button butDetermine;

  @NonNull
  public final EditText cont;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final LinearLayout lin1;

  /**
   * One of the two text views that AirBottleDialogBinding does not have. bind requires it, so this
   * binding throws for the older dialog layout.
   */
  @NonNull
  public final TextView rfids;

  @NonNull
  public final TextView tvEte;

  @NonNull
  public final TextView tvRfid;

  private AirBottleNewDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull Button butDetermine, @NonNull EditText cont, @NonNull ImageView imgA,
      @NonNull LinearLayout lin1, @NonNull TextView rfids, @NonNull TextView tvEte,
      @NonNull TextView tvRfid) {
    // Only stores the references, because bind has already checked each one for null.
    this.rootView = rootView;
    this.butClos = butClos;
    this.butDetermine = butDetermine;
    this.cont = cont;
    this.imgA = imgA;
    this.lin1 = lin1;
    this.rfids = rfids;
    this.tvEte = tvEte;
    this.tvRfid = tvRfid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirBottleNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirBottleNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root rather than the parent. The
    // parent still supplies LayoutParams when it is non-null.
    View root = inflater.inflate(R.layout.air_bottle_new_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirBottleNewDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // id is declared before the block so its value after a break names the lookup that failed.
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

      // rfids and tvRfid are looked up between lin1 and tvEte, so if both tvEte and rfids are
      // missing, the message names rfids.
      id = R.id.rfids;
      TextView rfids = rootView.findViewById(id);
      if (rfids == null) {
        break missingId;
      }

      id = R.id.tvEte;
      TextView tvEte = rootView.findViewById(id);
      if (tvEte == null) {
        break missingId;
      }

      id = R.id.tvRfid;
      TextView tvRfid = rootView.findViewById(id);
      if (tvRfid == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast requires the given root to be a
      // LinearLayout, or it throws ClassCastException.
      return new AirBottleNewDialogBinding((LinearLayout) rootView, butClos, butDetermine, cont,
          imgA, lin1, rfids, tvEte, tvRfid);
    }
    // getResourceName maps the failed id to its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
