/*
 * Wraps the views of the activity_query_details layout in typed, final fields. inflate builds the
 * layout, adds it to a parent when asked and passes the root to bind. bind looks up each required
 * id and returns a complete binding or throws with the name of the first absent id. The instance
 * keeps only these references, and getRoot hands back the top RelativeLayout.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

/**
 * Only bind can create an instance, through the private constructor, so every field is non-null
 * once an object exists.
 */
public final class ActivityQueryDetailsBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast; the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView drop;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final RelativeLayout loggedIn;

  @NonNull
  public final TextView many;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView produce;

  @NonNull
  public final RecyclerView recyclerViewListLeft;

  @NonNull
  public final RecyclerView recyclerViewListRight;

  @NonNull
  public final RelativeLayout rel1;

  /**
   * rvPage is a LinearLayout, unlike the three RecyclerView fields, so code using it can only
   * treat it as a plain container.
   */
  @NonNull
  public final LinearLayout rvPage;

  @NonNull
  public final RecyclerView rvUse;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView two;

  /**
   * Argument order must follow the call at the end of bind; many parameters share TextView, so a
   * swap would still compile but bind the wrong views.
   */
  private ActivityQueryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView category, @NonNull TextView drop, @NonNull ImageView image,
      @NonNull ImageView imageName, @NonNull ImageView imgOut, @NonNull RelativeLayout loggedIn,
      @NonNull TextView many, @NonNull TextView nowTime, @NonNull TextView one,
      @NonNull TextView produce, @NonNull RecyclerView recyclerViewListLeft,
      @NonNull RecyclerView recyclerViewListRight, @NonNull RelativeLayout rel1,
      @NonNull LinearLayout rvPage, @NonNull RecyclerView rvUse, @NonNull TextView three,
      @NonNull TextView tvName, @NonNull TextView tvOutLogin, @NonNull Button tvReturn,
      @NonNull TextView tvTitle, @NonNull TextView two) {
    this.rootView = rootView;
    this.category = category;
    this.drop = drop;
    this.image = image;
    this.imageName = imageName;
    this.imgOut = imgOut;
    this.loggedIn = loggedIn;
    this.many = many;
    this.nowTime = nowTime;
    this.one = one;
    this.produce = produce;
    this.recyclerViewListLeft = recyclerViewListLeft;
    this.recyclerViewListRight = recyclerViewListRight;
    this.rel1 = rel1;
    this.rvPage = rvPage;
    this.rvUse = rvUse;
    this.three = three;
    this.tvName = tvName;
    this.tvOutLogin = tvOutLogin;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added on the next lines when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_query_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityQueryDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // Example trace: if recyclerViewListRight is absent, every lookup before it succeeds, id
    // becomes R.id.recyclerViewListRight, and the break skips the remaining lookups with that id
    // kept for the message.
    missingId: {
      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.drop;
      TextView drop = rootView.findViewById(id);
      if (drop == null) {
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

      id = R.id.loggedIn;
      RelativeLayout loggedIn = rootView.findViewById(id);
      if (loggedIn == null) {
        break missingId;
      }

      id = R.id.many;
      TextView many = rootView.findViewById(id);
      if (many == null) {
        break missingId;
      }

      id = R.id.nowTime;
      TextView nowTime = rootView.findViewById(id);
      if (nowTime == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.produce;
      TextView produce = rootView.findViewById(id);
      if (produce == null) {
        break missingId;
      }

      id = R.id.recyclerViewListLeft;
      RecyclerView recyclerViewListLeft = rootView.findViewById(id);
      if (recyclerViewListLeft == null) {
        break missingId;
      }

      id = R.id.recyclerViewListRight;
      RecyclerView recyclerViewListRight = rootView.findViewById(id);
      if (recyclerViewListRight == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.rvPage;
      // Fetched as LinearLayout; an element of another class under this id throws
      // ClassCastException here instead of reaching the missing-id path.
      LinearLayout rvPage = rootView.findViewById(id);
      if (rvPage == null) {
        break missingId;
      }

      id = R.id.rvUse;
      RecyclerView rvUse = rootView.findViewById(id);
      if (rvUse == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = rootView.findViewById(id);
      if (three == null) {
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

      id = R.id.two;
      TextView two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the RelativeLayout cast of rootView comes last,
      // so a wrong root class surfaces as ClassCastException, not as a missing id.
      return new ActivityQueryDetailsBinding((RelativeLayout) rootView, category, drop, image,
          imageName, imgOut, loggedIn, many, nowTime, one, produce, recyclerViewListLeft,
          recyclerViewListRight, rel1, rvPage, rvUse, three, tvName, tvOutLogin, tvReturn, tvTitle,
          two);
    }
    // The message carries the package:id/name form from getResourceName, so the trace above yields
    // a name ending in id/recyclerViewListRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
