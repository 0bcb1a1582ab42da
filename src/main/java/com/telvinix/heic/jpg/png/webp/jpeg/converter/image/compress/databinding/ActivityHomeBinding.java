/*
 * Binds the activity_home layout, giving typed access to nine required views: ad containers, a
 * settings icon, a title bar, and the history, compressor and converter rows. Views come from
 * inflate, which then calls bind, or from calling bind directly on a view inflated elsewhere. bind
 * checks the IDs one by one and throws on the first missing one, so any returned object has every
 * field set.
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

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The root of activity_home, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final LinearLayout imgCompressor;

  @NonNull
  public final LinearLayout imgConverter;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull LinearLayout history,
      @NonNull LinearLayout imgCompressor, @NonNull LinearLayout imgConverter,
      @NonNull ImageView ivSetting, @NonNull FrameLayout nativeAdLayout,
      @NonNull RelativeLayout rlAds, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.history = history;
    this.imgCompressor = imgCompressor;
    this.imgConverter = imgConverter;
    this.ivSetting = ivSetting;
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
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach. The root then keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match parent.
    // The optional addView below does the attach.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Passing true with a null parent fails on the addView call, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // For example, if history is found but img_compressor is not, id holds R.id.img_compressor at
    // the break. img_converter and the later views are then never searched.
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

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.img_compressor;
      LinearLayout imgCompressor = ViewBindings.findChildViewById(rootView, id);
      if (imgCompressor == null) {
        break missingId;
      }

      id = R.id.img_converter;
      LinearLayout imgConverter = ViewBindings.findChildViewById(rootView, id);
      if (imgConverter == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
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

      // Unlike some other layouts, title here is read as a RelativeLayout, so the view with this
      // ID must be that type or the assignment fails with a ClassCastException.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new ActivityHomeBinding((RelativeLayout) rootView, adLayout, adLayoutRectangleBanner,
          history, imgCompressor, imgConverter, ivSetting, nativeAdLayout, rlAds, title);
    }
    // Maps the ID left from the failed step to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
