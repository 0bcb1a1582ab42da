/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here. A load with a
 * non-empty ad unit id succeeds with a blank ad and one with an empty id fails with a LoadAdError;
 * like the real service, the answer comes later on the main looper. No network is used.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /**
     * Answers a load of adUnitId on the main looper: the ad that blankAd makes, or a failure.
     */
    public static <AdT> void answer(String adUnitId, AdLoadCallback<AdT> callback, Supplier<AdT> blankAd) {
        later(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError("Empty ad unit id"));
            } else {
                callback.onAdLoaded(blankAd.get());
            }
        });
    }

    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
