/*
 * Binds the activity_history_main layout to eight required child views found by ID, including the
 * compressed and converted rows. Either inflate overload ends in bind, which checks each ID in a
 * fixed order and builds the object only when all eight are present. If any view is missing, bind
 * throws with that view's resource name instead of returning an instance with a null field.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

public final class ActivityHistoryMainBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed out only by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout compressed;

  @NonNull
  public final LinearLayout converted;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final LinearLayout title;

  /**
   * Private, so instances come only from bind, which passes each view after its null check.
   */
  private ActivityHistoryMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout adLayoutRectangleBanner,
      @NonNull ImageView back, @NonNull LinearLayout compressed, @NonNull LinearLayout converted,
      @NonNull FrameLayout nativeAdLayout, @NonNull RelativeLayout rlAds,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.back = back;
    this.compressed = compressed;
    this.converted = converted;
    this.nativeAdLayout = nativeAdLayout;
    this.rlAds = rlAds;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so layout_* attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params, because attachToRoot is false. Any
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_history_main, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // If compressed is absent, id equals R.id.compressed at the break. The message then names
    // compressed, and converted and the views after it are never looked up.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout_rectangle_banner;
      RelativeLayout adLayoutRectangleBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutRectangleBanner == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.compressed;
      LinearLayout compressed = ViewBindings.findChildViewById(rootView, id);
      if (compressed == null) {
        break missingId;
      }

      id = R.id.converted;
      LinearLayout converted = ViewBindings.findChildViewById(rootView, id);
      if (converted == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root of activity_history_main to be a RelativeLayout.
      return new ActivityHistoryMainBinding((RelativeLayout) rootView, adLayout,
          adLayoutRectangleBanner, back, compressed, converted, nativeAdLayout, rlAds, title);
    }
    // Builds the message from the resource name of the last ID tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
