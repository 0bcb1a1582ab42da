/*
 * Shows the history hub screen: two rows open the converted-file and compressed-file history
 * screens, and back press leaves the screen, sometimes behind a full-screen interstitial ad. On
 * create the click handlers are wired. On every resume, stored preferences choose whether to show
 * a native ad, a medium-rectangle banner or no inline ad. The "decide" preference picks between Ad
 * Manager and AdMob classes and unit ids everywhere. The static flag
 * EUGeneralHelper.Show_Inter_Back ties the parts together: opening a child screen sets it,
 * onResume then preloads an interstitial, and onBackPressed uses it to decide whether to try
 * showing that ad before finish.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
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

public class HistoryMainActivity extends BaseActivity {
    /**
     * Both containers are looked up again with findViewById before each use. When an inline ad is
     * placed, one container is made visible and the other hidden.
     */
    RelativeLayout rel_native_ad, rel_ad_layout_rectangle_banner;
    NativeAd ad_mob_native_ad;
    LinearLayout compressed, converted;
    MyPref myPref;
    /**
     * Placement choice read from the preference key "HistoryMainActivity" on each resume. "n"
     * loads a native ad and "r" loads a rectangle banner, ignoring case; any other value loads no
     * inline ad.
     */
    String value;
    ImageView back;

    /**
     * Only the field matching the current "decide" branch is ever filled. Null means no
     * interstitial is ready, and ShowAdMobInterstitialAd then simply finishes.
     */
    AdManagerInterstitialAd admanager_interstitial;
    InterstitialAd admob_interstitial;
    AdManagerAdRequest admanager_native_ad_request, admanager_interstitial_adRequest;
    AdRequest admob_native_ad_request, admob_interstitial_adRequest;



    /**
     * Kept as fields so onPause and onDestroy can destroy whichever banner view was created.
     */
    AdManagerAdView adx_adView_rectangle_banner;
    AdView adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    AdRequest rectangle_banner_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_main);
        // Shared static flag. DisplayInterstitialAd clears it and BackScreen sets it again.
        EUGeneralHelper.is_show_open_ad = true;

        myPref = new MyPref(this);
        back = findViewById(R.id.back);
        converted = findViewById(R.id.converted);
        compressed = findViewById(R.id.compressed);

        converted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag before leaving means that on return onResume preloads an
                // interstitial and onBackPressed tries to show it.
                EUGeneralHelper.Show_Inter_Back = true;
                Intent i = new Intent(HistoryMainActivity.this, HistoryActivity.class);
                startActivity(i);
            }
        });

        compressed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EUGeneralHelper.Show_Inter_Back = true;
                Intent i = new Intent(HistoryMainActivity.this, CompressHistoryActivity.class);
                startActivity(i);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed, so the back arrow follows the same
                // interstitial path as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Read again on each resume, so a changed placement applies on the next return to this
            // screen.
            value = myPref.getPref("HistoryMainActivity", "");
            // onResume also runs on return from a child history screen, so inline ads are rebuilt
            // on each return.
            AdMobConsent();

        }
        catch (Exception ignored){
            ignored.toString();
        }
    }

    private void AdMobConsent() {
        // Order of checks: REMOVE_ADS true hides both containers; otherwise being offline hides
        // them; otherwise AdsProcess decides.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)){
            if (EUGeneralClass.isOnline(this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {
        // GOOGLE_PLAY_STORE_USER_ONLY false hides the containers. When true, ads load unless
        // "Check_R0_N1_RN2_NR3" equals "5"; in that case nothing is loaded or hidden, so the
        // containers keep their layout visibility.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)){
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
            // The interstitial is preloaded only while the flag is set, which happens when a child
            // screen was opened from here.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            if (value.equalsIgnoreCase("n")) {
                LoadAdMobNativeAd();
            } else if (value.equalsIgnoreCase("r")) {
                Load_Rectangle_Banner_Ad();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hides both ad containers; used for the no-ads, offline and non-store cases.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);

        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

    }

    private void Load_Rectangle_Banner_Ad() {
        try {
            // "decide" defaults to "0", which selects the Ad Manager view and request; any other
            // value selects the AdMob ones. Both branches do the same layout steps.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                // Clearing the container first keeps repeated resumes from stacking several
                // banners.
                rel_ad_layout_rectangle_banner.removeAllViews();

                adx_adView_rectangle_banner = new AdManagerAdView(this);
                // MEDIUM_RECTANGLE is the standard 300x250 dp banner size.
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                // The banner fills the container's width and takes its own height.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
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
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The unit id comes from "ADX_native" when decide is "0", otherwise from "ADMOB_native".
     * Nothing is shown until the loaded callback runs.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad_mob_native_ad) {
                // Containers change only when an ad actually arrives. On a failed load the layout
                // stays as it was, and the rectangle container is hidden so only the native ad
                // shows.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                // Inflated without a parent, filled by PopulateAdMobNativeAdView, then swapped in
                // after the frame is cleared so that only one ad view is present.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(ad_mob_native_ad, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video assets in the native ad begin muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // A failure is only logged; no container is changed.
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();

        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        // The request class matches the same decide branch used to pick the unit id above.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    private void PopulateAdMobNativeAdView(NativeAd ad_mob_native_ad, NativeAdView adView) {
        // Stored in the field so onPause and onDestroy can release it.
        this.ad_mob_native_ad = ad_mob_native_ad;
        View mAppIconView = adView.findViewById(R.id.ad_app_icon);
        mAppIconView.setEnabled(false);
        View mHeadlineView = adView.findViewById(R.id.ad_headline);
        mHeadlineView.setEnabled(false);
        View mBodyView = adView.findViewById(R.id.ad_body);
        mBodyView.setEnabled(false);
        View mStoreView = adView.findViewById(R.id.tertiary);
        mStoreView.setEnabled(false);
        Button mCallToActionView = adView.findViewById(R.id.ad_call_to_action);

        // Registering the asset views with the NativeAdView lets the SDK attach clicks and
        // impressions to them.
        adView.setIconView(mAppIconView);
        adView.setHeadlineView(mHeadlineView);
        adView.setBodyView(mBodyView);
        adView.setCallToActionView(mCallToActionView);
        // The tertiary view starts out as the advertiser view and may be re-registered as the
        // store view below.
        adView.setAdvertiserView(mStoreView);

        MediaView mMediaView = adView.findViewById(R.id.ad_media);
        mMediaView.setEnabled(false);
        adView.setMediaView(mMediaView);

        ((TextView) mHeadlineView).setText(ad_mob_native_ad.getHeadline());
        ((TextView) mBodyView).setText(ad_mob_native_ad.getBody());
        mCallToActionView.setText(ad_mob_native_ad.getCallToAction());
        ((TextView) mStoreView).setText(ad_mob_native_ad.getAdvertiser());

        // The icon is optional, so its view is hidden when the ad has none.
        if (ad_mob_native_ad.getIcon() == null) {
            mAppIconView.setVisibility(View.GONE);
        } else {
            ((ImageView) mAppIconView).setImageDrawable(ad_mob_native_ad.getIcon().getDrawable());
            mAppIconView.setVisibility(View.VISIBLE);
        }

        // Tertiary text choice: a store with an empty advertiser shows the store; otherwise a
        // non-empty advertiser shows the advertiser; otherwise the text is blank. Example: store
        // "S" and advertiser "" gives "S" in the store view.
        if (adHasOnlyStore(ad_mob_native_ad)) {
            adView.setStoreView(mStoreView);
            ((TextView) mStoreView).setText(ad_mob_native_ad.getStore());
        } else if (!TextUtils.isEmpty(ad_mob_native_ad.getAdvertiser())) {
            adView.setAdvertiserView(mStoreView);
            ((TextView) mStoreView).setText(ad_mob_native_ad.getAdvertiser());
        } else {
            ((TextView) mStoreView).setText("");
        }

        // Decided from the text already set, so an ad with no body collapses the body view.
        if (((TextView) mBodyView).getText().toString().isEmpty()) {
            mBodyView.setVisibility(View.GONE);
        } else {
            mBodyView.setVisibility(View.VISIBLE);
        }
        // Bound last, after every asset view is registered and filled.
        adView.setNativeAd(ad_mob_native_ad);
    }

    /**
     * True only when the store text is non-empty and the advertiser text is empty, e.g. store "S"
     * and advertiser null gives true.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each release is guarded because only the ad types that were created are non-null.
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

    @Override
    protected void onPause() {
        super.onPause();
        // Same releases as onDestroy, done on every pause. The next onResume builds new ad views
        // from scratch.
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

    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                // The unit id comes from "ADX_interstitial". A loaded ad is kept for back press,
                // and a failure clears the field so back press just finishes.
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                admanager_interstitial = null;
                            }
                        });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                // The AdMob branch mirrors the Ad Manager one, using "ADMOB_interstitial" and the
                // admob_interstitial field.
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest, new InterstitialAdLoadCallback() {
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
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void ShowAdMobInterstitialAd(){
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // The ad is shown only while the app process is at least STARTED, meaning in the
                // foreground; otherwise the screen finishes without an ad.
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else BackScreen();
            } else BackScreen();

        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else BackScreen();
            } else BackScreen();
        }
    }

    private void DisplayInterstitialAd(){
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // The callback only logs, except that it clears the field once the ad has shown,
                // so a shown ad object is not kept.
                admanager_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.e("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                admanager_interstitial = null;
                                Log.e("TAG", "The ad was shown.");
                            }
                        });
            }
            // BackScreen runs before show, so the activity is already finishing as the
            // interstitial appears. Afterwards is_show_open_ad is set false, overriding the true
            // that BackScreen set.
            BackScreen();
            admanager_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            if (admob_interstitial != null) {
                admob_interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.e("TAG", "The ad was dismissed.");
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
            // Same order as the Ad Manager branch: finish, show the ad, then clear
            // is_show_open_ad.
            BackScreen();
            admob_interstitial.show(this);
            EUGeneralHelper.is_show_open_ad = false;
        }
    }

    @Override
    public void onBackPressed() {
        // An interstitial is tried only when Show_Inter_Back is set, the user is a store user and
        // ads are not removed. Example: returning from a history screen with ads enabled tries the
        // ad; any other case finishes at once.
        if (EUGeneralHelper.Show_Inter_Back) {
            boolean GOOGLE_PLAY_STORE_USER_ONLY = FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false);
            if (GOOGLE_PLAY_STORE_USER_ONLY){
                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    ShowAdMobInterstitialAd();
                } else BackScreen();

            } else BackScreen();

        } else BackScreen();
    }

    /**
     * Resets both shared flags and then finishes. Clearing Show_Inter_Back means later back
     * presses skip the interstitial until a child screen is opened again.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralHelper.Show_Inter_Back = false;
        finish();
    }
}
