/*
 * Gives typed access to the fourteen child views of the item_use_ledger layout, plus its
 * RelativeLayout root. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. bind resolves every view by ID in a fixed order and
 * constructs the object only after all are found. A layout change that drops or retypes one of
 * these IDs therefore fails at bind time rather than later when a field is used. Every public
 * field is final, so the binding never changes once it is built.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemUseLedgerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backUser;

  @NonNull
  public final TextView backUserName;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final TextView createByName;

  @NonNull
  public final LinearLayout lintc;

  @NonNull
  public final TextView outOneUserName;

  @NonNull
  public final TextView returnTime;

  @NonNull
  public final TextView returnTimeTwo;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final TextView tagCode;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView useStatus;

  @NonNull
  public final TextView wholeBottle;

  private ItemUseLedgerBinding(@NonNull RelativeLayout rootView, @NonNull TextView backUser,
      @NonNull TextView backUserName, @NonNull TextView chemicalName, @NonNull TextView collectTime,
      @NonNull TextView createByName, @NonNull LinearLayout lintc, @NonNull TextView outOneUserName,
      @NonNull TextView returnTime, @NonNull TextView returnTimeTwo, @NonNull TextView surplus,
      @NonNull TextView tagCode, @NonNull TextView times, @NonNull TextView useStatus,
      @NonNull TextView wholeBottle) {
    this.rootView = rootView;
    this.backUser = backUser;
    this.backUserName = backUserName;
    this.chemicalName = chemicalName;
    this.collectTime = collectTime;
    this.createByName = createByName;
    this.lintc = lintc;
    this.outOneUserName = outOneUserName;
    this.returnTime = returnTime;
    this.returnTimeTwo = returnTimeTwo;
    this.surplus = surplus;
    this.tagCode = tagCode;
    this.times = times;
    this.useStatus = useStatus;
    this.wholeBottle = wholeBottle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller becomes responsible for placing getRoot()
    // in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root layout params suited to the
    // parent while still returning the layout root itself, which bind requires. Attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_use_ledger, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseLedgerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each stores its ID first, so the exception names the
    // earliest missing view. For example, if both returnTime and useStatus are absent, the loop
    // stops at returnTime and useStatus is never checked.
    missingId: {
      id = R.id.backUser;
      TextView backUser = rootView.findViewById(id);
      if (backUser == null) {
        break missingId;
      }

      id = R.id.backUserName;
      TextView backUserName = rootView.findViewById(id);
      if (backUserName == null) {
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

      id = R.id.createByName;
      TextView createByName = rootView.findViewById(id);
      if (createByName == null) {
        break missingId;
      }

      id = R.id.lintc;
      // findViewById is generic, so the declared LinearLayout type is enforced by an implicit
      // cast; a view with this ID of another type throws ClassCastException.
      LinearLayout lintc = rootView.findViewById(id);
      if (lintc == null) {
        break missingId;
      }

      id = R.id.outOneUserName;
      TextView outOneUserName = rootView.findViewById(id);
      if (outOneUserName == null) {
        break missingId;
      }

      id = R.id.returnTime;
      TextView returnTime = rootView.findViewById(id);
      if (returnTime == null) {
        break missingId;
      }

      id = R.id.returnTimeTwo;
      TextView returnTimeTwo = rootView.findViewById(id);
      if (returnTimeTwo == null) {
        break missingId;
      }

      id = R.id.surplus;
      TextView surplus = rootView.findViewById(id);
      if (surplus == null) {
        break missingId;
      }

      id = R.id.tagCode;
      TextView tagCode = rootView.findViewById(id);
      if (tagCode == null) {
        break missingId;
      }

      id = R.id.times;
      TextView times = rootView.findViewById(id);
      if (times == null) {
        break missingId;
      }

      id = R.id.useStatus;
      TextView useStatus = rootView.findViewById(id);
      if (useStatus == null) {
        break missingId;
      }

      id = R.id.wholeBottle;
      TextView wholeBottle = rootView.findViewById(id);
      if (wholeBottle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new ItemUseLedgerBinding((RelativeLayout) rootView, backUser, backUserName,
          chemicalName, collectTime, createByName, lintc, outOneUserName, returnTime,
          returnTimeTwo, surplus, tagCode, times, useStatus, wholeBottle);
    }
    // Only reached through a break, when id holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
