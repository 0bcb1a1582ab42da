/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here. See AdLoadCallback
 * for how this stand-in answers.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Loads native ads: a blank NativeAd whose headline is the ad unit id, or a failure to the
 * AdListener.
 */
public final class AdLoader {

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest adRequest) {
        AdLoadCallback.answer(builder.adUnitId, new AdLoadCallback<NativeAd>() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                if (builder.onNativeAdLoadedListener != null) {
                    builder.onNativeAdLoadedListener.onNativeAdLoaded(ad);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(loadAdError);
                }
            }
        }, () -> new NativeAd(builder.adUnitId));
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.onNativeAdLoadedListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
