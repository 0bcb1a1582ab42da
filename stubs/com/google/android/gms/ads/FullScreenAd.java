/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here. See AdLoadCallback
 * for how this stand-in answers.
 */
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * What an interstitial and an app-open ad share here: show() reports shown, then dismissed, on the
 * main looper; an ad is shown once, and a second show() reports a failure.
 */
public abstract class FullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        AdLoadCallback.later(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback == null) {
                return;
            }
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            AdLoadCallback.later(callback::onAdDismissedFullScreenContent);
        });
    }
}
