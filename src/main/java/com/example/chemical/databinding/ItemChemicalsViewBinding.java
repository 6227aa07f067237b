/*
 * Gives typed access to the item_chemicals_view layout: five TextViews, an ImageView and a Spinner
 * under a LinearLayout root. inflate creates the tree and passes its root to bind. bind resolves
 * the seven ids in order and fails on the first it cannot find, reporting that id by name. Each
 * field is a final reference to a view in that tree, set once in the constructor.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemChemicalsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView layers;

  /**
   * Looked up by R.id.net_content, not by a resource id matching the field name. Renaming the id
   * in the layout means changing the lookup in bind.
   */
  @NonNull
  public final TextView netContent;

  @NonNull
  public final TextView number;

  /**
   * The only Spinner in the layout. bind types the lookup as Spinner, so a view with this id of
   * another type fails with ClassCastException.
   */
  @NonNull
  public final Spinner sPinner;

  @NonNull
  public final TextView specifications;

  /**
   * Arguments arrive positionally from bind. Several are TextViews, so reordering them would
   * compile and bind the wrong views.
   */
  private ItemChemicalsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView chemicalName,
      @NonNull ImageView imgDelete, @NonNull TextView layers, @NonNull TextView netContent,
      @NonNull TextView number, @NonNull Spinner sPinner, @NonNull TextView specifications) {
    this.rootView = rootView;
    this.chemicalName = chemicalName;
    this.imgDelete = imgDelete;
    this.layers = layers;
    this.netContent = netContent;
    this.number = number;
    this.sPinner = sPinner;
    this.specifications = specifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChemicalsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChemicalsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root even when parent
    // is given.
    View root = inflater.inflate(R.layout.item_chemicals_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChemicalsViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, so the error can name it.
    int id;
    // Checked from chemicalName to specifications. With imgDelete and sPinner both absent, only
    // imgDelete is reported.
    missingId: {
      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layers;
      TextView layers = rootView.findViewById(id);
      if (layers == null) {
        break missingId;
      }

      id = R.id.net_content;
      TextView netContent = rootView.findViewById(id);
      if (netContent == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.sPinner;
      Spinner sPinner = rootView.findViewById(id);
      if (sPinner == null) {
        break missingId;
      }

      id = R.id.specifications;
      TextView specifications = rootView.findViewById(id);
      if (specifications == null) {
        break missingId;
      }

      return new ItemChemicalsViewBinding((LinearLayout) rootView, chemicalName, imgDelete, layers,
          netContent, number, sPinner, specifications);
    }
    // For a failed net_content lookup, the message ends with com.example.chemical:id/net_content,
    // not the field name netContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
