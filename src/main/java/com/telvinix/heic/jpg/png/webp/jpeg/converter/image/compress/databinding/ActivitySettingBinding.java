/*
 * Holds the views of activity_setting, found by id. inflate builds the layout without attaching it
 * and adds it to the parent only when asked. It then hands the root to bind, which looks up six
 * child views in turn and builds the binding only when every one is found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

/**
 * Holds the views of activity_setting. All fields are non-null, since bind either finds every
 * view or throws.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout imgLicense;

  @NonNull
  public final LinearLayout imgPrivacyPolicy;

  @NonNull
  public final LinearLayout imgRate;

  @NonNull
  public final LinearLayout imgShareApp;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull ImageView back, @NonNull LinearLayout imgLicense,
      @NonNull LinearLayout imgPrivacyPolicy, @NonNull LinearLayout imgRate,
      @NonNull LinearLayout imgShareApp) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.imgLicense = imgLicense;
    this.imgPrivacyPolicy = imgPrivacyPolicy;
    this.imgRate = imgRate;
    this.imgShareApp = imgShareApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's own layout parameters have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view as the layout's
    // own root, which bind needs. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the null check, so a break leaves id naming the first missing
    // view, and later views are not looked up.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img_license;
      LinearLayout imgLicense = ViewBindings.findChildViewById(rootView, id);
      if (imgLicense == null) {
        break missingId;
      }

      id = R.id.img_privacy_policy;
      LinearLayout imgPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.img_rate;
      LinearLayout imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.img_share_app;
      LinearLayout imgShareApp = ViewBindings.findChildViewById(rootView, id);
      if (imgShareApp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of another type throws
      // ClassCastException.
      return new ActivitySettingBinding((RelativeLayout) rootView, adLayout, back, imgLicense,
          imgPrivacyPolicy, imgRate, imgShareApp);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
