/*
 * Binds the prompt_dialog layout to one object holding its LinearLayout root, one Button and ten
 * TextViews. Both inflate methods end in bind, which can also be called on an existing root. bind
 * resolves each ID in field declaration order and calls the private constructor only when all
 * eleven lookups succeed. The fields are final, so a new view tree needs a new binding.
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

public final class PromptDialogBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view bind was called with.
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
  public final TextView chemicalCategory;

  @NonNull
  public final TextView chemicalLevelName;

  @NonNull
  public final TextView chemicalName;

  @NonNull
  public final TextView expire;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView sepl;

  @NonNull
  public final TextView surplus;

  @NonNull
  public final TextView tagCode;

  private PromptDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView belongName,
      @NonNull Button butClos, @NonNull TextView casNum, @NonNull TextView chemicalCategory,
      @NonNull TextView chemicalLevelName, @NonNull TextView chemicalName,
      @NonNull TextView expire, @NonNull TextView expireTime, @NonNull TextView sepl,
      @NonNull TextView surplus, @NonNull TextView tagCode) {
    this.rootView = rootView;
    this.belongName = belongName;
    this.butClos = butClos;
    this.casNum = casNum;
    this.chemicalCategory = chemicalCategory;
    this.chemicalLevelName = chemicalLevelName;
    this.chemicalName = chemicalName;
    this.expire = expire;
    this.expireTime = expireTime;
    this.sepl = sepl;
    this.surplus = surplus;
    this.tagCode = tagCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it, while the
    // literal false keeps the root unattached until the check below.
    View root = inflater.inflate(R.layout.prompt_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null this call throws NullPointerException before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup stores its ID in id and breaks to the throw below,
    // skipping all later lookups and the constructor; the return inside is the only way out when
    // nothing is missing.
    missingId: {
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so a view with this ID of another class throws ClassCastException
      // rather than giving null.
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

      TextView chemicalCategory = rootView.findViewById(R.id.chemicalCategory);
      if (chemicalCategory == null) {
        id = R.id.chemicalCategory;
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

      TextView expire = rootView.findViewById(R.id.expire);
      if (expire == null) {
        id = R.id.expire;
        break missingId;
      }

      TextView expireTime = rootView.findViewById(R.id.expireTime);
      if (expireTime == null) {
        id = R.id.expireTime;
        break missingId;
      }

      TextView sepl = rootView.findViewById(R.id.sepl);
      if (sepl == null) {
        id = R.id.sepl;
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

      // This cast is reached only after every lookup succeeded; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new PromptDialogBinding((LinearLayout) rootView, belongName, butClos, casNum,
          chemicalCategory, chemicalLevelName, chemicalName, expire, expireTime, sepl, surplus,
          tagCode);
    }
    // Example: if casNum is absent but belongName and butClos are present, id holds R.id.casNum
    // and the message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
