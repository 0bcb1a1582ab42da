/*
 * Stand-in for the User Messaging Platform consent SDK, a consent service that is not rebuilt
 * here; see UserMessagingPlatform for how it answers.
 */
package com.google.android.ump;

import android.app.Activity;

/**
 * show() reports the form dismissed on the main looper, with consent then obtained.
 */
public final class ConsentForm {

    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.later(() -> {
            information.obtained();
            listener.onConsentFormDismissed(null);
        });
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
