/*
 * Wraps the views of the activity_processed layout so code can reach them through typed fields
 * instead of repeated lookups. A caller gets an instance either from inflate, which builds the
 * layout from resources and hands its root to bind, or from bind directly with a view that already
 * holds the layout. bind looks up each required id under that view, stops at the first one that is
 * absent and throws with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor. The object keeps no other state, and getRoot returns the top view for
 * placing on screen.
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
 * Implements ViewBinding, whose one required method is getRoot; every field is final and set once
 * in the constructor, so an instance never changes after bind returns it.
 */
public final class ActivityProcessedBinding implements ViewBinding {
  /**
   * The layout's top view; bind receives it as a plain View and casts it, so the layout's root
   * element must be a RelativeLayout or bind throws ClassCastException even after all lookups have
   * passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view that bind found under the id of the same name; because
   * the constructor is private and only bind calls it, none of them is ever null in a built
   * instance.
   */
  @NonNull
  public final TextView alarmType;

  @NonNull
  public final TextView belongName;

  @NonNull
  public final TextView cabinetName;

  @NonNull
  public final TextView chemicalCode;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final TextView collectTimeAging;

  @NonNull
  public final TextView collectUserName;

  @NonNull
  public final TextView dStatus;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView handleNotes;

  @NonNull
  public final TextView handlePerson;

  @NonNull
  public final TextView handleTime;

  /**
   * Each field's type must match the class of its element in the layout: findViewById takes its
   * return type from the assignment in bind, so an element of another class fails there with
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageName;

  @NonNull
  public final ImageView imgOut;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lingOne;

  @NonNull
  public final LinearLayout lingTwo;

  @NonNull
  public final LinearLayout lingVi;

  @NonNull
  public final LinearLayout lint3;

  @NonNull
  public final RelativeLayout loggedIn;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView normsNum;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final TextView operationPerson;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView processing;

  @NonNull
  public final RelativeLayout rel1;

  /**
   * revert and tvReturn are typed Button even though the latter carries a tv prefix; changing
   * either element in the layout to a plain TextView means changing the field type here and the
   * lookup in bind together.
   */
  @NonNull
  public final Button revert;

  @NonNull
  public final RelativeLayout rlAndle;

  @NonNull
  public final RelativeLayout rlBelong;

  @NonNull
  public final RelativeLayout rlBelongTow;

  /**
   * This class attaches no adapter to the three RecyclerView fields; code holding the binding must
   * set one after bind returns before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvProcessed;

  @NonNull
  public final RecyclerView rvUse;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView subName;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final TextView titleDeptName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final TextView tvProc;

  @NonNull
  public final Button tvReturn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView typeMsg;

  @NonNull
  public final TextView warnContent;

  @NonNull
  public final TextView warnTime;

  @NonNull
  public final TextView yStatus;

  /**
   * Private so that bind is the only way in, which keeps the non-null promise of each field.
   * Parameter order must match the argument list at the end of bind, because many neighbours share
   * TextView and a swap would still compile but wire the wrong view to a field.
   */
  private ActivityProcessedBinding(@NonNull RelativeLayout rootView, @NonNull TextView alarmType,
      @NonNull TextView belongName, @NonNull TextView cabinetName, @NonNull TextView chemicalCode,
      @NonNull TextView chemicalName, @NonNull TextView collectTime,
      @NonNull TextView collectTimeAging, @NonNull TextView collectUserName,
      @NonNull TextView dStatus, @NonNull TextView deptName, @NonNull TextView handleNotes,
      @NonNull TextView handlePerson, @NonNull TextView handleTime, @NonNull ImageView image,
      @NonNull ImageView imageName, @NonNull ImageView imgOut, @NonNull LinearLayout lin1,
      @NonNull LinearLayout lin2, @NonNull LinearLayout lingOne, @NonNull LinearLayout lingTwo,
      @NonNull LinearLayout lingVi, @NonNull LinearLayout lint3,
      @NonNull RelativeLayout loggedIn, @NonNull TextView msg, @NonNull TextView normsNum,
      @NonNull TextView nowTime, @NonNull TextView operationPerson, @NonNull TextView position,
      @NonNull TextView processing, @NonNull RelativeLayout rel1, @NonNull Button revert,
      @NonNull RelativeLayout rlAndle, @NonNull RelativeLayout rlBelong,
      @NonNull RelativeLayout rlBelongTow, @NonNull RecyclerView rvProcessed,
      @NonNull RecyclerView rvUse, @NonNull RecyclerView rvView, @NonNull TextView subName,
      @NonNull TextView surplus, @NonNull TextView titleDeptName, @NonNull TextView tvName,
      @NonNull TextView tvOutLogin, @NonNull TextView tvProc, @NonNull Button tvReturn,
      @NonNull TextView tvTitle, @NonNull TextView typeMsg, @NonNull TextView warnContent,
      @NonNull TextView warnTime, @NonNull TextView yStatus) {
    this.rootView = rootView;
    this.alarmType = alarmType;
    this.belongName = belongName;
    this.cabinetName = cabinetName;
    this.chemicalCode = chemicalCode;
    this.chemicalName = chemicalName;
    this.collectTime = collectTime;
    this.collectTimeAging = collectTimeAging;
    this.collectUserName = collectUserName;
    this.dStatus = dStatus;
    this.deptName = deptName;
    this.handleNotes = handleNotes;
    this.handlePerson = handlePerson;
    this.handleTime = handleTime;
    this.image = image;
    this.imageName = imageName;
    this.imgOut = imgOut;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lingOne = lingOne;
    this.lingTwo = lingTwo;
    this.lingVi = lingVi;
    this.lint3 = lint3;
    this.loggedIn = loggedIn;
    this.msg = msg;
    this.normsNum = normsNum;
    this.nowTime = nowTime;
    this.operationPerson = operationPerson;
    this.position = position;
    this.processing = processing;
    this.rel1 = rel1;
    this.revert = revert;
    this.rlAndle = rlAndle;
    this.rlBelong = rlBelong;
    this.rlBelongTow = rlBelongTow;
    this.rvProcessed = rvProcessed;
    this.rvUse = rvUse;
    this.rvView = rvView;
    this.subName = subName;
    this.surplus = surplus;
    this.titleDeptName = titleDeptName;
    this.tvName = tvName;
    this.tvOutLogin = tvOutLogin;
    this.tvProc = tvProc;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
    this.typeMsg = typeMsg;
    this.warnContent = warnContent;
    this.warnTime = warnTime;
    this.yStatus = yStatus;
  }

