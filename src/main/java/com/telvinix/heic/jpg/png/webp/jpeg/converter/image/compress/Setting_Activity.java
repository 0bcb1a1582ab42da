/*
 * Settings screen. onCreate inflates the view binding and hooks up the back, share, rate, privacy
 * policy and license buttons. Every onResume decides again whether the banner container ad_layout
 * shows an ad. That decision flows from AdMobConsent to AdsProcess to LoadAd to LoadAdMobBannerAd,
 * and each step reads a stored flag from FastSave or MyPref, then either passes on, stops, or
 * calls HideViews to collapse the container. The field rel_ad_layout is fetched again with
 * findViewById at each use, and both onCreate and leaving through back set
 * EUGeneralHelper.is_show_open_ad to true.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.databinding.ActivitySettingBinding;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralClass;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import de.psdev.licensesdialog.LicensesDialog;

public class Setting_Activity extends BaseActivity {
    /**
     * Binding for the settings layout; it is set once in onCreate and only used there to attach
     * click listeners.
     */
    ActivitySettingBinding binding;
    /**
     * Ad request fields are rebuilt on each banner load, and only the one matching the chosen ad
     * network is assigned.
     */
    AdRequest banner_adRequest;
    AdManagerAdRequest admanager_banner_request;
    RelativeLayout rel_ad_layout;
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        myPref = new MyPref(Setting_Activity.this);
        EUGeneralHelper.is_show_open_ad = true;
        binding.back.setOnClickListener(v -> onBackPressed());
        binding.imgShareApp.setOnClickListener(v -> EUGeneralClass.ShareApp(Setting_Activity.this));
        // An exception from the rate dialog is printed and swallowed, so it does not end the
        // screen.
        binding.imgRate.setOnClickListener(v -> {
            try {
                EUGeneralClass.ConformRateDialog(Setting_Activity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.imgPrivacyPolicy.setOnClickListener(v -> PrivacyPolicyScreen());
        binding.imgLicense.setOnClickListener(v -> {
            try {
                LicenseAgreement();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void PrivacyPolicyScreen() {
        startActivity(new Intent(Setting_Activity.this, PrivacyPolicyActivity.class));
    }

    private void LicenseAgreement() {
        // Builds a license dialog listing the notices stored in the raw resource R.raw.notices and
        // shows it at once.
        new LicensesDialog.Builder(this).setNotices(R.raw.notices).build().show();
    }

    @Override
    protected void onResume() {
        // Ad setup runs on every resume, so coming back to the screen reloads or hides the banner.
        // Any exception, including one from super.onResume, is ignored.
        try {
            super.onResume();
            AdMobConsent();
        } catch (Exception ignored) {
        }
    }

    private void AdMobConsent() {
        // A missing REMOVE_ADS key reads as false, so ads stay eligible until the flag is saved as
        // true. When the device is offline, the container is hidden.
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(Setting_Activity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    private void AdsProcess() {
        // Loading happens only when GOOGLE_PLAY_STORE_USER_ONLY is true. If "5" is stored under
        // Check_R0_N1_RN2_NR3, this path neither loads nor hides, so the container keeps whatever
        // visibility it had.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5"))
                LoadAd();
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {
            // The stored value "4" skips the banner. An unset key reads as "" and so still loads,
            // and errors are printed instead of passed to the caller.
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4"))
                LoadAdMobBannerAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadAdMobBannerAd() {
        // An unset "decide" reads as "0" and picks the Ad Manager view with the ADX_banner unit
        // id. Any other value picks the AdMob view with ADMOB_banner, and both branches otherwise
        // follow the same steps.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // The old banner is destroyed and the container cleared first, so repeated resumes
            // don't stack banners. Only the first child is checked.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView mAdView = new AdManagerAdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            // The request is issued before the view is attached; the view is added below at full
            // width and content height.
            mAdView.loadAd(admanager_banner_request);


            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, params);
        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            mAdView.loadAd(banner_adRequest);


            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, params);
        }

    }

    /**
     * Converts the screen width to dp for an anchored adaptive banner. From Android R on, the
     * current window's bounds replace the display width, so split screen uses the narrower window.
     * Example: 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Setting_Activity.this, adWidth);
    }

    /**
     * Collapses the container with GONE so it takes no layout space; any banner inside it stays
     * attached.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**
     * Back goes through BackScreen so the open-ad flag is set before the activity finishes.
     */
    @Override
    public void onBackPressed() {
        BackScreen();
    }

    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        finish();
    }
}
