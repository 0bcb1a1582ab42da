/*
 * Wraps an inflated layout_banner_recbanner_native tree, rooted at a RelativeLayout, and exposes
 * seven container views from it as final fields. inflate builds the tree and hands it to bind.
 * bind resolves six of the fields by ID and takes relAdLayout as the root view itself, so
 * relAdLayout and getRoot() refer to the same object. A missing child makes bind throw a
 * NullPointerException naming its resource ID; otherwise the binding is built through the private
 * constructor.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

public final class LayoutBannerRecbannerNativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout adLayoutBanner;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final FrameLayout nativeAdLayout;

  /**
   * This is the same object as rootView, kept as a separate field under this name.
   */
  @NonNull
  public final RelativeLayout relAdLayout;

  @NonNull
  public final RelativeLayout relAds;

  @NonNull
  public final RelativeLayout rlAds;

  /**
   * bind passes rootView and relAdLayout as the same reference. It has checked every other
   * argument for null before this call.
   */
  private LayoutBannerRecbannerNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull RelativeLayout adLayoutBanner,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull FrameLayout nativeAdLayout,
      @NonNull RelativeLayout relAdLayout, @NonNull RelativeLayout relAds,
      @NonNull RelativeLayout rlAds) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adLayoutBanner = adLayoutBanner;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.nativeAdLayout = nativeAdLayout;
    this.relAdLayout = relAdLayout;
    this.relAds = relAds;
    this.rlAds = rlAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerRecbannerNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so bind works on the layout root and not on
   * parent.
   */
  @NonNull
  public static LayoutBannerRecbannerNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_recbanner_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerRecbannerNativeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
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

      id = R.id.native_ad_layout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so there is no null check here and id is
      // not updated. A root that is not a RelativeLayout throws a ClassCastException at this line,
      // before rel_ads is checked.
      RelativeLayout relAdLayout = (RelativeLayout) rootView;

      id = R.id.rel_ads;
      RelativeLayout relAds = ViewBindings.findChildViewById(rootView, id);
      if (relAds == null) {
        break missingId;
      }

      id = R.id.rl_ads;
      RelativeLayout rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }

      // This cast of rootView repeats the earlier one for relAdLayout, so by this point it has
      // already succeeded once.
      return new LayoutBannerRecbannerNativeBinding((RelativeLayout) rootView, adLayout,
          adLayoutBanner, adLayoutRectangleBanner, nativeAdLayout, relAdLayout, relAds, rlAds);
    }
    // id names the last lookup attempted. For example, if native_ad_layout is present but rel_ads
    // is not, id holds R.id.rel_ads and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
