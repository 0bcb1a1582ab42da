/*
 * Home screen that sends taps on three tiles to the converter, compressor or history screens once
 * image-read permissions are granted, and fills an ad slot each time it resumes. A tap stores its
 * target in action_name and calls handlePermission; on a full grant, BackScreen reads action_name
 * and starts the matching activity. A back press sets action_name to BACK, so BackScreen either
 * opens the rate/exit screen or closes the task. On resume, the "HomeActivity" preference is read
 * into value, and AdMobConsent, AdsProcess and LoadAd then choose a native ad, a medium-rectangle
 * banner, or hiding both containers. Created ad objects are kept in fields so lifecycle callbacks
 * can release them.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.AppConstants;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralClass;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

/**
 * action_name is the state shared between the click listeners, the asynchronous permission
 * callback and onBackPressed; BackScreen acts on whatever value it holds when it runs.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Each of these tiles only records its target and starts the permission flow; none of them
     * opens a screen directly.
     */
    LinearLayout img_converter, img_compressor, history;
    ImageView iv_setting;

    // Screen to open once the permissions are granted
    String action_name = "BACK";
    /**
     * BackScreen compares action_name against these values with equals. Because action_name starts
     * as "BACK", a BackScreen call made before any tap behaves like a back press.
     */
    String BACK = "BACK";
    String IMAGE_CONVERTER = "IMAGE_CONVERTER";
    String IMAGE_COMPRESSOR = "IMAGE_COMPRESSOR";
    String HISTORY = "HISTORY";


    /**
     * Banner views and the native ad are kept in fields so onDestroy can destroy whichever of them
     * was created.
     */
    AdView adView_rectangle_banner;
    AdManagerAdView adx_adView_rectangle_banner;
    RelativeLayout rel_ad_layout_rectangle_banner, rel_native_ad;
    NativeAd ad_mob_native_ad;

    /**
     * Holds the "HomeActivity" preference read in onResume. "n" selects a native ad and "r" a
     * rectangle banner; any other value, including the empty default, loads nothing.
     */
    String value;
    AdRequest admob_native_ad_request, rectangle_banner_adRequest;
    AdManagerAdRequest admanager_native_ad_request, adx_rectangle_banner_adRequest;
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(HomeActivity.this);
        img_converter = findViewById(R.id.img_converter);
        img_compressor = findViewById(R.id.img_compressor);
        history = findViewById(R.id.history);
        iv_setting = findViewById(R.id.iv_setting);

        img_converter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target must be stored before handlePermission runs, because the result
                // callback fires later and reads action_name to decide where to go.
                action_name = IMAGE_CONVERTER;
                handlePermission();
            }
        });

        img_compressor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action_name = IMAGE_COMPRESSOR;
                handlePermission();
            }
        });

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action_name = HISTORY;
                handlePermission();
            }
        });

        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, Setting_Activity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Picks the permissions by API level. On 34 and above it requests READ_MEDIA_IMAGES plus
     * READ_MEDIA_VISUAL_USER_SELECTED, on 33 only READ_MEDIA_IMAGES, and below 33
     * READ_EXTERNAL_STORAGE. For example, a device on API 33 is asked for one permission.
     */
    private String[] permissionList() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
            };
        } else {
            return new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
    }

    /**
     * Runs the PermissionX flow: a rationale dialog for denials that can still be retried, a
     * dialog pointing to Settings for denials that can't, then the result callback. Navigation
     * happens only when allGranted is true; otherwise a toast is shown and action_name keeps the
     * tapped target.
     */
    private void handlePermission() {

        PermissionX.init(this)
                .permissions(permissionList())
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "Core fundamental are based on these permissions", "OK", "Cancel");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope forwardScope, @NonNull List<String> deniedList) {
                        forwardScope.showForwardToSettingsDialog(deniedList, "You need to allow necessary permissions in Settings manually.without permission use can not use this function!\n\n Click On Go to Settings -> Click on Permissions -> Click on Photos and Videos -> Click on Allow all\"", "Go To Settings", "Cancel");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            BackScreen();
                        } else {
                            Toast.makeText(HomeActivity.this, "These permissions are denied.", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    /**
     * super is not called, so the default back behaviour is replaced entirely by BackScreen's exit
     * logic.
     */
    @Override
    public void onBackPressed() {
        action_name = BACK;
        BackScreen();
    }

    /**
     * Dispatches on action_name. BACK leads to either the exit flow or closing the app; each
     * feature target starts its activity and leaves this one on the back stack.
     */
    private void BackScreen() {

        if (action_name.equals(BACK)) {

            // Only the exact value "1", compared without case, opens RateExitActivity. The empty
            // default or any other value calls finishAffinity, which finishes every activity in
            // this task.
            if (myPref.getPref("Splash_Exit_Ads", "").equalsIgnoreCase("1")) {
                EUGeneralHelper.is_show_open_ad = true;
                startActivity(new Intent(this, RateExitActivity.class));
                AppConstants.overridePendingTransitionExit(HomeActivity.this);
            } else {
                finishAffinity();
            }
        } else if (action_name.equals(IMAGE_CONVERTER)) {
            // Each feature branch sets this shared static flag before launching, so the screens it
            // opens can read it.
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(HomeActivity.this, ImageConverterMainActivity.class));
        } else if (action_name.equals(IMAGE_COMPRESSOR)) {
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(HomeActivity.this, ImageCompressorActivity.class));
        } else if (action_name.equals(HISTORY)) {
            EUGeneralHelper.Show_Inter_Back = true;
            startActivity(new Intent(HomeActivity.this, HistoryMainActivity.class));
        }
    }

    /**
     * Ads are re-evaluated on every resume. value is read again here, so a changed preference
     * takes effect the next time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        try {
            super.onResume();
            value = myPref.getPref("HomeActivity", "");
            AdMobConsent();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Ads are hidden when the REMOVE_ADS flag is set or the device is offline; only the online
     * path without REMOVE_ADS goes on to AdsProcess.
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
     * When GOOGLE_PLAY_STORE_USER_ONLY is false, both containers are hidden. When it is true but
     * "Check_R0_N1_RN2_NR3" equals "5", nothing is loaded and the containers stay as they are.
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

    /**
     * getPref is given an empty default, so value is compared here rather than assumed to hold "n"
     * or "r". Any exception raised while starting a load is caught and printed.
     */
    private void LoadAd() {
        try {
            if (value.equalsIgnoreCase("n")) {
                LoadAdMobNativeAd();
            } else if (value.equalsIgnoreCase("r")) {
                Load_Rectangle_Banner_Ad();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up both containers each time instead of relying on the fields, because those fields
     * are set only on some ad paths.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);

        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    /**
     * A "decide" value of "0", which is also the default when the preference is unset, selects an
     * Ad Manager view with the "ADX_rectangle_banner" unit. Any other value selects an AdMob view
     * with the "ADMOB_rectangle_banner" unit. Both branches show the banner container before the
     * ad has loaded.
     */
    private void Load_Rectangle_Banner_Ad() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);

                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);

                // Clearing the container first keeps repeated onResume calls from stacking several
                // banners inside it.
                rel_ad_layout_rectangle_banner.removeAllViews();

                // A new view is built on every call and replaces the one held in the field.
                adx_adView_rectangle_banner = new AdManagerAdView(this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);

                // Width fills the container and height wraps the fixed medium-rectangle size.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Native path. The unit id depends on "decide", and the containers are swapped only inside the
     * loaded callback, so a failed load changes no views.
     */
    private void LoadAdMobNativeAd() {

        AdLoader.Builder builder;

        // The same "decide" check appears again below. Both must agree, so an Ad Manager unit is
        // paired with an AdManagerAdRequest and an AdMob unit with an AdRequest.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }

        // Runs only when an ad arrives. It shows the native container, hides the banner container,
        // inflates the template, binds the ad, then replaces the frame's children so only one ad
        // view is present.
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd ad) {
                        rel_native_ad = findViewById(R.id.ad_layout);
                        rel_native_ad.setVisibility(View.VISIBLE);

                        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

                        FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                        frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                        @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);

                        PopulateAdMobNativeAdView(ad, adView);

                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                }
        );

        // Video assets in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // A load failure is only logged; both containers keep their current visibility.
        AdLoader adLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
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
     * Registers the template's child views with the NativeAdView, fills them from the ad, and
     * stores the ad in ad_mob_native_ad so onDestroy can destroy it.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        ad_mob_native_ad = nativeAd;

        View iconView = adView.findViewById(R.id.ad_app_icon);
        // The icon, headline, body, secondary line and media are disabled; the call-to-action
        // button is the only registered view left enabled.
        iconView.setEnabled(false);

        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);

        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);

        View secondaryView = adView.findViewById(R.id.tertiary);
        secondaryView.setEnabled(false);

        View callToActionView = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        // The secondary view is first registered as the advertiser view. The store/advertiser
        // choice below may register it again as the store view.
        adView.setAdvertiserView(secondaryView);

        MediaView adMedia = adView.findViewById(R.id.ad_media);
        adMedia.setEnabled(false);
        adView.setMediaView(adMedia);

        ((TextView) headlineView).setText(nativeAd.getHeadline());
        ((TextView) bodyView).setText(nativeAd.getBody());
        ((Button) callToActionView).setText(nativeAd.getCallToAction());
        ((TextView) secondaryView).setText(nativeAd.getAdvertiser());

        // With no icon the view is removed from the layout, so the template does not reserve empty
        // space for it.
        if (nativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        // The secondary line shows the store when there is no advertiser, otherwise the advertiser
        String store = "";
        // Example: store "X" with an empty advertiser registers the store view and shows "X". A
        // non-empty advertiser registers the advertiser view and shows the advertiser. If both are
        // empty, store stays "" and clears the advertiser text set above.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(secondaryView);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(secondaryView);
            store = nativeAd.getAdvertiser();
        }

        ((TextView) secondaryView).setText(store);
        // The body is checked through the view's text after setText, so a missing body shows as
        // empty text and collapses the view.
        if (((TextView) bodyView).getText().toString().isEmpty()) {
            bodyView.setVisibility(View.GONE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
        }

        // Binding the ad comes after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * True only when the store is non-empty and the advertiser is null or empty.
     */
    private boolean adHasOnlyStore(NativeAd na) {
        String store = na.getStore();
        String advertiser = na.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    /**
     * Each ad object may never have been created, for example when ads were hidden or a load
     * failed, so each one is checked for null before destroy.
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
}
