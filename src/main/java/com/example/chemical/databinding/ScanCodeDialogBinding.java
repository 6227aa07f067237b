/*
 * Collects the seventeen child views of the scan_code_dialog layout, one Button and sixteen
 * TextViews, together with its LinearLayout root. A caller gets an instance from either inflate
 * overload or from bind on an already inflated root. Both inflate paths end in bind, which looks
 * up the IDs one by one in field order and builds the object only if none is missing. Otherwise it
 * throws NullPointerException naming the first absent ID. Each field is final and set once, so the
 * binding stays tied to the single tree it was bound from.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ScanCodeDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands out this exact view, the one passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView belongName;

  @NonNull
  public final Button butClos;

  @NonNull
  public final TextView casNum;

  @NonNull
  public final TextView chemicalCategoryName;

  @NonNull
  public final TextView chemicalLevelName;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView specNum;

  @NonNull
  public final TextView statusStr;

  @NonNull
  public final TextView storageLocation;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final TextView tagCode;

  @NonNull
  public final TextView tvMsds;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView useName;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ScanCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView belongName,
      @NonNull Button butClos, @NonNull TextView casNum, @NonNull TextView chemicalCategoryName,
      @NonNull TextView chemicalLevelName, @NonNull TextView chemicalName,
      @NonNull TextView collectTime, @NonNull TextView expireTime, @NonNull TextView specNum,
      @NonNull TextView statusStr, @NonNull TextView storageLocation, @NonNull TextView surplus,
      @NonNull TextView tagCode, @NonNull TextView tvMsds, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull TextView useName) {
    this.rootView = rootView;
    this.belongName = belongName;
    this.butClos = butClos;
    this.casNum = casNum;
    this.chemicalCategoryName = chemicalCategoryName;
    this.chemicalLevelName = chemicalLevelName;
    this.chemicalName = chemicalName;
    this.collectTime = collectTime;
    this.expireTime = expireTime;
    this.specNum = specNum;
    this.statusStr = statusStr;
    this.storageLocation = storageLocation;
    this.surplus = surplus;
    this.tagCode = tagCode;
    this.tvMsds = tvMsds;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.useName = useName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not turned
    // into parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, but false here means the tree is never
    // attached by the inflater itself.
    View root = inflater.inflate(R.layout.scan_code_dialog, parent, false);
    if (attachToParent) {
      // Manual attach step; a true attachToParent requires a non-null parent or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCodeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup sets id and breaks out of this block, jumping past every remaining lookup
    // and the constructor straight to the throw; only a full set of views reaches the return.
    missingId: {
      // findViewById is generic, so the assignment casts the found view; a view under this ID of
      // the wrong class throws ClassCastException instead of being reported as missing.
      TextView belongName = rootView.findViewById(R.id.belongName);
      if (belongName == null) {
        id = R.id.belongName;
        break missingId;
      }

      Button butClos = rootView.findViewById(R.id.butClos);
      if (butClos == null) {
        id = R.id.butClos;
        break missingId;
      }

      TextView casNum = rootView.findViewById(R.id.casNum);
      if (casNum == null) {
        id = R.id.casNum;
        break missingId;
      }

      TextView chemicalCategoryName = rootView.findViewById(R.id.chemicalCategoryName);
      if (chemicalCategoryName == null) {
        id = R.id.chemicalCategoryName;
        break missingId;
      }

      TextView chemicalLevelName = rootView.findViewById(R.id.chemicalLevelName);
      if (chemicalLevelName == null) {
        id = R.id.chemicalLevelName;
        break missingId;
      }

      TextView chemicalName = rootView.findViewById(R.id.chemicalName);
      if (chemicalName == null) {
        id = R.id.chemicalName;
        break missingId;
      }

      TextView collectTime = rootView.findViewById(R.id.collectTime);
      if (collectTime == null) {
        id = R.id.collectTime;
        break missingId;
      }

      TextView expireTime = rootView.findViewById(R.id.expireTime);
      if (expireTime == null) {
        id = R.id.expireTime;
        break missingId;
      }

      TextView specNum = rootView.findViewById(R.id.specNum);
      if (specNum == null) {
        id = R.id.specNum;
        break missingId;
      }

      TextView statusStr = rootView.findViewById(R.id.statusStr);
      if (statusStr == null) {
        id = R.id.statusStr;
        break missingId;
      }

      TextView storageLocation = rootView.findViewById(R.id.storageLocation);
      if (storageLocation == null) {
        id = R.id.storageLocation;
        break missingId;
      }

      TextView surplus = rootView.findViewById(R.id.surplus);
      if (surplus == null) {
        id = R.id.surplus;
        break missingId;
      }

      TextView tagCode = rootView.findViewById(R.id.tagCode);
      if (tagCode == null) {
        id = R.id.tagCode;
        break missingId;
      }

      TextView tvMsds = rootView.findViewById(R.id.tvMsds);
      if (tvMsds == null) {
        id = R.id.tvMsds;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        id = R.id.tvTime;
        break missingId;
      }

      TextView tvType = rootView.findViewById(R.id.tvType);
      if (tvType == null) {
        id = R.id.tvType;
        break missingId;
      }

      TextView useName = rootView.findViewById(R.id.useName);
      if (useName == null) {
        id = R.id.useName;
        break missingId;
      }

      // All seventeen views exist at this point; the cast of rootView throws ClassCastException if
      // the root is not a LinearLayout.
      return new ScanCodeDialogBinding((LinearLayout) rootView, belongName, butClos, casNum,
          chemicalCategoryName, chemicalLevelName, chemicalName, collectTime, expireTime, specNum,
          statusStr, storageLocation, surplus, tagCode, tvMsds, tvTime, tvType, useName);
    }
    // Example: with tvMsds missing, the thirteen lookups before it succeed, id takes R.id.tvMsds,
    // and tvTime, tvType and useName are never searched, so the message names tvMsds only even if
    // those are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
