/*
 * Shows a screen with a rate button and an exit button, and refills an ad slot on every resume
 * when ads are allowed. onResume reads this screen's slot type from MyPref and calls AdMobConsent,
 * which either goes on through AdsProcess to LoadAd or hides the ad containers, based on stored
 * flags and connectivity. LoadAd may preload an interstitial and then requests either a native ad
 * or a medium-rectangle banner. In every ad method, the stored "decide" preference picks the
 * AdManager classes when it equals "0" and the plain AdRequest classes otherwise. Back presses go
 * through ShowAdMobInterstitialAd, which shows a ready interstitial or simply closes through
 * BackScreen.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.AppConstants;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralClass;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class RateExitActivity extends BaseActivity implements View.OnClickListener {

    Button btn_rate_now;
    Button btn_exit;
    RelativeLayout rel_native_ad;
    RelativeLayout rel_ad_layout_rectangle_banner;
    /**
     * Holds the native ad last bound in PopulateAdMobNativeAdView, so that onPause and onDestroy
     * can release it; it stays null until a native load succeeds.
     */
    NativeAd ad_mob_native_ad;
    /**
     * Slot type for this screen, re-read on each resume, and compared case-insensitively in
     * LoadAd: "n" or "N" requests a native ad, "r" or "R" a rectangle banner, and anything else,
     * including the empty default, requests neither.
     */
    String value;
    MyPref myPref;
    AppCompatImageView iv_back;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_exit);
        myPref = new MyPref(this);
        EUGeneralClass.BottomNavigationColor(this);
        // Sets the shared static flag to true when the screen is created; the exit button sets it
        // to false before closing the task.
        EUGeneralHelper.is_show_open_ad = true;
        btn_rate_now = findViewById(R.id.btn_rate_now);
        btn_rate_now.setOnClickListener(this);
        btn_exit = findViewById(R.id.btn_exit);
        btn_exit.setOnClickListener(this);
        iv_back = findViewById(R.id.iv_back);
        // This listener is replaced a few lines below, and onClick has no case for iv_back, so
        // only the onBackPressed listener takes effect.
        iv_back.setOnClickListener(this);
        // The back icon is visible only when SPLASH_BANNER equals "1"; a missing key reads as ""
        // and hides it. LoadAd checks the same key to decide whether to preload an interstitial,
        // so the icon and the preload appear together.
        if (myPref.getPref("SPLASH_BANNER", "").equalsIgnoreCase("1")) {
            iv_back.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.GONE);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in onCreate, so a changed preference applies on return; ads are
        // also requested again on every resume, after onPause has destroyed the previous native ad
        // and banners.
        value = myPref.getPref("RateExitActivity", "");
        AdMobConsent();
    }

    /**
     * Ads are attempted only when REMOVE_ADS is false and the device is online; otherwise both ad
     * containers are hidden.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * A true GOOGLE_PLAY_STORE_USER_ONLY flag is required to load ads. When that flag is true but
     * Check_R0_N1_RN2_NR3 equals "5", nothing is loaded and nothing is hidden, so the containers
     * keep whatever visibility they already had.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
            // The interstitial preload does not depend on the slot type; it runs even when value
            // matches neither "n" nor "r".
            if (myPref.getPref("SPLASH_BANNER", "").equalsIgnoreCase("1")) {
                LoadAdMobInterstitialAd();
            }
            if (value.equalsIgnoreCase("n")) {
                LoadAdMobNativeAd();
            } else if (value.equalsIgnoreCase("r")) {
                Load_Rectangle_Banner_Ad();
            }
        } catch (Exception e) {
            // A runtime exception from the native or banner setup is printed and swallowed,
            // leaving the screen without that ad.
            e.printStackTrace();
        }
    }

    /**
     * Looks up both containers again each time and stores them in the fields, so it works even
     * before any load method has assigned them.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    /**
     * Request and view from the most recent banner load; onPause and onDestroy destroy whichever
     * view is non-null.
     */
    AdRequest rectangle_banner_adRequest;
    AdView adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    AdManagerAdView adx_adView_rectangle_banner;

    /**
     * Both branches do the same steps and differ only in the view and request classes and in the
     * preference key for the unit id. No load listener is attached, so the banner container is
     * made visible before the result is known and stays visible even if the load fails.
     */
    private void Load_Rectangle_Banner_Ad() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                // Clearing first means a reload on a later resume replaces the old banner instead
                // of stacking a second one under it.
                rel_ad_layout_rectangle_banner.removeAllViews();
                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                // The unit id comes from preferences; a missing key yields an empty id.
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                // The banner spans the container width and takes only the height it needs.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);

            } else {
                rectangle_banner_adRequest = new AdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout_rectangle_banner.removeAllViews();
                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    AdManagerAdRequest admanager_native_ad_request;
    AdRequest admob_native_ad_request;

    /**
     * On success the native container is shown and the banner container hidden; on failure only a
     * log line is written and the containers are left unchanged.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        // The unit id here and the request type below come from two separate reads of "decide",
        // which match as long as the preference does not change between them.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Show the ad.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                // The container gets its background only once an ad has arrived, so a failed load
                // leaves it unstyled.
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                // Inflated with a null parent because it is added to frameLayout by hand after it
                // has been populated.
                @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(nativeAd, adView);
                // Removing the old children first makes a later successful load replace the
                // previous ad view.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });
        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build());
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e("Unified Native:", "Failed to load native ad!");
                    }
                }).build();

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    /**
     * Registers each asset view with the NativeAdView, fills in the text, icon and subheader, and
     * finally hands the ad to the view. It also stores the ad in ad_mob_native_ad so that it can
     * be destroyed later.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ad_mob_native_ad = nativeAd;
        View adIconView = adView.findViewById(R.id.ad_app_icon);
        adIconView.setEnabled(false);
        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);
        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);
        View advertiserView = adView.findViewById(R.id.tertiary);
        advertiserView.setEnabled(false);
        View callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setIconView(adIconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setAdvertiserView(advertiserView);
        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        TextView bodyView_textview = (TextView) bodyView;
        bodyView_textview.setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());
        TextView advertiser_textview = (TextView) advertiserView;
        advertiser_textview.setText(nativeAd.getAdvertiser());
        // Starts empty, so when the ad has neither a store nor an advertiser the tertiary line is
        // cleared.
        String subheader = "";
        // A missing icon hides the icon view instead of leaving an empty image.
        if (nativeAd.getIcon() == null) {
            adIconView.setVisibility(View.GONE);
        } else {
            ((ImageView) adIconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            adIconView.setVisibility(View.VISIBLE);
        }
        // Example: store set and advertiser empty registers the tertiary view as the store view
        // and shows the store text; if both are set, or only the advertiser is, the advertiser
        // text is shown.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(advertiserView);
            subheader = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(advertiserView);
            subheader = nativeAd.getAdvertiser();
        }
        advertiser_textview.setText(subheader);
        // A null or empty body leaves the TextView showing empty text, so the body view is hidden.
        if (bodyView_textview.getText().toString().isEmpty()) {
            bodyView.setVisibility(View.GONE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
        }
// This method tells the Google Mobile Ads SDK that you have finished populating your native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store is non-empty and the advertiser is null or empty; TextUtils.isEmpty
     * treats null as empty.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Releases whichever of the native ad, the plain banner and the AdManager banner exist.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad_mob_native_ad != null) {
            Log.e("Destroy :", "Native Ad destroyed...");
            ad_mob_native_ad.destroy();
        }
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }

    /**
     * Calls destroy on the native ad and on both banners rather than pausing them, so the screen
     * depends on onResume requesting fresh ads.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (ad_mob_native_ad != null) {
            Log.e("Pause :", "Native Ad paused...");
            ad_mob_native_ad.destroy();
        }
        if (adView_rectangle_banner != null) {
            adView_rectangle_banner.destroy();
        }
        if (adx_adView_rectangle_banner != null) {
            adx_adView_rectangle_banner.destroy();
        }
    }

    /**
     * Only the two buttons reach this switch, because iv_back has its own listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_rate_now:
                try {
                    ConformRateDialog(this);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_exit:
                EUGeneralHelper.is_show_open_ad = false;
                // finishAffinity closes this activity together with the activities below it in the
                // same task.
                finishAffinity();
                break;
        }
    }

    /**
     * Builds a dialog with no title bar and two buttons. Yes opens the store page built from
     * EUGeneralHelper.rate_url and the package name, and No only dismisses.
     */
    public void ConformRateDialog(final Activity mContext) {
        final Dialog conform_dialog = new Dialog(mContext, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_rate);
        Button yesBtn = conform_dialog
                .findViewById(R.id.dialog_conform_btn_yes);
        Button noBtn = conform_dialog
                .findViewById(R.id.dialog_conform_btn_no);
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The package name is appended directly to rate_url, so the prefix must
                    // already end where the id belongs.
                    Uri uri = Uri.parse(EUGeneralHelper.rate_url + mContext.getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(goToMarket);
                    // Reached only if startActivity did not throw, so the flag is set to true only
                    // when a handler opened the link.
                    EUGeneralHelper.is_show_open_ad = true;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed whether or not the link could be opened.
                conform_dialog.dismiss();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });
        conform_dialog.show();
    }

    /**
     * At most one of the two interstitial fields is used, depending on "decide". A field becomes
     * non-null only after a successful load, and it is cleared again on a failed load or once the
     * ad has shown.
     */
    InterstitialAd admob_interstitial;
    AdManagerInterstitialAd admanager_interstitial;
    AdRequest admob_interstitial_adRequest;
    AdManagerAdRequest admanager_interstitial_adRequest;

    /**
     * Loading is asynchronous and the result only reaches the fields in the callbacks, so a back
     * press before the load finishes finds null and simply closes the screen.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""),
                        admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {

                            @Override
                            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admanager_interstitial = null;
                            }
                        });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {

                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admob_interstitial = null;
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the interstitial only when it has loaded and the app process is at least STARTED
     * according to ProcessLifecycleOwner, meaning some activity of the app is visible; in every
     * other case the screen just closes.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {

                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    /**
     * Callers reach this only with a non-null field for the active branch. The callback nulls the
     * reference once the ad is on screen, so the same ad is never shown a second time.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // BackScreen runs before show, so finish is already requested when the ad opens on
            // this activity. The flag then ends up false, because the next assignment after show
            // overrides the true value BackScreen set.
            BackScreen();
            admanager_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            BackScreen();
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    /**
     * The superclass handling runs first. The interstitial path is taken only for
     * GOOGLE_PLAY_STORE_USER_ONLY users without REMOVE_ADS, and unlike loading it does not check
     * SPLASH_BANNER; a field left null by a skipped load just leads to BackScreen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                ShowAdMobInterstitialAd();
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    /**
     * Common close path: it sets the shared flag to true, finishes, and then applies the
     * transition from AppConstants, which must be called right after finish to affect this exit
     * animation.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
        AppConstants.overridePendingTransitionEnter(this);
    }
}
