/*
 * Binds the seven ID'd views of the activity_msds_screen layout: a close button, a sign image, a
 * name text, a progress bar, a RelativeLayout, a full-screen FrameLayout and a WebView. inflate
 * creates the tree and passes its root to bind, which finds each ID in turn, throws a
 * NullPointerException naming the first absent one and otherwise builds the instance through the
 * private constructor.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityMsdsScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeScreen;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final FrameLayout videoFullScreen;

  /**
   * Same WebView type as in ActivityMsdsBinding, from com.tencent.smtt.sdk, so the layout must
   * declare that class for the cast in bind to succeed.
   */
  @NonNull
  public final WebView webView;

  private ActivityMsdsScreenBinding(@NonNull RelativeLayout rootView, @NonNull Button closeScreen,
      @NonNull ImageView imgSign, @NonNull TextView name, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rel1, @NonNull FrameLayout videoFullScreen,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeScreen = closeScreen;
    this.imgSign = imgSign;
    this.name = name;
    this.progressbar = progressbar;
    this.rel1 = rel1;
    this.videoFullScreen = videoFullScreen;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsdsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent only if attachToParent is true; the
   * binding is built from the layout's root either way.
   */
  @NonNull
  public static ActivityMsdsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msds_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsdsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the error path; id is updated before each
    // search so it names the missing view.
    missingId: {
      id = R.id.closeScreen;
      Button closeScreen = (Button) rootView.findViewById(id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.imgSign;
      ImageView imgSign = (ImageView) rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rel1;
      RelativeLayout rel1 = (RelativeLayout) rootView.findViewById(id);
      if (rel1 == null) {
        break missingId;
      }

      id = R.id.videoFullScreen;
      FrameLayout videoFullScreen = (FrameLayout) rootView.findViewById(id);
      if (videoFullScreen == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven views are found, so a missing view
      // is reported before a wrong root type would fail with ClassCastException.
      return new ActivityMsdsScreenBinding((RelativeLayout) rootView, closeScreen, imgSign, name,
          progressbar, rel1, videoFullScreen, webView);
    }
    // Converts the ID to its package:type/entry resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
