/*
 * Wraps an inflated eu_consent_custom view tree, whose root is a ScrollView, and exposes fifteen
 * of its descendant views as final fields so callers can reach them without their own lookups.
 * Both inflate overloads build the tree and hand its root to bind. bind resolves every child by
 * resource ID and creates the instance through the private constructor. bind can also be called
 * directly on a view inflated elsewhere. The fields are final, so one binding stays tied to the
 * one view tree it was built from.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

/**
 * Instances come only from bind, because the constructor is private, so every field has been
 * checked before any caller sees it.
 */
public final class EuConsentCustomBinding implements ViewBinding {
  /**
   * This is the exact view that bind received. getRoot returns it, and every other field is a view
   * found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView euDialogImgAppIcon;

  @NonNull
  public final TextView euDialogLblContinue;

  @NonNull
  public final TextView euDialogLblExit;

  @NonNull
  public final TextView euDialogLblIrrelevant;

  @NonNull
  public final TextView euDialogLblLearnMore;

  @NonNull
  public final TextView euDialogLblRemoveAds;

  @NonNull
  public final RelativeLayout euDialogRelContinue;

  @NonNull
  public final RelativeLayout euDialogRelExit;

  @NonNull
  public final RelativeLayout euDialogRelIrrelevant;

  @NonNull
  public final RelativeLayout euDialogRelRemoveAds;

  @NonNull
  public final TextView euDialogTxtAppName;

  @NonNull
  public final TextView euDialogTxtAskContinue;

  @NonNull
  public final TextView euDialogTxtCare;

  @NonNull
  public final TextView euDialogTxtDesc;

  /**
   * It is looked up by ID like the other fields, so it must sit below the ScrollView root and
   * cannot be the root itself.
   */
  @NonNull
  public final LinearLayout llEuConsent;

  /**
   * Only stores references. bind makes all presence checks before calling this, so no argument
   * reaching here is null.
   */
  private EuConsentCustomBinding(@NonNull ScrollView rootView,
      @NonNull ImageView euDialogImgAppIcon, @NonNull TextView euDialogLblContinue,
      @NonNull TextView euDialogLblExit, @NonNull TextView euDialogLblIrrelevant,
      @NonNull TextView euDialogLblLearnMore, @NonNull TextView euDialogLblRemoveAds,
      @NonNull RelativeLayout euDialogRelContinue, @NonNull RelativeLayout euDialogRelExit,
      @NonNull RelativeLayout euDialogRelIrrelevant, @NonNull RelativeLayout euDialogRelRemoveAds,
      @NonNull TextView euDialogTxtAppName, @NonNull TextView euDialogTxtAskContinue,
      @NonNull TextView euDialogTxtCare, @NonNull TextView euDialogTxtDesc,
      @NonNull LinearLayout llEuConsent) {
    this.rootView = rootView;
    this.euDialogImgAppIcon = euDialogImgAppIcon;
    this.euDialogLblContinue = euDialogLblContinue;
    this.euDialogLblExit = euDialogLblExit;
    this.euDialogLblIrrelevant = euDialogLblIrrelevant;
    this.euDialogLblLearnMore = euDialogLblLearnMore;
    this.euDialogLblRemoveAds = euDialogLblRemoveAds;
    this.euDialogRelContinue = euDialogRelContinue;
    this.euDialogRelExit = euDialogRelExit;
    this.euDialogRelIrrelevant = euDialogRelIrrelevant;
    this.euDialogRelRemoveAds = euDialogRelRemoveAds;
    this.euDialogTxtAppName = euDialogTxtAppName;
    this.euDialogTxtAskContinue = euDialogTxtAskContinue;
    this.euDialogTxtCare = euDialogTxtCare;
    this.euDialogTxtDesc = euDialogTxtDesc;
    this.llEuConsent = llEuConsent;
  }

