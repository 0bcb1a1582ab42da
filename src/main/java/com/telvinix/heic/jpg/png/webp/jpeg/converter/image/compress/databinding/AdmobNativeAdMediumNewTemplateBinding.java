/*
 * Binds the native-ad layout admob_native_ad_medium_new_template to typed references. inflate
 * builds the view tree and passes its root to bind. bind looks up nine child views by id, one
 * after another, and either returns a binding holding all of them or throws NullPointerException
 * naming the first id it could not find. The root must be a NativeAdView, because bind casts it to
 * that type and getRoot returns it typed that way. An instance holds only final references, so
 * callers read the public fields directly once it exists.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.RoundedCornerImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdmobNativeAdMediumNewTemplateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object bind received.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * Declared with the app's own rounded image view type; if the view under ad_app_icon is some
   * other class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedCornerImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlAdTitle;

  @NonNull
  public final TextView tertiary;

  /**
   * Private, so bind is the only way to build an instance, which is why every field can be marked
   * non-null.
   */
  private AdmobNativeAdMediumNewTemplateBinding(@NonNull NativeAdView rootView,
      @NonNull RoundedCornerImageView adAppIcon, @NonNull TextView adBody,
      @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull MediaView adMedia,
      @NonNull RelativeLayout background, @NonNull RelativeLayout rlAd,
      @NonNull RelativeLayout rlAdTitle, @NonNull TextView tertiary) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.background = background;
    this.rlAd = rlAd;
    this.rlAdTitle = rlAdTitle;
    this.tertiary = tertiary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeAdMediumNewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeAdMediumNewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout params for the root, but
    // leaves attaching to the code below; with a null parent the root's layout_ attributes are not
    // applied.
    View root = inflater.inflate(R.layout.admob_native_ad_medium_new_template, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobNativeAdMediumNewTemplateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      RoundedCornerImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.background;
      RelativeLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_ad_title;
      RelativeLayout rlAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlAdTitle == null) {
        break missingId;
      }

      id = R.id.tertiary;
      TextView tertiary = ViewBindings.findChildViewById(rootView, id);
      if (tertiary == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the inflated root is not a NativeAdView.
      return new AdmobNativeAdMediumNewTemplateBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, background, rlAd, rlAdTitle, tertiary);
    }
    // Turns the numeric id into its full resource name for the message, for example one ending in
    // :id/ad_body when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
