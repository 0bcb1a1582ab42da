/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here. See AdLoadCallback
 * for how this stand-in answers.
 */
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        AdLoadCallback.answer(adUnitId, loadCallback, InterstitialAd::new);
    }
}
