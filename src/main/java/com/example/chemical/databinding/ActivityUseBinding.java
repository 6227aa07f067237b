/*
 * Wraps the activity_use layout as a ViewBinding in the same way. inflate builds the tree and
 * passes its root to bind, which looks up each required child by id. Only if all are found does
 * bind hand them to the private constructor, which stores them as typed public final fields, and
 * getRoot returns the RelativeLayout root. The children include three RecyclerView fields, an
 * EditText and two Button fields. A returned binding never holds a null field, because bind throws
 * on the first id it cannot find.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Holds view references only; it keeps no other state and sets no adapters or listeners on any of
 * the views.
 */
public final class ActivityUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butNext;

  @NonNull
  public final Button butUpper;

  @NonNull
  public final TextView cabinetName;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView drop;

  /**
   * Typed as EditText, so the view under this id must be an EditText or a subclass for the lookup
   * in bind to succeed.
   */
  @NonNull
  public final EditText edCont;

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
  public final RelativeLayout reQuy;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerRgi;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RelativeLayout relCabinet;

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

  /**
   * Typed as TextView here, so any view under this id that extends TextView passes the lookup, a
   * Button included.
   */
  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView two;

  /**
   * Only bind calls this, after its null checks; adding a view needs a field, a parameter here, an
   * assignment below and an argument in bind's return, all kept in the same order.
   */
  private ActivityUseBinding(@NonNull RelativeLayout rootView, @NonNull Button butNext,
      @NonNull Button butUpper, @NonNull TextView cabinetName, @NonNull TextView deptName,
      @NonNull TextView drop, @NonNull EditText edCont, @NonNull ImageView image,
      @NonNull ImageView imageName, @NonNull ImageView imgOut, @NonNull RelativeLayout loggedIn,
      @NonNull TextView many, @NonNull TextView nowTime, @NonNull TextView one,
      @NonNull RelativeLayout reQuy, @NonNull RecyclerView recyclerLeft,
      @NonNull RecyclerView recyclerRgi, @NonNull RelativeLayout rel1,
      @NonNull RelativeLayout relCabinet, @NonNull LinearLayout rvPage,
      @NonNull RecyclerView rvUse, @NonNull TextView three, @NonNull TextView tvName,
      @NonNull TextView tvOutLogin, @NonNull TextView tvReturn, @NonNull TextView tvTitle,
      @NonNull TextView two) {
    this.rootView = rootView;
    this.butNext = butNext;
    this.butUpper = butUpper;
    this.cabinetName = cabinetName;
    this.deptName = deptName;
    this.drop = drop;
    this.edCont = edCont;
    this.image = image;
    this.imageName = imageName;
    this.imgOut = imgOut;
    this.loggedIn = loggedIn;
    this.many = many;
    this.nowTime = nowTime;
    this.one = one;
    this.reQuy = reQuy;
    this.recyclerLeft = recyclerLeft;
    this.recyclerRgi = recyclerRgi;
    this.rel1 = rel1;
    this.relCabinet = relCabinet;
    this.rvPage = rvPage;
    this.rvUse = rvUse;
    this.three = three;
    this.tvName = tvName;
    this.tvOutLogin = tvOutLogin;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
    this.two = two;
  }

  /**
   * Returns the view that was passed to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no LayoutParams from a parent.
   */
  @NonNull
  public static ActivityUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, as addView is called on it directly.
   */
  @NonNull
  public static ActivityUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that LayoutInflater returns the inflated root itself; the parent,
    // if given, only supplies LayoutParams, and attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Exits with id naming the first view not found; the return inside the block means the code
    // after it runs only on a miss.
    missingId: {
      // The order of lookups decides which missing view is reported: if both butNext and two were
      // absent, only butNext would be named.
      id = R.id.butNext;
      // findViewById searches the root and all its descendants and returns null for an absent id;
      // a view of the wrong class under this id throws ClassCastException rather than breaking
      // out.
      Button butNext = rootView.findViewById(id);
      if (butNext == null) {
        break missingId;
      }

      id = R.id.butUpper;
      Button butUpper = rootView.findViewById(id);
      if (butUpper == null) {
        break missingId;
      }

      id = R.id.cabinetName;
      TextView cabinetName = rootView.findViewById(id);
      if (cabinetName == null) {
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

      id = R.id.edCont;
      EditText edCont = rootView.findViewById(id);
      if (edCont == null) {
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

      id = R.id.reQuy;
      RelativeLayout reQuy = rootView.findViewById(id);
      if (reQuy == null) {
        break missingId;
      }

      id = R.id.recyclerLeft;
      RecyclerView recyclerLeft = rootView.findViewById(id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recyclerRgi;
      RecyclerView recyclerRgi = rootView.findViewById(id);
      if (recyclerRgi == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.relCabinet;
      RelativeLayout relCabinet = rootView.findViewById(id);
      if (relCabinet == null) {
        break missingId;
      }

      id = R.id.rvPage;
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
      TextView tvReturn = rootView.findViewById(id);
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

      // Casting rootView requires the bound root to be a RelativeLayout. The arguments must follow
      // the constructor's parameter order, which the compiler cannot enforce among neighbours of
      // the same type.
      return new ActivityUseBinding((RelativeLayout) rootView, butNext, butUpper, cabinetName,
          deptName, drop, edCont, image, imageName, imgOut, loggedIn, many, nowTime, one, reQuy,
          recyclerLeft, recyclerRgi, rel1, relCabinet, rvPage, rvUse, three, tvName, tvOutLogin,
          tvReturn, tvTitle, two);
    }
    // getResourceName yields the id's package:type/entry name for the message; bind and both
    // inflate methods fail with this exception and return no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
