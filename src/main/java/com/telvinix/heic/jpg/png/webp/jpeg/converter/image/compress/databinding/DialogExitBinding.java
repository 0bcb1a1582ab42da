/*
 * Binds the exit-dialog layout dialog_exit to fifteen typed child references plus its
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind resolves each child by
 * id in the order the fields are declared, stops at the first id it cannot find and throws
 * NullPointerException naming it. Otherwise it passes all sixteen views to the private
 * constructor. The binding keeps no other state, so calling bind twice on one root yields two
 * bindings that refer to the same views.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

/**
 * Nine of the children are RelativeLayouts; the rest are one ImageView, four TextViews and one
 * FrameLayout.
 */
public final class DialogExitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adLayout1;

    @NonNull
    public final RelativeLayout adLayoutRectangleBanner1;

    /**
     * Typed as RelativeLayout rather than Button, so any click listener is attached to the layout
     * container itself; btnRateNow is the same.
     */
    @NonNull
    public final RelativeLayout btnExit;

    @NonNull
    public final RelativeLayout btnRateNow;

    @NonNull
    public final ImageView dialogExitImgLogo;

    @NonNull
    public final RelativeLayout dialogExitMessageLayout;

    @NonNull
    public final RelativeLayout dialogExitRelButtons;

    @NonNull
    public final RelativeLayout dialogExitRelHeader;

    @NonNull
    public final RelativeLayout dialogExitRelMain;

    @NonNull
    public final TextView dialogExitTxtCancel;

    @NonNull
    public final TextView dialogExitTxtContinue;

    @NonNull
    public final TextView dialogExitTxtHeader;

    @NonNull
    public final TextView dialogExitTxtMessage;

    /**
     * The only FrameLayout child; the view declared under native_ad_layout_1 must be assignable to
     * FrameLayout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout nativeAdLayout1;

    @NonNull
    public final RelativeLayout rlAds1;

    /**
     * Parameter order must match the argument order in bind: most arguments share the type
     * RelativeLayout, so swapping two would still compile but bind the wrong views.
     */
    private DialogExitBinding(@NonNull RelativeLayout rootView,
                              @NonNull RelativeLayout adLayout1,
                              @NonNull RelativeLayout adLayoutRectangleBanner1,
                              @NonNull RelativeLayout btnExit,
                              @NonNull RelativeLayout btnRateNow,
                              @NonNull ImageView dialogExitImgLogo,
                              @NonNull RelativeLayout dialogExitMessageLayout,
                              @NonNull RelativeLayout dialogExitRelButtons,
                              @NonNull RelativeLayout dialogExitRelHeader,
                              @NonNull RelativeLayout dialogExitRelMain,
                              @NonNull TextView dialogExitTxtCancel,
                              @NonNull TextView dialogExitTxtContinue,
                              @NonNull TextView dialogExitTxtHeader,
                              @NonNull TextView dialogExitTxtMessage,
                              @NonNull FrameLayout nativeAdLayout1,
                              @NonNull RelativeLayout rlAds1) {
        this.rootView = rootView;
        this.adLayout1 = adLayout1;
        this.adLayoutRectangleBanner1 = adLayoutRectangleBanner1;
        this.btnExit = btnExit;
        this.btnRateNow = btnRateNow;
        this.dialogExitImgLogo = dialogExitImgLogo;
        this.dialogExitMessageLayout = dialogExitMessageLayout;
        this.dialogExitRelButtons = dialogExitRelButtons;
        this.dialogExitRelHeader = dialogExitRelHeader;
        this.dialogExitRelMain = dialogExitRelMain;
        this.dialogExitTxtCancel = dialogExitTxtCancel;
        this.dialogExitTxtContinue = dialogExitTxtContinue;
        this.dialogExitTxtHeader = dialogExitTxtHeader;
        this.dialogExitTxtMessage = dialogExitTxtMessage;
        this.nativeAdLayout1 = nativeAdLayout1;
        this.rlAds1 = rlAds1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no layout params from its XML
        // attributes until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; parent is used only to build layout params,
        // and the addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the block can name the one that
        // failed.
        int id;
        missingId:
        {
            id = R.id.ad_layout_1;
            // findChildViewById searches rootView's children and returns null when none of them
            // carries the id; a null here skips all fourteen remaining lookups.
            RelativeLayout adLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (adLayout1 == null) {
                break missingId;
            }

            id = R.id.ad_layout_rectangle_banner_1;
            RelativeLayout adLayoutRectangleBanner1 = ViewBindings.findChildViewById(rootView, id);
            if (adLayoutRectangleBanner1 == null) {
                break missingId;
            }

            id = R.id.btn_exit;
            RelativeLayout btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.btn_rate_now;
            RelativeLayout btnRateNow = ViewBindings.findChildViewById(rootView, id);
            if (btnRateNow == null) {
                break missingId;
            }

            id = R.id.dialog_exit_img_logo;
            ImageView dialogExitImgLogo = ViewBindings.findChildViewById(rootView, id);
            if (dialogExitImgLogo == null) {
                break missingId;
            }

            id = R.id.dialog_exit_message_layout;
            RelativeLayout dialogExitMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogExitMessageLayout == null) {
                break missingId;
            }

            id = R.id.dialog_exit_rel_buttons;
            RelativeLayout dialogExitRelButtons = ViewBindings.findChildViewById(rootView, id);
            if (dialogExitRelButtons == null) {
                break missingId;
            }

            id = R.id.dialog_exit_rel_header;
            RelativeLayout dialogExitRelHeader = ViewBindings.findChildViewById(rootView, id);
            if (dialogExitRelHeader == null) {
                break missingId;
            }

            id = R.id.dialog_exit_rel_main;
            RelativeLayout dialogExitRelMain = ViewBindings.findChildViewById(rootView, id);
            if (dialogExitRelMain == null) {
                break missingId;
            }

            id = R.id.dialog_exit_txt_cancel;
            TextView dialogExitTxtCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogExitTxtCancel == null) {
                break missingId;
            }

            id = R.id.dialog_exit_txt_continue;
            TextView dialogExitTxtContinue = ViewBindings.findChildViewById(rootView, id);
            if (dialogExitTxtContinue == null) {
                break missingId;
            }

            id = R.id.dialog_exit_txt_header;
            TextView dialogExitTxtHeader = ViewBindings.findChildViewById(rootView, id);
            if (dialogExitTxtHeader == null) {
                break missingId;
            }

            id = R.id.dialog_exit_txt_message;
            TextView dialogExitTxtMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogExitTxtMessage == null) {
                break missingId;
            }

            id = R.id.native_ad_layout_1;
            FrameLayout nativeAdLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayout1 == null) {
                break missingId;
            }

            id = R.id.rl_ads_1;
            RelativeLayout rlAds1 = ViewBindings.findChildViewById(rootView, id);
            if (rlAds1 == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the cast requires the inflated root
            // to be a RelativeLayout, or ClassCastException is thrown.
            return new DialogExitBinding(
                    (RelativeLayout) rootView,
                    adLayout1,
                    adLayoutRectangleBanner1,
                    btnExit,
                    btnRateNow,
                    dialogExitImgLogo,
                    dialogExitMessageLayout,
                    dialogExitRelButtons,
                    dialogExitRelHeader,
                    dialogExitRelMain,
                    dialogExitTxtCancel,
                    dialogExitTxtContinue,
                    dialogExitTxtHeader,
                    dialogExitTxtMessage,
                    nativeAdLayout1,
                    rlAds1);
        }
        // For example, if the view under dialog_exit_txt_cancel is absent, the nine lookups before
        // it succeed, id holds that constant, and the message ends with
        // :id/dialog_exit_txt_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
