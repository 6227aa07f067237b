/*
 * Gives typed access to the 15 child views of the activity_demonstrate layout that are looked up
 * here, plus its top RelativeLayout. Both inflate methods create the view tree and pass it to
 * bind. bind looks each ID up in a fixed order and builds the binding only when all of them are
 * present; otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

/**
 * Final, with a private constructor, so bind is the only route to an instance and every public
 * field below is non-null once one exists.
 */
public final class ActivityDemonstrateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butSubscribe;

  @NonNull
  public final Button discard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final Button inventory;

  @NonNull
  public final RelativeLayout loggedIn;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final Button storage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button use;

  /**
   * Only bind calls this. Its argument order must line up with these parameters, since six are
   * Buttons and a swap would compile yet bind the wrong views.
   */
  private ActivityDemonstrateBinding(@NonNull RelativeLayout rootView, @NonNull Button butSubscribe,
      @NonNull Button discard, @NonNull ImageView image, @NonNull ImageView imageName,
      @NonNull ImageView imgOut, @NonNull Button inventory, @NonNull RelativeLayout loggedIn,
      @NonNull TextView nowTime, @NonNull RelativeLayout rel1, @NonNull Button storage,
      @NonNull TextView tvName, @NonNull TextView tvOutLogin, @NonNull Button tvReturn,
      @NonNull TextView tvTitle, @NonNull Button use) {
    this.rootView = rootView;
    this.butSubscribe = butSubscribe;
    this.discard = discard;
    this.image = image;
    this.imageName = imageName;
    this.imgOut = imgOut;
    this.inventory = inventory;
    this.loggedIn = loggedIn;
    this.nowTime = nowTime;
    this.rel1 = rel1;
    this.storage = storage;
    this.tvName = tvName;
    this.tvOutLogin = tvOutLogin;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
    this.use = use;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemonstrateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no LayoutParams from a container; the caller
    // supplies them when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemonstrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own RelativeLayout, which bind casts.
    // Attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_demonstrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemonstrateBinding bind(@NonNull View rootView) {
    int id;
    // id outlives this block, so after a break it still names the failed lookup. The first absent
    // ID in lookup order wins: for example, a layout lacking discard stops at the second lookup
    // with id equal to R.id.discard.
    missingId: {
      id = R.id.butSubscribe;
      Button butSubscribe = rootView.findViewById(id);
      if (butSubscribe == null) {
        break missingId;
      }

      id = R.id.discard;
      Button discard = rootView.findViewById(id);
      if (discard == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageName;
      ImageView imageName = rootView.findViewById(id);
      if (imageName == null) {
        break missingId;
      }

      id = R.id.imgOut;
      ImageView imgOut = rootView.findViewById(id);
      if (imgOut == null) {
        break missingId;
      }

      id = R.id.inventory;
      Button inventory = rootView.findViewById(id);
      if (inventory == null) {
        break missingId;
      }

      id = R.id.loggedIn;
      RelativeLayout loggedIn = rootView.findViewById(id);
      if (loggedIn == null) {
        break missingId;
      }

      id = R.id.nowTime;
      TextView nowTime = rootView.findViewById(id);
      if (nowTime == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.storage;
      Button storage = rootView.findViewById(id);
      if (storage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOutLogin;
      TextView tvOutLogin = rootView.findViewById(id);
      if (tvOutLogin == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      Button tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.use;
      Button use = rootView.findViewById(id);
      if (use == null) {
        break missingId;
      }

      // The cast assumes the passed root is a RelativeLayout; any other root type fails with
      // ClassCastException, even when all child IDs were found.
      return new ActivityDemonstrateBinding((RelativeLayout) rootView, butSubscribe, discard, image,
          imageName, imgOut, inventory, loggedIn, nowTime, rel1, storage, tvName, tvOutLogin,
          tvReturn, tvTitle, use);
    }
    // Only reached via a break. The numeric ID is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
