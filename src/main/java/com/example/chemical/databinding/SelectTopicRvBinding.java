/*
 * Binds the select_topic_rv layout, whose LinearLayout root carries two TextViews, deptName and
 * userName. Either inflate method or a direct bind call produces an instance. bind finds both
 * views under the given root and throws NullPointerException naming the first one that is absent.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class SelectTopicRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final TextView userName;

  private SelectTopicRvBinding(@NonNull LinearLayout rootView, @NonNull TextView deptName,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.deptName = deptName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTopicRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTopicRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters, yet the view is added only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.select_topic_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTopicRvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView deptName = rootView.findViewById(R.id.deptName);
      if (deptName == null) {
        id = R.id.deptName;
        break missingId;
      }

      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        id = R.id.userName;
        break missingId;
      }

      // Reached only when both lookups returned views; the cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new SelectTopicRvBinding((LinearLayout) rootView, deptName, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
