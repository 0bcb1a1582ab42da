/*
 * Loads and shows a full-screen app-open ad when the whole process comes to the foreground. The
 * constructor registers this object for both process lifecycle events and per-activity callbacks.
 * The activity callbacks track the latest started or resumed activity, which is where the ad is
 * shown, and create the MyPref used to read stored settings. On each process start, unless the
 * stored "Check_R0_N1_RN2_NR3" value is "5", showAdIfAvailable either shows a cached ad younger
 * than four hours or asks fetchAd to load one. The static isShowingAd flag keeps overlapping start
 * events from showing the ad twice.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private final FireBaseInitializeApp myApplication;
    private AppOpenAd app_open_ad = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Epoch milliseconds of the last successful load. It stays 0 until then, but isAdAvailable
     * tests for a null ad before it reads this value.
     */
    private long loadTime = 0;
    /**
     * Static, so every instance of this class reads and writes the same flag.
     */
    private static boolean isShowingAd = false;

    public AppOpenManager(FireBaseInitializeApp myApplication) {
        this.myApplication = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private Activity currentActivity;

    /**
     * The ad is shown only when "REMOVE_ADS" is false and "GOOGLE_PLAY_STORE_USER_ONLY" is true in
     * FastSave, and a fresh ad is cached. Every other path calls fetchAd, which returns at once if
     * a fresh ad is already cached.
     */
    public void showAdIfAvailable() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                if (!isShowingAd && isAdAvailable()) {
                    FullScreenContentCallback fullScreenContentCallback =
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // The ad is cleared before fetchAd so that isAdAvailable
                                    // returns false and fetchAd really starts a new load instead
                                    // of returning early.
                                    app_open_ad = null;
                                    isShowingAd = false;
                                    fetchAd();
                                    EUGeneralHelper.is_show_open_ad = true;
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // The ad stays cached here, so the next foreground event can
                                    // try it again while it is under four hours old.
                                    isShowingAd = false;
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    isShowingAd = true;
                                }
                            };

                    // When this helper flag is false, the cached ad is dropped and reloaded
                    // instead of shown. Dismissing a shown ad sets the flag back to true.
                    // isShowingAd is set before show, so the second ON_START handler does not
                    // show the same ad again.
                    if (EUGeneralHelper.is_show_open_ad) {
                        app_open_ad.setFullScreenContentCallback(fullScreenContentCallback);
                        isShowingAd = true;
                        app_open_ad.show(currentActivity);
                    } else {
                        app_open_ad = null;
                        isShowingAd = false;
                        fetchAd();
                    }
                } else {
                    fetchAd();
                }
            } else {
                fetchAd();
            }
        } else {
            fetchAd();
        }
    }
    MyPref myPref;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The empty default means that a value never written still allows the ad. Only a stored
        // "5", in any letter case, suppresses it.
        if (!myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("5")) {
            showAdIfAvailable();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        if (!myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("5")) {
            showAdIfAvailable();
        }
    }

    /**
     * Returns early only when a fresh ad is cached. A load already in progress is not tracked, so
     * each call made while no ad is cached sends a new request.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        // The newest loaded ad replaces the cached one and restarts the four-hour
                        // age check from now.
                        app_open_ad = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure leaves app_open_ad as it was, so the next foreground event
                        // calls fetchAd again.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };
        AdRequest request = getAdRequest();

        // If "decide" is "0" or was never written, the "ADX_appopen" unit id is used. Any other
        // value selects "ADMOB_appopen". BaseActivity writes both ids from its remote file.
        if (myPref.getPref("decide","0").equalsIgnoreCase("0")){
            AppOpenAd.load(
                    myApplication ,myPref.getPref("ADX_appopen" , "") , request,
                    loadCallback);
        }else {
            AppOpenAd.load(
                    myApplication, myPref.getPref("ADMOB_appopen","") , request,
                    loadCallback);
        }

    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * For numHours 4 the limit is 14,400,000 ms. An ad loaded 3 h 59 min ago still counts, while
     * one loaded exactly 4 h ago does not, because the test is strict.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return app_open_ad != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A new MyPref is built each time an activity is created. onStart and fetchAd read through
        // whichever one was built last.
        myPref = new MyPref(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The last activity to start or resume is the one passed to show().
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whenever any activity is destroyed, whichever one was current.
        currentActivity = null;
    }
}
