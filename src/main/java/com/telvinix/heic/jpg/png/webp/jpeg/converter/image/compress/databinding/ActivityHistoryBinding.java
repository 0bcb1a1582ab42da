/*
 * Wraps the activity_history layout by inflating it, or taking a view inflated elsewhere, and
 * finding eleven required child views by ID. Those views are held in public final fields next to
 * the root. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance has all fields set. bind searches in a fixed order and throws at
 * the first ID it cannot find, rather than returning a partly filled object.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * The inflated top-level layout. It is private and reachable only through getRoot, while the
   * child views are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout adLayoutBanner;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final RelativeLayout ads;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final TextView noImages;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final LinearLayout title;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout adLayoutBanner,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull RelativeLayout ads,
      @NonNull LottieAnimationView animationView, @NonNull ImageView back,
      @NonNull RecyclerView historyRecyclerview, @NonNull FrameLayout nativeAdLayout,
      @NonNull TextView noImages, @NonNull RelativeLayout rlAds, @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutBanner = adLayoutBanner;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.ads = ads;
    this.animationView = animationView;
    this.back = back;
    this.historyRecyclerview = historyRecyclerview;
    this.nativeAdLayout = nativeAdLayout;
    this.noImages = noImages;
    this.rlAds = rlAds;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_* attributes, so use the
    // three-argument form when the view will sit inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while the attach step is left to the lines below.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Suppose ad_layout is found but ad_layout_banner is not. Then id still holds
    // R.id.ad_layout_banner when the break runs, so the exception names that view and no later ID
    // is searched.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout_banner;
      RelativeLayout adLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutBanner == null) {
        break missingId;
      }

      id = R.id.ad_layout_rectangle_banner;
      RelativeLayout adLayoutRectangleBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutRectangleBanner == null) {
        break missingId;
      }

      id = R.id.ads;
      RelativeLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.history_recyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
        break missingId;
      }

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.noImages;
      TextView noImages = ViewBindings.findChildViewById(rootView, id);
      if (noImages == null) {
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

      // Reached only when all eleven lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout, or a ClassCastException is thrown.
      return new ActivityHistoryBinding((RelativeLayout) rootView, adLayout, adLayoutBanner,
          adLayoutRectangleBanner, ads, animationView, back, historyRecyclerview, nativeAdLayout,
          noImages, rlAds, title);
    }
    // Turns the ID left by the break into a readable resource name of the form package:id/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
