/*
 * Binds the activity_setting layout, whose root must be a LinearLayout, to fields for its text
 * inputs, labels and buttons. inflate builds the tree and passes it to bind. bind looks up every
 * required id, throws a NullPointerException naming the first absent one, and otherwise returns an
 * instance whose final fields all hold non-null views.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText gives editable text through getText; bind only checks that the view exists and leaves
   * its content as the layout defines it.
   */
  @NonNull
  public final EditText apiBaseImgUrl;

  @NonNull
  public final EditText apiBaseQcUrl;

  @NonNull
  public final EditText apiBaseUrl;

  @NonNull
  public final TextView baNo;

  @NonNull
  public final TextView blu;

  @NonNull
  public final Button butClos;

  @NonNull
  public final EditText cameraType;

  @NonNull
  public final Button determine;

  @NonNull
  public final TextView pwd;

  /**
   * Private, so any instance has passed the checks in bind first.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull EditText apiBaseImgUrl,
      @NonNull EditText apiBaseQcUrl, @NonNull EditText apiBaseUrl, @NonNull TextView baNo,
      @NonNull TextView blu, @NonNull Button butClos, @NonNull EditText cameraType,
      @NonNull Button determine, @NonNull TextView pwd) {
    this.rootView = rootView;
    this.apiBaseImgUrl = apiBaseImgUrl;
    this.apiBaseQcUrl = apiBaseQcUrl;
    this.apiBaseUrl = apiBaseUrl;
    this.baNo = baNo;
    this.blu = blu;
    this.butClos = butClos;
    this.cameraType = cameraType;
    this.determine = determine;
    this.pwd = pwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's root, which bind
    // needs; with true it would be the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Lookups run from apiBaseImgUrl down to pwd, and id is updated before each one; the first
    // view missing in that order is the one reported.
    missingId: {
      id = R.id.apiBaseImgUrl;
      EditText apiBaseImgUrl = rootView.findViewById(id);
      if (apiBaseImgUrl == null) {
        break missingId;
      }

      id = R.id.apiBaseQcUrl;
      EditText apiBaseQcUrl = rootView.findViewById(id);
      if (apiBaseQcUrl == null) {
        break missingId;
      }

      id = R.id.apiBaseUrl;
      EditText apiBaseUrl = rootView.findViewById(id);
      if (apiBaseUrl == null) {
        break missingId;
      }

      id = R.id.baNo;
      TextView baNo = rootView.findViewById(id);
      if (baNo == null) {
        break missingId;
      }

      id = R.id.blu;
      TextView blu = rootView.findViewById(id);
      if (blu == null) {
        break missingId;
      }

      id = R.id.butClos;
      Button butClos = rootView.findViewById(id);
      if (butClos == null) {
        break missingId;
      }

      id = R.id.cameraType;
      EditText cameraType = rootView.findViewById(id);
      if (cameraType == null) {
        break missingId;
      }

      id = R.id.determine;
      Button determine = rootView.findViewById(id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.pwd;
      TextView pwd = rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySettingBinding((LinearLayout) rootView, apiBaseImgUrl, apiBaseQcUrl,
          apiBaseUrl, baNo, blu, butClos, cameraType, determine, pwd);
    }
    // getResourceName converts the remembered id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
