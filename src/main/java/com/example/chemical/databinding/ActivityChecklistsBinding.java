/*
 * Binds the views of the activity_checklists layout into typed, non-null fields so callers avoid
 * repeated lookups. Callers either inflate the layout through one of the inflate methods, which
 * inflate and then hand the new view to bind, or pass an already inflated view straight to bind.
 * bind resolves every id in turn and builds the instance only when all are present; otherwise it
 * throws, naming the first missing id. The root must be a RelativeLayout, and the fields are never
 * reassigned after construction.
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

public final class ActivityChecklistsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Every other field is a view found inside this
   * root by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final Button butReturn;

  @NonNull
  public final Button butUpper;

  @NonNull
  public final TextView deptName;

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
  public final RelativeLayout rel1;

  @NonNull
  public final LinearLayout rvPage;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutLogin;

  /**
   * tvReturn is typed as Button even though its prefix differs from butReturn. The assignment in
   * bind casts whatever view carries this id, so a non-Button element in the layout fails there
   * with ClassCastException.
   */
  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView two;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every argument
   * passed here has already been checked for null.
   */
  private ActivityChecklistsBinding(@NonNull RelativeLayout rootView, @NonNull Button butNext,
      @NonNull Button butReturn, @NonNull Button butUpper, @NonNull TextView deptName,
      @NonNull TextView drop, @NonNull ImageView image, @NonNull ImageView imageName,
      @NonNull ImageView imgOut, @NonNull RelativeLayout loggedIn, @NonNull TextView many,
      @NonNull TextView nowTime, @NonNull TextView one, @NonNull RelativeLayout rel1,
      @NonNull LinearLayout rvPage, @NonNull RecyclerView rvView, @NonNull TextView three,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvOutLogin,
      @NonNull Button tvReturn, @NonNull TextView tvTitle, @NonNull TextView two) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.butReturn = butReturn;
    this.butUpper = butUpper;
    this.deptName = deptName;
    this.drop = drop;
    this.image = image;
    this.imageName = imageName;
    this.imgOut = imgOut;
    this.loggedIn = loggedIn;
    this.many = many;
    this.nowTime = nowTime;
    this.one = one;
    this.rel1 = rel1;
    this.rvPage = rvPage;
    this.rvView = rvView;
    this.three = three;
    this.tvCount = tvCount;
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
  public static ActivityChecklistsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no parent to build LayoutParams
    // from and are dropped. Use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChecklistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent is only used to build
    // layout params and the returned view is the inflated root rather than the parent. The addView
    // below then does the attaching. A true flag with a null parent reaches parent.addView and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_checklists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChecklistsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break out of the labeled block, the
    // error below can name exactly the view that was absent.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. With both butNext and drop absent,
      // only butNext is reported.
      id = R.id.butNext;
      Button butNext = rootView.findViewById(id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.butReturn;
      Button butReturn = rootView.findViewById(id);
      if (butReturn == null) {
        break missingId;
      }

      id = R.id.butUpper;
      Button butUpper = rootView.findViewById(id);
      if (butUpper == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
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

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.rvPage;
      LinearLayout rvPage = rootView.findViewById(id);
      if (rvPage == null) {
        break missingId;
      }

      id = R.id.rvView;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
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

      // Reached only after all lookups pass. A root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-id error.
      return new ActivityChecklistsBinding((RelativeLayout) rootView, butNext, butReturn, butUpper,
          deptName, drop, image, imageName, imgOut, loggedIn, many, nowTime, one, rel1, rvPage,
          rvView, three, tvCount, tvName, tvOutLogin, tvReturn, tvTitle, two);
    }
    // Reached only through a break. getResourceName yields the qualified name, for example
    // com.example.chemical:id/butNext, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