  /**
   * Returns the same root instance on every call, the one bind cast and stored, never a new or
   * copied view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must place it, for example as a screen's content view.
   */
  @NonNull
  public static ActivityProcessedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false lets the inflater build layout params for the root from
    // the parent's type without adding it; adding, when asked, happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_processed, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // one-argument overload always passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already inside parent;
    // the caller gets an exception, never a partly filled binding.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as well as the one from inflate. Lookups search rootView and
   * all its descendants, so ids nested at any depth count, and they run in the fixed order below,
   * which decides which id is reported when several are absent.
   */
  @NonNull
  public static ActivityProcessedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    // Example trace: with belongName absent from the layout, the alarmType lookup succeeds, id
    // becomes R.id.belongName, findViewById returns null and the break skips every later lookup,
    // so id still holds R.id.belongName at the throw.
    missingId: {
      // id is assigned before each lookup, never after, so at a break it names the lookup that
      // just failed rather than the one before it.
      id = R.id.alarmType;
      TextView alarmType = rootView.findViewById(id);
      if (alarmType == null) {
        break missingId;
      }

      id = R.id.belongName;
      TextView belongName = rootView.findViewById(id);
      if (belongName == null) {
        break missingId;
      }

      id = R.id.cabinetName;
      TextView cabinetName = rootView.findViewById(id);
      if (cabinetName == null) {
        break missingId;
      }

      id = R.id.chemicalCode;
      TextView chemicalCode = rootView.findViewById(id);
      if (chemicalCode == null) {
        break missingId;
      }

      id = R.id.chemicalName;
      TextView chemicalName = rootView.findViewById(id);
      if (chemicalName == null) {
        break missingId;
      }

      id = R.id.collectTime;
      TextView collectTime = rootView.findViewById(id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.collectTimeAging;
      TextView collectTimeAging = rootView.findViewById(id);
      if (collectTimeAging == null) {
        break missingId;
      }

      id = R.id.collectUserName;
      TextView collectUserName = rootView.findViewById(id);
      if (collectUserName == null) {
        break missingId;
      }

      id = R.id.dStatus;
      TextView dStatus = rootView.findViewById(id);
      if (dStatus == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.handleNotes;
      TextView handleNotes = rootView.findViewById(id);
      if (handleNotes == null) {
        break missingId;
      }

      id = R.id.handlePerson;
      TextView handlePerson = rootView.findViewById(id);
      if (handlePerson == null) {
        break missingId;
      }

      id = R.id.handleTime;
      TextView handleTime = rootView.findViewById(id);
      if (handleTime == null) {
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

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lingOne;
      LinearLayout lingOne = rootView.findViewById(id);
      if (lingOne == null) {
        break missingId;
      }

      id = R.id.lingTwo;
      LinearLayout lingTwo = rootView.findViewById(id);
      if (lingTwo == null) {
        break missingId;
      }

      id = R.id.lingVi;
      LinearLayout lingVi = rootView.findViewById(id);
      if (lingVi == null) {
        break missingId;
      }

      id = R.id.lint3;
      LinearLayout lint3 = rootView.findViewById(id);
      if (lint3 == null) {
        break missingId;
      }

      // Container views such as this RelativeLayout are checked exactly like the text fields; a
      // missing container aborts binding even if all its children exist elsewhere in the tree.
      id = R.id.loggedIn;
      RelativeLayout loggedIn = rootView.findViewById(id);
      if (loggedIn == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.normsNum;
      TextView normsNum = rootView.findViewById(id);
      if (normsNum == null) {
        break missingId;
      }

      id = R.id.nowTime;
      TextView nowTime = rootView.findViewById(id);
      if (nowTime == null) {
        break missingId;
      }

      id = R.id.operationPerson;
      TextView operationPerson = rootView.findViewById(id);
      if (operationPerson == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.processing;
      TextView processing = rootView.findViewById(id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.revert;
      Button revert = rootView.findViewById(id);
      if (revert == null) {
        break missingId;
      }

      id = R.id.rlAndle;
      RelativeLayout rlAndle = rootView.findViewById(id);
      if (rlAndle == null) {
        break missingId;
      }

      id = R.id.rlBelong;
      RelativeLayout rlBelong = rootView.findViewById(id);
      if (rlBelong == null) {
        break missingId;
      }

      id = R.id.rlBelongTow;
      RelativeLayout rlBelongTow = rootView.findViewById(id);
      if (rlBelongTow == null) {
        break missingId;
      }

      id = R.id.rvProcessed;
      RecyclerView rvProcessed = rootView.findViewById(id);
      if (rvProcessed == null) {
        break missingId;
      }

      id = R.id.rvUse;
      RecyclerView rvUse = rootView.findViewById(id);
      if (rvUse == null) {
        break missingId;
      }

      id = R.id.rvView;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.subName;
      TextView subName = rootView.findViewById(id);
      if (subName == null) {
        break missingId;
      }

      id = R.id.surplus;
      TextView surplus = rootView.findViewById(id);
      if (surplus == null) {
        break missingId;
      }

      id = R.id.titleDeptName;
      TextView titleDeptName = rootView.findViewById(id);
      if (titleDeptName == null) {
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

      id = R.id.tvProc;
      TextView tvProc = rootView.findViewById(id);
      if (tvProc == null) {
        break missingId;
      }

      // tvReturn is looked up as a Button; if its layout element is not a Button, this assignment
      // throws ClassCastException, which bypasses the missingId path and its message.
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

      id = R.id.typeMsg;
      TextView typeMsg = rootView.findViewById(id);
      if (typeMsg == null) {
        break missingId;
      }

      id = R.id.warnContent;
      TextView warnContent = rootView.findViewById(id);
      if (warnContent == null) {
        break missingId;
      }

      id = R.id.warnTime;
      TextView warnTime = rootView.findViewById(id);
      if (warnTime == null) {
        break missingId;
      }

      id = R.id.yStatus;
      TextView yStatus = rootView.findViewById(id);
      if (yStatus == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView happens here,
      // last, so a root of the wrong class is reported as ClassCastException, not as a missing
      // view.
      return new ActivityProcessedBinding((RelativeLayout) rootView, alarmType, belongName,
          cabinetName, chemicalCode, chemicalName, collectTime, collectTimeAging, collectUserName,
          dStatus, deptName, handleNotes, handlePerson, handleTime, image, imageName, imgOut, lin1,
          lin2, lingOne, lingTwo, lingVi, lint3, loggedIn, msg, normsNum, nowTime, operationPerson,
          position, processing, rel1, revert, rlAndle, rlBelong, rlBelongTow, rvProcessed, rvUse,
          rvView, subName, surplus, titleDeptName, tvName, tvOutLogin, tvProc, tvReturn, tvTitle,
          typeMsg, warnContent, warnTime, yStatus);
    }
    // getResourceName returns the full package:type/entry form, so the belongName trace above ends
    // with a message whose name part reads id/belongName after the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind hand back a complete binding or
    // nothing; callers that can live without the layout must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
