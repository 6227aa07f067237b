/*
 * Inflates the img_dialogs layout, or wraps a view inflated from it, and binds its single
 * ImageView. bind finds imgs before calling the private constructor and throws a
 * NullPointerException naming the id if it is absent. getRoot returns the LinearLayout that
 * contains it.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ImgDialogsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgs;

  private ImgDialogsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgs) {
    this.rootView = rootView;
    this.imgs = imgs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no layout params and the
    // caller attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_dialogs, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgDialogsBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.imgs;
      // findViewById also checks the root itself, so a root that carries the imgs id is found too,
      // then fails the LinearLayout cast below.
      ImageView imgs = rootView.findViewById(id);
      if (imgs == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout, otherwise this throws
      // ClassCastException.
      return new ImgDialogsBinding((LinearLayout) rootView, imgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
