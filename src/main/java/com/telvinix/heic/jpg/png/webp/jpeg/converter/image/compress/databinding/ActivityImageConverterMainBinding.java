/*
 * Binds the activity_image_converter_main layout to nine required views. These are three
 * LinearLayouts with IDs HEIF_JPEG, HEIF_PNG and HEIF_WEBP, plus ad containers, a back button and
 * a title. inflate always hands its inflated view to bind. bind checks the IDs one at a time in a
 * fixed order and throws at the first one it cannot find. The private constructor therefore only
 * ever receives a complete set of views.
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

public final class ActivityImageConverterMainBinding implements ViewBinding {
  /**
   * The converter screen's root view, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from ID HEIF_JPEG. The underscore in the ID is dropped in the field name, and the same
   * holds for the two fields below.
   */
  @NonNull
  public final LinearLayout HEIFJPEG;

  @NonNull
  public final LinearLayout HEIFPNG;

  @NonNull
  public final LinearLayout HEIFWEBP;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout adLayoutRectangleBanner;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final LinearLayout title;

  /**
   * Only bind creates instances, after every lookup has returned a non-null view.
   */
  private ActivityImageConverterMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout HEIFJPEG, @NonNull LinearLayout HEIFPNG,
      @NonNull LinearLayout HEIFWEBP, @NonNull RelativeLayout adLayout,
      @NonNull RelativeLayout adLayoutRectangleBanner, @NonNull ImageView back,
      @NonNull FrameLayout nativeAdLayout, @NonNull RelativeLayout rlAds,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.HEIFJPEG = HEIFJPEG;
    this.HEIFPNG = HEIFPNG;
    this.HEIFWEBP = HEIFWEBP;
    this.adLayout = adLayout;
    this.adLayoutRectangleBanner = adLayoutRectangleBanner;
    this.back = back;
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
  public static ActivityImageConverterMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageConverterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only shapes the layout params and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_image_converter_main, parent, false);
    // A true flag with a null parent ends in a failed addView call, so callers must pass a parent
    // to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageConverterMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // The three HEIF_ IDs are checked first. If HEIF_PNG is missing, id is R.id.HEIF_PNG at the
    // break, and HEIF_WEBP and all later views are skipped.
    missingId: {
      id = R.id.HEIF_JPEG;
      LinearLayout HEIFJPEG = ViewBindings.findChildViewById(rootView, id);
      if (HEIFJPEG == null) {
        break missingId;
      }

      id = R.id.HEIF_PNG;
      LinearLayout HEIFPNG = ViewBindings.findChildViewById(rootView, id);
      if (HEIFPNG == null) {
        break missingId;
      }

      id = R.id.HEIF_WEBP;
      LinearLayout HEIFWEBP = ViewBindings.findChildViewById(rootView, id);
      if (HEIFWEBP == null) {
        break missingId;
      }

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

      // The root of the layout must be a RelativeLayout for this cast to succeed.
      return new ActivityImageConverterMainBinding((RelativeLayout) rootView, HEIFJPEG, HEIFPNG,
          HEIFWEBP, adLayout, adLayoutRectangleBanner, back, nativeAdLayout, rlAds, title);
    }
    // Looks up the name of the ID that failed so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
