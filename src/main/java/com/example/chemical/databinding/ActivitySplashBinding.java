/*
 * Gives typed access to the splash layout's settings view and versionName text. Both inflate
 * overloads inflate activity_splash without attaching it and then pass the root to bind. bind
 * looks up each required id in turn and throws with the resource name of the first one that is
 * missing.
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

/**
 * Typed references to the views of R.layout.activity_splash, whose root is a LinearLayout.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View settings;

  @NonNull
  public final TextView versionName;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull View settings,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.settings = settings;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params, while the returned
    // view stays the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The one-argument inflate passes null together
      // with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception below names the view that was missing.
    int id = R.id.settings;
    View settings = rootView.findViewById(id);
    if (settings != null) {
      id = R.id.versionName;
      TextView versionName = rootView.findViewById(id);
      if (versionName != null) {
        return new ActivitySplashBinding((LinearLayout) rootView, settings, versionName);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
