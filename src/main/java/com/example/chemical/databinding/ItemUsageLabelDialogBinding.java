/*
 * Gives typed access to the views of the item_usage_label_dialog layout, so callers read fields
 * instead of calling findViewById themselves. Both inflate methods end in bind, and bind can also
 * be handed a root that was inflated elsewhere. bind looks up all seven child views and only then
 * builds the instance, so every public field is non-null once an object exists.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemUsageLabelDialogBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView duration;

  /**
   * Typed as RelativeLayout, not ImageView, so image-specific calls will not compile against this
   * field.
   */
  @NonNull
  public final RelativeLayout imgDelete;

  @NonNull
  public final Spinner sPinner;

  @NonNull
  public final TextView spec;

  @NonNull
  public final TextView surplus;

  private ItemUsageLabelDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chemicalName, @NonNull TextView code, @NonNull TextView duration,
      @NonNull RelativeLayout imgDelete, @NonNull Spinner sPinner, @NonNull TextView spec,
      @NonNull TextView surplus) {
    this.rootView = rootView;
    this.chemicalName = chemicalName;
    this.code = code;
    this.duration = duration;
    this.imgDelete = imgDelete;
    this.sPinner = sPinner;
    this.spec = spec;
    this.surplus = surplus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsageLabelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container, and
    // the root stays detached until the caller adds getRoot() to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsageLabelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root rather
    // than the parent, which is what bind needs; the parent is still used to build matching layout
    // params.
    View root = inflater.inflate(R.layout.item_usage_label_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsageLabelDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID not found. For
    // example, if chemicalName is found but code is absent, id becomes R.id.code, the block exits,
    // and the exception below names that resource.
    missingId: {
      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      RelativeLayout imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.sPinner;
      Spinner sPinner = rootView.findViewById(id);
      if (sPinner == null) {
        break missingId;
      }

      id = R.id.spec;
      TextView spec = rootView.findViewById(id);
      if (spec == null) {
        break missingId;
      }

      id = R.id.surplus;
      TextView surplus = rootView.findViewById(id);
      if (surplus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, such as a view from another
      // layout.
      return new ItemUsageLabelDialogBinding((RelativeLayout) rootView, chemicalName, code,
          duration, imgDelete, sPinner, spec, surplus);
    }
    // getResourceName turns the numeric ID into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
