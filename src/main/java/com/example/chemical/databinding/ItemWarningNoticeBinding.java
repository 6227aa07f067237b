/*
 * Gives typed access to the four TextViews of the item_warning_notice layout and its
 * RelativeLayout root. Both inflate methods end in bind, which looks up the views by ID in a fixed
 * order. bind builds the object only when all of them are found and throws otherwise, so fields
 * are never null.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemWarningNoticeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noticeStatus;

  @NonNull
  public final TextView operate;

  @NonNull
  public final TextView warnContent;

  @NonNull
  public final TextView warnTime;

  private ItemWarningNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noticeStatus, @NonNull TextView operate, @NonNull TextView warnContent,
      @NonNull TextView warnTime) {
    this.rootView = rootView;
    this.noticeStatus = noticeStatus;
    this.operate = operate;
    this.warnContent = warnContent;
    this.warnTime = warnTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_warning_notice, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if operate is missing the break leaves id equal to
    // R.id.operate and the message names it; later views are not checked.
    missingId: {
      id = R.id.noticeStatus;
      TextView noticeStatus = rootView.findViewById(id);
      if (noticeStatus == null) {
        break missingId;
      }

      id = R.id.operate;
      TextView operate = rootView.findViewById(id);
      if (operate == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemWarningNoticeBinding((RelativeLayout) rootView, noticeStatus, operate,
          warnContent, warnTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
