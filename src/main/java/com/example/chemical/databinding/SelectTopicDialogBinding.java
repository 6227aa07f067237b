/*
 * Wraps the select_topic_dialog layout: its LinearLayout root plus butClos, lin1 and rvView. It
 * uses the same three IDs and view types as PackingDialogBinding but inflates a different layout,
 * so the two are not interchangeable. Either inflate overload ends in bind, which checks the three
 * IDs in order and only then builds the instance.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class SelectTopicDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button butClos;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RecyclerView rvView;

  private SelectTopicDialogBinding(@NonNull LinearLayout rootView, @NonNull Button butClos,
      @NonNull LinearLayout lin1, @NonNull RecyclerView rvView) {
    this.rootView = rootView;
    this.butClos = butClos;
    this.lin1 = lin1;
    this.rvView = rvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTopicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTopicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it happens below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.select_topic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTopicDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Code after this block runs only when one lookup failed; its ID, held in id, is turned into a
    // resource name for the exception message.
    missingId: {
      Button butClos = rootView.findViewById(R.id.butClos);
      if (butClos == null) {
        id = R.id.butClos;
        break missingId;
      }

      LinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        id = R.id.lin1;
        break missingId;
      }

      RecyclerView rvView = rootView.findViewById(R.id.rvView);
      if (rvView == null) {
        id = R.id.rvView;
        break missingId;
      }

      return new SelectTopicDialogBinding((LinearLayout) rootView, butClos, lin1, rvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
