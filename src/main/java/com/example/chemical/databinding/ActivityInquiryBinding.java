/*
 * Gives typed, non-null access to the nineteen views of the activity_inquiry layout, including two
 * RecyclerViews and a SwipeViewPager from the com.example.chemical.weidith package. inflate builds
 * the tree from the layout, optionally attaches it to a parent, and passes the root to bind. bind
 * checks each ID in a fixed order and either constructs the binding from all nineteen views or
 * throws naming the first missing one. Every field is final, so the binding keeps the same views
 * for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;
import com.example.chemical.weidith.SwipeViewPager;

public final class ActivityInquiryBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the root passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butOpen;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imgE;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final RelativeLayout logIn;

  @NonNull
  public final RelativeLayout loggedIn;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final RecyclerView recyclerViewListLeft;

  @NonNull
  public final RecyclerView recyclerViewListRight;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relOne;

  @NonNull
  public final SwipeViewPager swipePagerView;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind, which calls this once every view has been found.
   */
  private ActivityInquiryBinding(@NonNull RelativeLayout rootView, @NonNull Button butOpen,
      @NonNull TextView deptName, @NonNull ImageView image, @NonNull ImageView imageName,
      @NonNull ImageView imgE, @NonNull ImageView imgOut, @NonNull RelativeLayout logIn,
      @NonNull RelativeLayout loggedIn, @NonNull TextView nowTime,
      @NonNull RecyclerView recyclerViewListLeft, @NonNull RecyclerView recyclerViewListRight,
      @NonNull RelativeLayout rel1, @NonNull RelativeLayout relOne,
      @NonNull SwipeViewPager swipePagerView, @NonNull TextView tvLogin, @NonNull TextView tvName,
      @NonNull TextView tvOutLogin, @NonNull Button tvReturn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.butOpen = butOpen;
    this.deptName = deptName;
    this.image = image;
    this.imageName = imageName;
    this.imgE = imgE;
    this.imgOut = imgOut;
    this.logIn = logIn;
    this.loggedIn = loggedIn;
    this.nowTime = nowTime;
    this.recyclerViewListLeft = recyclerViewListLeft;
    this.recyclerViewListRight = recyclerViewListRight;
    this.rel1 = rel1;
    this.relOne = relOne;
    this.swipePagerView = swipePagerView;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvOutLogin = tvOutLogin;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the root then carries no LayoutParams from a
   * parent.
   */
  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because it receives addView; with false
   * the parent only lends LayoutParams to the root.
   */
  @NonNull
  public static ActivityInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root instead of the parent; with true, bind
    // would get the parent and search the wrong tree.
    View root = inflater.inflate(R.layout.activity_inquiry, parent, false);
    // Attaching after inflation still adds the root to the parent, yet the binding is built from
    // the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent ID, or with ClassCastException if a
   * found view or the root is not of the declared class.
   */
  @NonNull
  public static ActivityInquiryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the error can name the first missing view.
    int id;
    // Breaking out of this block skips the return and reaches the throw with id set to the failed
    // lookup. Each lookup searches the root and its descendants and takes the first match, so with
    // a duplicated ID the first view found wins.
    missingId: {
      id = R.id.butOpen;
      Button butOpen = rootView.findViewById(id);
      if (butOpen == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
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

      id = R.id.imgE;
      ImageView imgE = rootView.findViewById(id);
      if (imgE == null) {
        break missingId;
      }

      id = R.id.imgOut;
      ImageView imgOut = rootView.findViewById(id);
      if (imgOut == null) {
        break missingId;
      }

      id = R.id.logIn;
      RelativeLayout logIn = rootView.findViewById(id);
      if (logIn == null) {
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

      // Both lists are looked up separately; a layout that drops either one fails here, left list
      // first.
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

      id = R.id.relOne;
      RelativeLayout relOne = rootView.findViewById(id);
      if (relOne == null) {
        break missingId;
      }

      // The result is assigned to SwipeViewPager, so a view under this ID of any other class
      // throws ClassCastException at this line.
      id = R.id.swipePagerView;
      SwipeViewPager swipePagerView = rootView.findViewById(id);
      if (swipePagerView == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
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

      // tvReturn must be a Button in this layout, since the lookup is assigned to a Button.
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

      // Reached only after all nineteen lookups succeed; the root must be a RelativeLayout or the
      // cast throws.
      return new ActivityInquiryBinding((RelativeLayout) rootView, butOpen, deptName, image,
          imageName, imgE, imgOut, logIn, loggedIn, nowTime, recyclerViewListLeft,
          recyclerViewListRight, rel1, relOne, swipePagerView, tvLogin, tvName, tvOutLogin, tvReturn,
          tvTitle);
    }
    // Resolves the failed numeric ID to a readable package:id/entry name, such as one ending in
    // id/butOpen if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown even though the root itself is non-null; the message names only the first missing
    // view, so later missing ones appear one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
