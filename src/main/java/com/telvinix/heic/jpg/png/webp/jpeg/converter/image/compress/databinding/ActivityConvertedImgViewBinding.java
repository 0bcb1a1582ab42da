/*
 * Typed view holder for activity_converted_img_view. bind wraps the included ads layout in its own
 * LayoutBannerRecbannerNativeBinding, then looks up the header, preview, save and share views, and
 * the constructor stores them beside the root. A missing id stops binding with a
 * NullPointerException naming that id. inflate loads the layout and goes through the same bind
 * path.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

public final class ActivityConvertedImgViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included ads layout, so its views are reached through this field rather
   * than from the outer layout directly.
   */
  @NonNull
  public final LayoutBannerRecbannerNativeBinding adsLay;

  @NonNull
  public final RelativeLayout appMainLayout;

  @NonNull
  public final LinearLayout appRelHeader;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout appRelMain;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cvConvertedImage;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final CardView save;

  @NonNull
  public final CardView share;

  private ActivityConvertedImgViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBannerRecbannerNativeBinding adsLay, @NonNull RelativeLayout appMainLayout,
      @NonNull LinearLayout appRelHeader, @NonNull RelativeLayout appRelMain,
      @NonNull ImageView back, @NonNull CardView cvConvertedImage, @NonNull ImageView imgPreview,
      @NonNull LinearLayout l1, @NonNull CardView save, @NonNull CardView share) {
    this.rootView = rootView;
    this.adsLay = adsLay;
    this.appMainLayout = appMainLayout;
    this.appRelHeader = appRelHeader;
    this.appRelMain = appRelMain;
    this.back = back;
    this.cvConvertedImage = cvConvertedImage;
    this.imgPreview = imgPreview;
    this.l1 = l1;
    this.save = save;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertedImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertedImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_converted_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertedImgViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout is found by the include's id and only then bound as a nested binding.
      id = R.id.ads_lay;
      View adsLay = ViewBindings.findChildViewById(rootView, id);
      if (adsLay == null) {
        break missingId;
      }
      // Any error from the nested bind propagates before the remaining lookups in this method run.
      LayoutBannerRecbannerNativeBinding binding_adsLay = LayoutBannerRecbannerNativeBinding.bind(adsLay);

      id = R.id.app_main_layout;
      RelativeLayout appMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (appMainLayout == null) {
        break missingId;
      }

      id = R.id.app_rel_header;
      LinearLayout appRelHeader = ViewBindings.findChildViewById(rootView, id);
      if (appRelHeader == null) {
        break missingId;
      }

      // The root view itself is the app_rel_main layout
      RelativeLayout appRelMain = (RelativeLayout) rootView;

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cv_converted_image;
      CardView cvConvertedImage = ViewBindings.findChildViewById(rootView, id);
      if (cvConvertedImage == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.save;
      CardView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      CardView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // All nine lookups passed. rootView is passed twice, as the root and as appRelMain.
      return new ActivityConvertedImgViewBinding((RelativeLayout) rootView, binding_adsLay,
          appMainLayout, appRelHeader, appRelMain, back, cvConvertedImage, imgPreview, l1, save,
          share);
    }
    // id still holds the last id tried, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
