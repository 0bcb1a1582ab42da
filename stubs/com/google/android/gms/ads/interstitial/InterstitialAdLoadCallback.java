/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here. See AdLoadCallback
 * for how this stand-in answers.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
