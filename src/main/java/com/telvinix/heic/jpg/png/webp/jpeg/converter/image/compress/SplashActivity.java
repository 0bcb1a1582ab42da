/*
 * Runs the app's launch screen: it holds the system splash, fetches a one-line remote config on a
 * background thread, stores ad unit IDs and flags in MyPref, and then routes the user to
 * HomeActivity with or without an ad first. After the fetch, SetView waits 5 s and chooses the
 * consent path (ads allowed and online) or the no-ads path. The consent path runs the User
 * Messaging Platform check, may show a consent form, and then ContinueAdsProcess picks an app-open
 * or interstitial ad from either the AdX or the AdMob IDs using the stored "decide" and
 * "INTER_APPOPEN" values. Several timers and ad callbacks can each open HomeActivity, and the
 * Ad_Show flag decides which of them may still act. The static flags in EUGeneralHelper are read
 * and written here as launch state shared with the rest of the app.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralClass;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashActivity extends AppCompatActivity {

    /**
     * Points at the running splash; set in onCreate and cleared in onDestroy.
     */
    public static Activity Splash;
    String TAG = "SplashActivity :";
    /**
     * Seconds that ContinueWithoutAdsProcess waits before HomeScreen; 3 gives a 3 * 1000 = 3000 ms
     * delay.
     */
    int waiting_second = 3;
    /**
     * True from the start of an interstitial load until a navigation runs; the 15 s and 3 s
     * fallback timers open HomeActivity only while it is still true, so at most one of them acts
     * after the ad path.
     */
    boolean Ad_Show = false;
    MyPref myPref;
    /**
     * Set by DoConsentProcess before LoadConsentForm can run, because LoadConsentForm reads its
     * consent status.
     */
    ConsentInformation mConsentInformation;
    ConsentForm mConsentForm;
    AdRequest adRequest;
    /**
     * Each loaded interstitial is held here until it is shown; the reference is cleared when the
     * ad is shown or fails to load.
     */
    InterstitialAd admob_interstitial;
    private AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest interstitial_adRequest;

    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Polled by the keep-on-screen condition below; it is cleared only in LoadConsentForm, so on
     * every other path the system splash stays up while this activity runs.
     */
    private boolean keepSplashOn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The splash has to be installed before super.onCreate for the theme switch to take
        // effect.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        splashScreen.setKeepOnScreenCondition(new SplashScreen.KeepOnScreenCondition() {
            @Override
            public boolean shouldKeepOnScreen() {
                return keepSplashOn;
            }
        });

        // A no-argument Handler binds to the calling thread's looper, which in onCreate is the
        // main thread.
        final Handler handler = new Handler();
        // mRunnable is a field initializer, so it is already assigned when onCreate runs even
        // though it is declared further down.
        handler.postDelayed(mRunnable, SPLASH_API_DELAY);
        Splash = SplashActivity.this;
        myPref = new MyPref(this);
    }

    /**
     * Delay before the config fetch starts, in milliseconds. On the no-ads path HomeActivity opens
     * about 1000 + fetch time + 5000 (SetView) + 3000 (ContinueWithoutAdsProcess) ms after
     * onCreate, which is at least 9 s.
     */
    private final int SPLASH_API_DELAY = 1000;
    private final Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // Cleared at the start of the launch; within this class only a dismissed interstitial
            // sets it back to true.
            EUGeneralHelper.is_show_open_ad = false;
            // The fetch blocks on the network, so it runs on a new thread, and its result is
            // handed back to the main thread below.
            new Thread(new Runnable() {
                public void run() {

                    // getTextFromWeb returns null on any exception and an empty list for an empty
                    // body. In both cases, and for a first line of fewer than seven fields,
                    // nothing is stored, so the values from the last successful fetch stay in
                    // effect.
                    final List<String> addressList = getTextFromWeb(EUGeneralHelper.file_url);
                    // Pref writes and the SetView chain run on the main thread, after the fetch
                    // has finished or failed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (addressList != null) {
                                // Only the first line is read, and it needs at least seven '@'
                                // fields. String.split drops trailing empty strings, so
                                // "x@y@0@1@0@2@" gives six parts and is rejected even though it
                                // has seven separators.
                                if (addressList.size() > 0 && addressList.get(0).split("@").length >= 7) {

                                    Log.d("debugis", addressList.get(0));

                                    String raw = addressList.get(0);
                                    String[] parts = raw.split("@");

                                    String ADX_banner_Data = parts[0];
                                    String[] ADX = ADX_banner_Data.split("::");
                                    Log.d("ADX", ADX.toString());


                                    String ADMOB_banner_Data = parts[1];
                                    String[] ADMOB = ADMOB_banner_Data.split("::");
                                    Log.d("ADMOB", ADMOB.toString());

                                    // "0" selects the AdX (Ad Manager) IDs in ContinueAdsProcess,
                                    // load_app_open and DisplayInterstitialAd; any other value
                                    // selects the AdMob IDs.
                                    String decide = parts[2];
                                    Log.d("Decide", decide);

                                    // "0" makes ContinueAdsProcess load an app-open ad; any other
                                    // value makes it load an interstitial.
                                    String INTER_APPOPEN = parts[3];
                                    Log.d("INTER_APPOPEN", INTER_APPOPEN);

                                    String Splash_Exit_Ads = parts[4];
                                    Log.d("Splash_Exit_Ads", Splash_Exit_Ads);

                                    String Check_R0_N1_RN2_NR3 = parts[5];
                                    Log.d("Check_R0_N1_RN2_NR3", Check_R0_N1_RN2_NR3);

                                    String SPLASH_BANNER = parts[6];
                                    Log.d("SPLASH_BANNER", SPLASH_BANNER);


                                    // Each ID list must hold seven '::'-separated entries in this
                                    // order: banner, interstitial, native, rewarded, appopen,
                                    // rectangle banner, splash banner. A shorter list is not
                                    // stored.
                                    if (ADX.length >= 7) {
                                        myPref.setPref("ADX_banner", ADX[0]);
                                        myPref.setPref("ADX_interstitial", ADX[1]);
                                        myPref.setPref("ADX_native", ADX[2]);
                                        myPref.setPref("ADX_rewarded", ADX[3]);
                                        myPref.setPref("ADX_appopen", ADX[4]);
                                        myPref.setPref("ADX_rectangle_banner", ADX[5]);
                                        myPref.setPref("ADX_banner_splash", ADX[6]);
                                    }

                                    if (ADMOB.length >= 7) {
                                        myPref.setPref("ADMOB_banner", ADMOB[0]);
                                        myPref.setPref("ADMOB_interstitial", ADMOB[1]);
                                        myPref.setPref("ADMOB_native", ADMOB[2]);
                                        myPref.setPref("ADMOB_rewarded", ADMOB[3]);
                                        myPref.setPref("ADMOB_appopen", ADMOB[4]);
                                        myPref.setPref("ADMOB_rectangle_banner", ADMOB[5]);
                                        myPref.setPref("ADMOB_banner_splash", ADMOB[6]);
                                    }

                                    // These four values and SPLASH_BANNER are stored whenever the
                                    // line has seven fields, even when neither ID list was long
                                    // enough to store.
                                    myPref.setPref("decide", decide);
                                    myPref.setPref("INTER_APPOPEN", INTER_APPOPEN);
                                    myPref.setPref("Splash_Exit_Ads", Splash_Exit_Ads);

                                    myPref.setPref("Check_R0_N1_RN2_NR3", Check_R0_N1_RN2_NR3);
                                    myPref.setPref("SPLASH_BANNER", SPLASH_BANNER);

                                    // Values "0" to "4" each overwrite the seven per-screen keys
                                    // below with "r", "n" or ""; any other value, such as "5",
                                    // leaves them as they were. ContinueAdsProcess also reads this
                                    // key, and for "5" it skips ads entirely.
                                    if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("0")) {
                                        myPref.setPref("CompressHistoryActivity", "r");
                                        myPref.setPref("HomeActivity", "r");
                                        myPref.setPref("ConvertedImgViewActivity", "r");
                                        myPref.setPref("HistoryActivity", "r");
                                        myPref.setPref("ImageConverterMainActivity", "r");
                                        myPref.setPref("RateExitActivity", "r");
                                        myPref.setPref("HistoryMainActivity", "r");
                                    } else if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("1")) {
                                        myPref.setPref("CompressHistoryActivity", "n");
                                        myPref.setPref("HomeActivity", "n");
                                        myPref.setPref("ConvertedImgViewActivity", "n");
                                        myPref.setPref("HistoryActivity", "n");
                                        myPref.setPref("ImageConverterMainActivity", "n");
                                        myPref.setPref("RateExitActivity", "n");
                                        myPref.setPref("HistoryMainActivity", "n");
                                    } else if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("2")) {
                                        myPref.setPref("CompressHistoryActivity", "r");
                                        myPref.setPref("HomeActivity", "r");
                                        myPref.setPref("ConvertedImgViewActivity", "r");
                                        myPref.setPref("HistoryActivity", "r");
                                        myPref.setPref("ImageConverterMainActivity", "n");
                                        myPref.setPref("RateExitActivity", "n");
                                        myPref.setPref("HistoryMainActivity", "n");
                                    } else if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("3")) {
                                        myPref.setPref("CompressHistoryActivity", "n");
                                        myPref.setPref("HomeActivity", "n");
                                        myPref.setPref("ConvertedImgViewActivity", "n");
                                        myPref.setPref("HistoryActivity", "n");
                                        myPref.setPref("ImageConverterMainActivity", "r");
                                        myPref.setPref("RateExitActivity", "r");
                                        myPref.setPref("HistoryMainActivity", "r");
                                    } else if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                                        myPref.setPref("CompressHistoryActivity", "");
                                        myPref.setPref("HomeActivity", "");
                                        myPref.setPref("ConvertedImgViewActivity", "");
                                        myPref.setPref("HistoryActivity", "");
                                        myPref.setPref("ImageConverterMainActivity", "");
                                        myPref.setPref("RateExitActivity", "");
                                        myPref.setPref("HistoryMainActivity", "");
                                    }
                                }
                            }

                            // Continue even when the remote config could not be fetched
                            SetView();
                        }
                    });
                }

            }).start();

        }

    };


    /**
     * Adds a fixed 5000 ms wait after the config step, then opens the consent flow only when
     * REMOVE_ADS is false and the device is online; otherwise it goes straight to HomeActivity.
     */
    private void SetView() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    if (EUGeneralClass.isOnline(SplashActivity.this)) {
                        DoConsentProcess();
                    } else {
                        ContinueWithoutAdsProcess();
                    }
                } else {
                    ContinueWithoutAdsProcess();
                }
            }
        }, 5000);

    }

    /**
     * This is a blocking network read and must be called off the main thread. It returns every
     * line decoded as UTF-8, or null if the URL or the read throws, or connecting or a read takes
     * over 5 s.
     */
    public List<String> getTextFromWeb(String Url) {
        // Collected lines have their line terminators removed by readLine, and an empty body
        // returns this empty list instead of null.
        List<String> lines = new ArrayList<String>();
        try {
            URL url = new URL(Url);
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // The try-with-resources closes the stream when the read loop ends or throws; the
            // reader wraps that same stream.
            try (InputStream in = connection.getInputStream()) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;

                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            }
            return lines;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Refreshes the consent state and then continues with ads, or shows the form first. A failed
     * refresh still goes on through ErrorProcess, so a consent error does not stop the launch.
     */
    private void DoConsentProcess() {

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        mConsentInformation = UserMessagingPlatform.getConsentInformation(this);
        mConsentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // Every status other than NOT_REQUIRED, including OBTAINED and UNKNOWN,
                        // stores EEA_USER as true.
                        if (mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                            FastSave.getInstance().saveBoolean("EEA_USER", false);
                            Log.e(TAG, "User Consent not required!");
                        } else {
                            FastSave.getInstance().saveBoolean("EEA_USER", true);
                            Log.e(TAG, "User Consent required!");
                        }
                        // When a form is available, EEA_USER is forced to true whatever status was
                        // saved above, and the form is loaded only if no earlier launch has saved
                        // ADS_CONSENT_SET.
                        if (mConsentInformation.isConsentFormAvailable()) {
                            Log.e(TAG, "Consent Form needed!");
                            FastSave.getInstance().saveBoolean("EEA_USER", true);
                            if (FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                                Log.e(TAG, "Consent already set!");
                                ContinueAdsProcess();
                            } else {
                                LoadConsentForm();
                            }
                        } else {
                            Log.e(TAG, "Consent From not needed!");
                            ContinueAdsProcess();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        Log.e(TAG, "Consent From Failure!");
                        ErrorProcess();
                    }
                });

    }


    /**
     * Loads the form and shows it only while the status is REQUIRED; it depends on
     * mConsentInformation having been set by DoConsentProcess.
     */
    public void LoadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        mConsentForm = consentForm;
                        if (mConsentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            // This is the only place the splash hold is released, and it happens
                            // just before the form is shown.
                            keepSplashOn = false;
                            mConsentForm.show(
                                    SplashActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // The reload is asynchronous, so its callbacks run
                                            // after ADS_CONSENT_SET is saved on the next line;
                                            // this is why the checks at the "else if" and in the
                                            // failure listener stop them from continuing a second
                                            // time.
                                            LoadConsentForm();
                                            // Saved whether or not a FormError came back, so later
                                            // launches skip the form at the ADS_CONSENT_SET check
                                            // in DoConsentProcess.
                                            FastSave.getInstance().saveBoolean("ADS_CONSENT_SET", true);
                                            ContinueAdsProcess();
                                        }
                                    });
                        } else if (!FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                            // No form to show, so the launch goes on. The reload after a dismissed
                            // form finds ADS_CONSENT_SET already saved and has gone on already.
                            ContinueAdsProcess();
                        }
                    }

                }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                        Log.e(TAG, "Consent From Failure!");
                        // The reload after a dismissed form has gone on already.
                        if (!FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false)) {
                            ErrorProcess();
                        }

                    }
                }
        );
    }

    /**
     * REMOVE_ADS is checked again here, so a consent failure still leads to the ad path unless ads
     * have been removed.
     */
    private void ErrorProcess() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            ContinueAdsProcess();
        } else {
            ContinueWithoutAdsProcess();
        }
    }


    /**
     * Hashes the string's bytes in the platform default charset and writes each digest byte as two
     * lowercase hex digits; a byte 0x0A gives "a", which is padded to "0a". It returns "" if MD5
     * is not available.
     */
    public static final String md5(final String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2) h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Ads are tried only when GOOGLE_PLAY_STORE_USER_ONLY is stored as true (default false).
     * Otherwise, or when the check value is "5", the no-ads delay runs. For example, INTER_APPOPEN
     * "1" with decide "1" leads to LoadAdMobInterstitialAd.
     */
    private void ContinueAdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {

            Handler handler = new Handler(Looper.getMainLooper());
            // A 15 s fallback is posted before any load starts. Only the interstitial loaders set
            // Ad_Show, so on the app-open path this timer does nothing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Ad_Show) {
                        HomeScreen();
                    }
                }
            }, 15000);

            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                // An unset INTER_APPOPEN defaults to "0", which chooses the app-open ad.
                if (myPref.getPref("INTER_APPOPEN", "0").equalsIgnoreCase("0")) {
                    load_app_open();
                } else {

                    if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                        LoadAdXInterstitialAd();
                    } else {
                        LoadAdMobInterstitialAd();
                    }
                }
            } else {
                ContinueWithoutAdsProcess();
            }
        } else {
            ContinueWithoutAdsProcess();
        }
    }


    /**
     * Loads the app-open ad from ADX_appopen with an Ad Manager request when decide is "0", and
     * otherwise from ADMOB_appopen with a plain request. Both a dismissal and a load failure end
     * in ContinueWithoutAdsProcess, which opens HomeActivity 3 s later.
     */
    public void load_app_open() {

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            interstitial_adRequest = new AdManagerAdRequest.Builder().build();
            Log.e("error", myPref.getPref("ADX_appopen", ""));
            // AdManagerAdRequest extends AdRequest, so it can be passed to AppOpenAd.load. Loading
            // uses the application context, while showing uses this activity.
            AppOpenAd.load(getApplicationContext(), myPref.getPref("ADX_appopen", ""), interstitial_adRequest,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            Log.d("LOG_TAG", "Ad was loaded.");
                            // Marks an ad as open; it is set back to true when the ad is dismissed
                            // or fails to load.
                            EUGeneralHelper.is_ad_closed = false;
                            if (appOpenAd != null) {

                                overridePendingTransition(0, 0);
                                appOpenAd.show(SplashActivity.this);
                            }
                            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    EUGeneralHelper.is_ad_closed = true;
                                    ContinueWithoutAdsProcess();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            // Ad failed to load with AdManagerAdRequest request.
                            Log.d("LOG_TAG", loadAdError.getMessage());
                            // A failed app-open load also clears is_show_open_ad before going on
                            // without ads.
                            EUGeneralHelper.is_show_open_ad = false;
                            EUGeneralHelper.is_ad_closed = true;
                            ContinueWithoutAdsProcess();
                        }
                    });
        } else {
            adRequest = new AdRequest.Builder().build();
            Log.e("error", myPref.getPref("ADMOB_appopen", ""));
            AppOpenAd.load(getApplicationContext(), myPref.getPref("ADMOB_appopen", ""), adRequest,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd appOpenAd) {
                            Log.d("LOG_TAG", "Ad was loaded.");
                            EUGeneralHelper.is_ad_closed = false;
                            if (appOpenAd != null) {

                                overridePendingTransition(0, 0);
                                appOpenAd.show(SplashActivity.this);
                            }
                            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    EUGeneralHelper.is_ad_closed = true;
                                    ContinueWithoutAdsProcess();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            // Handle the error.
                            Log.d("LOG_TAG", loadAdError.getMessage());
                            EUGeneralHelper.is_show_open_ad = false;
                            EUGeneralHelper.is_ad_closed = true;
                            ContinueWithoutAdsProcess();
                        }
                    });
        }
    }

    /**
     * Marks no ad as open, then opens HomeActivity and finishes the splash after waiting_second
     * seconds. This also runs after an app-open ad is dismissed, so there is a further 3 s wait
     * there.
     */
    private void ContinueWithoutAdsProcess() {
        EUGeneralHelper.is_ad_closed = true;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeScreen();
            }
        }, waiting_second * 1000);
    }


    /**
     * Ad_Show is set before the load so the 15 s timer in ContinueAdsProcess and the 3 s failure
     * timer here can still open HomeActivity. If the ad loads while the app is not at least
     * STARTED, nothing happens here, and the 15 s timer opens HomeActivity instead.
     */
    private void LoadAdMobInterstitialAd() {

        adRequest = new AdRequest.Builder().build();
        Ad_Show = true;
        InterstitialAd.load(SplashActivity.this, myPref.getPref("ADMOB_interstitial", ""), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                admob_interstitial = interstitialAd;
                // HomeActivity is started without finishing the splash, and the ad is shown from
                // the splash on top of it; the splash finishes only when the ad is dismissed.
                if (Ad_Show && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    HomeScreenWithoutFinish();
                    Ad_Show = false;
                    DisplayInterstitialAd();
                    overridePendingTransition(0, 0);
                }

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                admob_interstitial = null;
                EUGeneralHelper.is_ad_closed = true;
                Handler handler = new Handler(Looper.getMainLooper());
                // If the load fails at 2 s, HomeActivity opens at 5 s; the 15 s timer then finds
                // Ad_Show false and does nothing.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Ad_Show) {
                            HomeScreen();
                        }
                    }
                }, 3000);
            }
        });

    }


    /**
     * Same flow as LoadAdMobInterstitialAd, but it uses the Ad Manager interstitial from
     * ADX_interstitial.
     */
    private void LoadAdXInterstitialAd() {
        interstitial_adRequest = new AdManagerAdRequest.Builder().build();
        Ad_Show = true;
        AdManagerInterstitialAd.load(SplashActivity.this, myPref.getPref("ADX_interstitial", ""), interstitial_adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                        admanager_interstitial = interstitialAd;
                        if (Ad_Show && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            HomeScreenWithoutFinish();
                            Ad_Show = false;
                            DisplayInterstitialAd();
                            overridePendingTransition(0, 0);
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        admanager_interstitial = null;
                        EUGeneralHelper.is_ad_closed = true;
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (Ad_Show) {
                                    HomeScreen();
                                }
                            }
                        }, 3000);
                    }
                });
    }

    /**
     * Chooses which loaded ad to show by reading "decide" again, the same pref that chose the
     * loader, so it picks the field that loader filled.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                        // HomeActivity was already started by HomeScreenWithoutFinish, so
                        // dismissing the ad only needs to finish the splash underneath it.
                        finish();
                        overridePendingTransition(0, 0);
                        EUGeneralHelper.is_ad_closed = true;
                        EUGeneralHelper.is_show_open_ad = true;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            admanager_interstitial.show(this);
            // Cleared right after the show call; it becomes true again in the dismiss callback
            // above.
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
                        finish();
                        overridePendingTransition(0, 0);
                        EUGeneralHelper.is_ad_closed = true;
                        EUGeneralHelper.is_show_open_ad = true;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {

                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }

    }

    /**
     * Leaves the splash alive so it can host the interstitial. Clearing Ad_Show here stops the
     * pending fallback timers from starting a second HomeActivity.
     */
    private void HomeScreenWithoutFinish() {
        Ad_Show = false;
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
    }

    /**
     * Clears Ad_Show so that any timer still pending finds it false and does not open HomeActivity
     * again.
     */
    private void HomeScreen() {
        Ad_Show = false;
        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points at this instance, so a newer splash
        // instance keeps its own reference.
        if (Splash == this) Splash = null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back leaves the whole app: the task moves to the background, the splash finishes, and
        // the process is ended.
        ExitApp();
    }

    private void ExitApp() {
        moveTaskToBack(true);
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
