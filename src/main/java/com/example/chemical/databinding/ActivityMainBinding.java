/*
 * Holds typed references to every view with an ID that this binding looks up in the activity_main
 * layout, so callers reach them as final fields instead of calling findViewById themselves.
 * Creation runs one way: either inflate builds the view tree from R.layout.activity_main and hands
 * its root to bind, or a caller passes an existing root straight to bind. bind resolves each ID in
 * a fixed order, stops at the first one it cannot find and throws, and otherwise passes all the
 * views to the private constructor, so an instance never exists with a null field. The view with
 * ID inc is wrapped in its own LayoutAllUiBinding rather than kept as a raw view.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Immutable once built: every field is final and assigned only in the private constructor, which
 * only bind calls.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed root to LinearLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addChemicals;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgB;

  @NonNull
  public final ImageView imgC;

  @NonNull
  public final ImageView imgD;

  @NonNull
  public final ImageView imgE;

  @NonNull
  public final ImageView imgF;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Nested binding for the included layout under ID inc, built by LayoutAllUiBinding.bind on the
   * view found with that ID; its views are reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final LayoutAllUiBinding inc;

  @NonNull
  public final RelativeLayout reCla;

  @NonNull
  public final RelativeLayout reDis;

  @NonNull
  public final RelativeLayout reInq;

  @NonNull
  public final RelativeLayout reLedger;

  @NonNull
  public final RelativeLayout reRet;

  @NonNull
  public final RelativeLayout reSto;

  @NonNull
  public final RecyclerView relView;

  @NonNull
  public final RelativeLayout rlDem;

  @NonNull
  public final RelativeLayout rlLedger;

  @NonNull
  public final RelativeLayout rlWarning;

  @NonNull
  public final TextView subName;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView tvNoName;

  @NonNull
  public final TextView versionName;

  /**
   * Stores each argument unchanged; callers must already have checked that every view is non-null,
   * which bind does before calling.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addChemicals,
      @NonNull ImageView imgA, @NonNull ImageView imgB, @NonNull ImageView imgC,
      @NonNull ImageView imgD, @NonNull ImageView imgE, @NonNull ImageView imgF,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull LayoutAllUiBinding inc,
      @NonNull RelativeLayout reCla, @NonNull RelativeLayout reDis, @NonNull RelativeLayout reInq,
      @NonNull RelativeLayout reLedger, @NonNull RelativeLayout reRet, @NonNull RelativeLayout reSto,
      @NonNull RecyclerView relView, @NonNull RelativeLayout rlDem, @NonNull RelativeLayout rlLedger,
      @NonNull RelativeLayout rlWarning, @NonNull TextView subName, @NonNull TextView test,
      @NonNull TextView tvNoName, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.addChemicals = addChemicals;
    this.imgA = imgA;
    this.imgB = imgB;
    this.imgC = imgC;
    this.imgD = imgD;
    this.imgE = imgE;
    this.imgF = imgF;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.inc = inc;
    this.reCla = reCla;
    this.reDis = reDis;
    this.reInq = reInq;
    this.reLedger = reLedger;
    this.reRet = reRet;
    this.reSto = reSto;
    this.relView = relView;
    this.rlDem = rlDem;
    this.rlLedger = rlLedger;
    this.rlWarning = rlWarning;
    this.subName = subName;
    this.test = test;
    this.tvNoName = tvNoName;
    this.versionName = versionName;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the view an activity would set
   * as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach; the root then gets no layout parameters
   * from a parent until it is added somewhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and adds the root by hand only when attachToParent is
   * true, so the returned binding's root is always the layout's own root view and not the parent.
   * Passing a non-null parent still lets the inflater build layout parameters suited to it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID with findViewById on rootView, which searches the root and its
   * descendants. A view whose actual class does not match its cast throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; it is set before each search so that after a break it still
    // names the view that was not found.
    int id;
    // Every lookup breaks out of this labelled block on null, skipping the constructor call and
    // falling through to the error; only a complete set of views reaches the return.
    missingId: {
      id = R.id.addChemicals;
      RelativeLayout addChemicals = (RelativeLayout) rootView.findViewById(id);
      if (addChemicals == null) {
        break missingId;
      }

      id = R.id.imgA;
      ImageView imgA = (ImageView) rootView.findViewById(id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.imgB;
      ImageView imgB = (ImageView) rootView.findViewById(id);
      if (imgB == null) {
        break missingId;
      }

      id = R.id.imgC;
      ImageView imgC = (ImageView) rootView.findViewById(id);
      if (imgC == null) {
        break missingId;
      }

      id = R.id.imgD;
      ImageView imgD = (ImageView) rootView.findViewById(id);
      if (imgD == null) {
        break missingId;
      }

      id = R.id.imgE;
      ImageView imgE = (ImageView) rootView.findViewById(id);
      if (imgE == null) {
        break missingId;
      }

      id = R.id.imgF;
      ImageView imgF = (ImageView) rootView.findViewById(id);
      if (imgF == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = (ImageView) rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = (ImageView) rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      // Found as a plain View because only its binding is kept; a null here is reported like any
      // other missing ID before the nested bind is attempted.
      id = R.id.inc;
      View inc = rootView.findViewById(id);
      if (inc == null) {
        break missingId;
      }
      LayoutAllUiBinding binding_inc = LayoutAllUiBinding.bind(inc);

      id = R.id.reCla;
      RelativeLayout reCla = (RelativeLayout) rootView.findViewById(id);
      if (reCla == null) {
        break missingId;
      }

      id = R.id.reDis;
      RelativeLayout reDis = (RelativeLayout) rootView.findViewById(id);
      if (reDis == null) {
        break missingId;
      }

      id = R.id.reInq;
      RelativeLayout reInq = (RelativeLayout) rootView.findViewById(id);
      if (reInq == null) {
        break missingId;
      }

      id = R.id.reLedger;
      RelativeLayout reLedger = (RelativeLayout) rootView.findViewById(id);
      if (reLedger == null) {
        break missingId;
      }

      id = R.id.reRet;
      RelativeLayout reRet = (RelativeLayout) rootView.findViewById(id);
      if (reRet == null) {
        break missingId;
      }

      id = R.id.reSto;
      RelativeLayout reSto = (RelativeLayout) rootView.findViewById(id);
      if (reSto == null) {
        break missingId;
      }

      id = R.id.relView;
      RecyclerView relView = (RecyclerView) rootView.findViewById(id);
      if (relView == null) {
        break missingId;
      }

      id = R.id.rlDem;
      RelativeLayout rlDem = (RelativeLayout) rootView.findViewById(id);
      if (rlDem == null) {
        break missingId;
      }

      id = R.id.rlLedger;
      RelativeLayout rlLedger = (RelativeLayout) rootView.findViewById(id);
      if (rlLedger == null) {
        break missingId;
      }

      id = R.id.rlWarning;
      RelativeLayout rlWarning = (RelativeLayout) rootView.findViewById(id);
      if (rlWarning == null) {
        break missingId;
      }

      id = R.id.subName;
      TextView subName = (TextView) rootView.findViewById(id);
      if (subName == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = (TextView) rootView.findViewById(id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tvNoName;
      TextView tvNoName = (TextView) rootView.findViewById(id);
      if (tvNoName == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = (TextView) rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since many parameters
      // share a type and a swap would still compile while binding the wrong views.
      return new ActivityMainBinding((LinearLayout) rootView, addChemicals, imgA, imgB, imgC, imgD,
          imgE, imgF, imgLeft, imgRight, binding_inc, reCla, reDis, reInq, reLedger, reRet, reSto,
          relView, rlDem, rlLedger, rlWarning, subName, test, tvNoName, versionName);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // names the view in readable text. With imgA and imgB both absent, imgA is checked first and
    // is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
