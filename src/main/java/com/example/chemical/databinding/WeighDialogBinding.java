/*
 * Binds the weigh_dialog layout: a LinearLayout root with two TextViews, four ImageViews and the
 * EditText weigh. Both inflate overloads inflate the layout and pass the root to bind, which can
 * also be called directly. bind resolves the seven IDs in field order and throws
 * NullPointerException naming the first missing one. Otherwise it returns an instance whose final
 * fields stay tied to that tree.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class WeighDialogBinding implements ViewBinding {
  /**
   * The root bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView density;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final EditText weigh;

  private WeighDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView density,
      @NonNull ImageView img, @NonNull ImageView imgB, @NonNull ImageView imgType,
      @NonNull ImageView imgView, @NonNull TextView tvClose, @NonNull EditText weigh) {
    this.rootView = rootView;
    this.density = density;
    this.img = img;
    this.imgB = imgB;
    this.imgType = imgType;
    this.imgView = imgView;
    this.tvClose = tvClose;
    this.weigh = weigh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeighDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeighDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout parameters but is not attached to here; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.weigh_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeighDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup sets id and breaks to the throw after this block; the constructor is reached
    // only when all seven views are found.
    missingId: {
      TextView density = rootView.findViewById(R.id.density);
      if (density == null) {
        id = R.id.density;
        break missingId;
      }

      // R.id.img is also looked up by UsageLabelDialogBinding; IDs are shared across layouts, but
      // each search covers only this root, so views of another layout are never matched.
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      ImageView imgB = rootView.findViewById(R.id.imgB);
      if (imgB == null) {
        id = R.id.imgB;
        break missingId;
      }

      ImageView imgType = rootView.findViewById(R.id.imgType);
      if (imgType == null) {
        id = R.id.imgType;
        break missingId;
      }

      ImageView imgView = rootView.findViewById(R.id.imgView);
      if (imgView == null) {
        id = R.id.imgView;
        break missingId;
      }

      TextView tvClose = rootView.findViewById(R.id.tvClose);
      if (tvClose == null) {
        id = R.id.tvClose;
        break missingId;
      }

      // The view under this ID must be an EditText or a subclass, since the assignment casts it
      // and would throw ClassCastException.
      EditText weigh = rootView.findViewById(R.id.weigh);
      if (weigh == null) {
        id = R.id.weigh;
        break missingId;
      }

      return new WeighDialogBinding((LinearLayout) rootView, density, img, imgB, imgType, imgView,
          tvClose, weigh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
