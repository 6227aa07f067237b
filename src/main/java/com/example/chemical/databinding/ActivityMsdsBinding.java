/*
 * Gives typed, final access to the views of the activity_msds layout, among them a search field
 * and button, a RecyclerView, a progress bar, a full-screen FrameLayout and a WebView. inflate
 * builds the tree from R.layout.activity_msds and passes its root to bind; bind looks up the
 * seventeen IDs in a fixed order, throws on the first one that is absent and otherwise hands them
 * all to the private constructor. The root must be a RelativeLayout, because bind casts it to that
 * type.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;
import com.tencent.smtt.sdk.WebView;

/**
 * All fields are final and set once by the private constructor, so a built instance holds the same
 * views for its whole lifetime.
 */
public final class ActivityMsdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button butSearch;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgA;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final TextView nowTime;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rel1;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView screen;

  @NonNull
  public final EditText searchValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoFullScreen;

  /**
   * Typed as the WebView imported from com.tencent.smtt.sdk, not android.webkit.WebView; the cast
   * in bind requires the layout to declare that class.
   */
  @NonNull
  public final WebView webView;

  /**
   * Assigns arguments unchanged; bind has already rejected any null before calling.
   */
  private ActivityMsdsBinding(@NonNull RelativeLayout rootView, @NonNull Button butSearch,
      @NonNull TextView deptName, @NonNull ImageView image, @NonNull ImageView img,
      @NonNull ImageView imgA, @NonNull ImageView imgSign, @NonNull TextView nowTime,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout rel1, @NonNull RecyclerView rvView,
      @NonNull TextView screen, @NonNull EditText searchValue, @NonNull TextView tvName,
      @NonNull TextView tvReturn, @NonNull TextView tvTitle, @NonNull FrameLayout videoFullScreen,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.butSearch = butSearch;
    this.deptName = deptName;
    this.image = image;
    this.img = img;
    this.imgA = imgA;
    this.imgSign = imgSign;
    this.nowTime = nowTime;
    this.progressbar = progressbar;
    this.rel1 = rel1;
    this.rvView = rvView;
    this.screen = screen;
    this.searchValue = searchValue;
    this.tvName = tvName;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
    this.videoFullScreen = videoFullScreen;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root receives no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityMsdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; when attachToParent is true the root is added with
   * addView afterwards, and bind still receives the layout's root rather than the parent.
   */
  @NonNull
  public static ActivityMsdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves IDs in field order against rootView and its descendants; the first null ends the
   * search, so later IDs are not looked up and only that first one is reported.
   */
  @NonNull
  public static ActivityMsdsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the exception, with id still
    // holding the last ID tried.
    missingId: {
      id = R.id.butSearch;
      Button butSearch = (Button) rootView.findViewById(id);
      if (butSearch == null) {
        break missingId;
      }

      id = R.id.deptName;
      TextView deptName = (TextView) rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgA;
      ImageView imgA = (ImageView) rootView.findViewById(id);
      if (imgA == null) {
        break missingId;
      }

      id = R.id.imgSign;
      ImageView imgSign = (ImageView) rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.nowTime;
      TextView nowTime = (TextView) rootView.findViewById(id);
      if (nowTime == null) {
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

      id = R.id.rvView;
      RecyclerView rvView = (RecyclerView) rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.screen;
      TextView screen = (TextView) rootView.findViewById(id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.searchValue;
      EditText searchValue = (EditText) rootView.findViewById(id);
      if (searchValue == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReturn;
      TextView tvReturn = (TextView) rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoFullScreen;
      FrameLayout videoFullScreen = (FrameLayout) rootView.findViewById(id);
      if (videoFullScreen == null) {
        break missingId;
      }

      // The last lookup; getting past it means all seventeen views were found.
      id = R.id.webView;
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share a type, so a misordered
      // call would compile and bind the wrong views.
      return new ActivityMsdsBinding((RelativeLayout) rootView, butSearch, deptName, image, img,
          imgA, imgSign, nowTime, progressbar, rel1, rvView, screen, searchValue, tvName, tvReturn,
          tvTitle, videoFullScreen, webView);
    }
    // getResourceName yields a package:type/entry string, for example one ending in id/webView,
    // which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
