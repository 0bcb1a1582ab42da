/*
 * Typed view holder for the activity_compress_history layout. inflate loads the layout and hands
 * its root to bind, which looks up eleven child views by id and passes them with the root
 * RelativeLayout to the private constructor. Callers then use the public final fields instead of
 * calling findViewById. If any lookup fails, bind throws with the resource name of the first id it
 * could not find, so an instance only exists with every field non-null.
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

public final class ActivityCompressHistoryBinding implements ViewBinding {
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

  /**
   * Private so instances only come from bind, which has already confirmed that every argument was
   * found.
   */
  private ActivityCompressHistoryBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityCompressHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added only on request. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compress_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressHistoryBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path instead of
    // repeating the throw.
    missingId: {
      id = R.id.ad_layout;
      // The search runs beneath rootView, so a view with this id elsewhere in the window does not
      // count.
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

      // Reached only when all eleven lookups succeeded; the root must itself be a RelativeLayout.
      return new ActivityCompressHistoryBinding((RelativeLayout) rootView, adLayout, adLayoutBanner,
          adLayoutRectangleBanner, ads, animationView, back, historyRecyclerview, nativeAdLayout,
          noImages, rlAds, title);
    }
    // Example: if R.id.ads is absent, the first three checks pass and id is left at R.id.ads, so
    // the message ends with that id's full resource name in package:id/ads form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