  /**
   * Declared with the ScrollView type instead of View, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the view is left detached.
   */
  @NonNull
  public static EuConsentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards. Even when attachToParent
   * is false, parent still supplies layout params during inflation.
   */
  @NonNull
  public static EuConsentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eu_consent_custom, parent, false);
    if (attachToParent) {
      // The view is added after inflation so that bind receives the new layout root. Inflating
      // with attach set to true would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EuConsentCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break from any lookup leaves this block with id still holding the ID that failed. The
    // block ends in a return, so control reaches the lines after it only through a break.
    missingId: {
      id = R.id.eu_dialog_img_app_icon;
      ImageView euDialogImgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (euDialogImgAppIcon == null) {
        break missingId;
      }

      id = R.id.eu_dialog_lbl_continue;
      TextView euDialogLblContinue = ViewBindings.findChildViewById(rootView, id);
      if (euDialogLblContinue == null) {
        break missingId;
      }

      id = R.id.eu_dialog_lbl_exit;
      TextView euDialogLblExit = ViewBindings.findChildViewById(rootView, id);
      if (euDialogLblExit == null) {
        break missingId;
      }

      id = R.id.eu_dialog_lbl_irrelevant;
      TextView euDialogLblIrrelevant = ViewBindings.findChildViewById(rootView, id);
      if (euDialogLblIrrelevant == null) {
        break missingId;
      }

      id = R.id.eu_dialog_lbl_learn_more;
      TextView euDialogLblLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (euDialogLblLearnMore == null) {
        break missingId;
      }

      id = R.id.eu_dialog_lbl_remove_ads;
      TextView euDialogLblRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (euDialogLblRemoveAds == null) {
        break missingId;
      }

      id = R.id.eu_dialog_rel_continue;
      RelativeLayout euDialogRelContinue = ViewBindings.findChildViewById(rootView, id);
      if (euDialogRelContinue == null) {
        break missingId;
      }

      id = R.id.eu_dialog_rel_exit;
      RelativeLayout euDialogRelExit = ViewBindings.findChildViewById(rootView, id);
      if (euDialogRelExit == null) {
        break missingId;
      }

      id = R.id.eu_dialog_rel_irrelevant;
      RelativeLayout euDialogRelIrrelevant = ViewBindings.findChildViewById(rootView, id);
      if (euDialogRelIrrelevant == null) {
        break missingId;
      }

      id = R.id.eu_dialog_rel_remove_ads;
      RelativeLayout euDialogRelRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (euDialogRelRemoveAds == null) {
        break missingId;
      }

      id = R.id.eu_dialog_txt_app_name;
      TextView euDialogTxtAppName = ViewBindings.findChildViewById(rootView, id);
      if (euDialogTxtAppName == null) {
        break missingId;
      }

      id = R.id.eu_dialog_txt_ask_continue;
      TextView euDialogTxtAskContinue = ViewBindings.findChildViewById(rootView, id);
      if (euDialogTxtAskContinue == null) {
        break missingId;
      }

      id = R.id.eu_dialog_txt_care;
      TextView euDialogTxtCare = ViewBindings.findChildViewById(rootView, id);
      if (euDialogTxtCare == null) {
        break missingId;
      }

      id = R.id.eu_dialog_txt_desc;
      TextView euDialogTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (euDialogTxtDesc == null) {
        break missingId;
      }

      id = R.id.ll_eu_consent;
      LinearLayout llEuConsent = ViewBindings.findChildViewById(rootView, id);
      if (llEuConsent == null) {
        break missingId;
      }

      // rootView is cast only after all fifteen lookups succeed. A root of the wrong type
      // therefore surfaces as a ClassCastException, not as the missing-view error.
      return new EuConsentCustomBinding((ScrollView) rootView, euDialogImgAppIcon,
          euDialogLblContinue, euDialogLblExit, euDialogLblIrrelevant, euDialogLblLearnMore,
          euDialogLblRemoveAds, euDialogRelContinue, euDialogRelExit, euDialogRelIrrelevant,
          euDialogRelRemoveAds, euDialogTxtAppName, euDialogTxtAskContinue, euDialogTxtCare,
          euDialogTxtDesc, llEuConsent);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child aborts the whole bind, so no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
