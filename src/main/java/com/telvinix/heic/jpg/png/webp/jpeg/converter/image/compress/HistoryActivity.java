/*
 * Shows a two-column grid of the .jpeg, .png and .webp images found under the app's external files
 * folder "ImgConverter/HeifToOther", and runs the ad and navigation logic around it. Each onResume
 * creates the folder if needed and starts LoadImages, which rebuilds the static history_model list
 * by walking the folder recursively on a background thread. Its onPostExecute then shows either
 * the grid or the empty-state animation, and only after that calls AdMobConsent, because the ad
 * chosen depends on whether the list is empty. The stored preference "decide" picks Ad Manager
 * units when it is "0" and AdMob units otherwise. A back press may pass through an interstitial,
 * but a tapped image does not; both end in BackScreen, which branches on action_name.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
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
import com.google.android.gms.ads.BaseAdView;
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

import java.io.File;
import java.util.ArrayList;

/**
 * The activity itself is passed to each HistoryAdapter it builds, and ImageClick is its
 * OnImageClick callback for a chosen image path.
 */
public class HistoryActivity extends BaseActivity implements OnImageClick {
    /**
     * Static, so the list is shared by every instance of this screen. Each scan fills a new list
     * and hands it to a new adapter, so the shown adapter's list never changes under it.
     */
    public static ArrayList<HistoryModel> history_model = new ArrayList<>();
    Context context;
    /**
     * Root of the scan, set in onResume before LoadImages starts, so doInBackground never reads it
     * unset.
     */
    File storeFilePath;
    TextView noImages;
    LottieAnimationView animation_view;
    RecyclerView history_recyclerview;
    HistoryAdapter history_adapter;
    LinearLayoutManager layoutManager;
    ImageView back;
    /**
     * action_name starts as BACK. ImageClick sets it to CLICK and onBackPressed sets it back to
     * BACK, and BackScreen branches on it. PATH holds the last tapped path for the preview intent.
     */
    String PATH, BACK = "BACK", CLICK = "CLICK", action_name = BACK;
    MyPref myPref;
    /**
     * Read from the "HistoryActivity" preference in onResume. When the list is empty, LoadAd
     * treats "n" as native and "r" as rectangle banner, and any other value shows no ad. It is
     * read after LoadImages starts, but onPostExecute also runs on the main thread, so it cannot
     * run before onResume has set this.
     */
    String value;
    RelativeLayout rel_native_ad, rel_ad_layout, rel_ad_layout_rectangle_banner;
    AdView adView_rectangle_banner;
    NativeAd ad_mob_native_ad;
    InterstitialAd admob_interstitial;
    AdManagerInterstitialAd admanager_interstitial;
    AdRequest banner_adRequest, admob_native_ad_request, admob_interstitial_adRequest, rectangle_banner_adRequest;
    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest admanager_banner_request, admanager_native_ad_request, admanager_interstitial_adRequest, adx_rectangle_banner_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        myPref = new MyPref(HistoryActivity.this);

        // Cleared in DisplayInterstitialAd once an interstitial is shown, and set again by
        // BackScreen on a back action.
        EUGeneralHelper.is_show_open_ad = true;
        context = this;

        noImages = findViewById(R.id.noImages);
        animation_view = findViewById(R.id.animation_view);
        history_recyclerview = findViewById(R.id.history_recyclerview);
        back = findViewById(R.id.back);
        history_recyclerview.setHasFixedSize(true);
        // This first manager only covers the time before the scan ends; onPostExecute installs a
        // fresh two-column grid.
        layoutManager = new GridLayoutManager(this, 2);
        history_recyclerview.setLayoutManager(layoutManager);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back arrow takes the same path as the system back key, including
                // the interstitial check.
                onBackPressed();
            }
        });
    }

    @Override
    public void ImageClick(String path) {
        PATH = path;
        action_name = CLICK;
        BackScreen();
    }

    /**
     * Depth-first recursion that appends to the static history_model, so the caller must reset the
     * list first. listFiles returns null for a missing folder or a plain file, and that entry is
     * then skipped. The suffix checks are case-sensitive and exact: "a.PNG" and "a.jpg" are not
     * listed. A name can end in only one of the three suffixes, so each file is added at most
     * once. For example, HeifToOther/x/a.webp is found through one nested call.
     */
    public void walkdir(File walk_dir) {
        File listFile[] = walk_dir.listFiles();
        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {
                if (listFile[i].isDirectory()) {
                    walkdir(listFile[i]);
                } else {
                    if (listFile[i].getName().endsWith(".jpeg")) {
                        HistoryModel model = new HistoryModel();
                        model.setName(listFile[i].getName());
                        model.setPath(listFile[i].getAbsolutePath());
                        history_model.add(model);
                    }
                    if (listFile[i].getName().endsWith(".png")) {
                        HistoryModel model = new HistoryModel();
                        model.setName(listFile[i].getName());
                        model.setPath(listFile[i].getAbsolutePath());
                        history_model.add(model);
                    }
                    if (listFile[i].getName().endsWith(".webp")) {
                        HistoryModel model = new HistoryModel();
                        model.setName(listFile[i].getName());
                        model.setPath(listFile[i].getAbsolutePath());
                        history_model.add(model);
                    }
                }
            }
        }
    }

    /**
     * Non-static inner class, so it reads and writes the activity's fields directly and keeps the
     * activity referenced while it runs.
     */
    class LoadImages extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progress = null;

        @Override
        protected void onPreExecute() {
            // The dialog is tied to the activity window through context, which is why
            // onPostExecute checks isDestroyed before touching it.
            progress = ProgressDialog.show(context, null, "Loading Images..");
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Starting from a fresh list stops a rescan from duplicating the entries of the
            // previous scan.
            history_model = new ArrayList<>();
            walkdir(storeFilePath);

            // An adapter is built only for a non-empty result; an earlier adapter left in the
            // field is not attached in the empty case.
            if (history_model.size() > 0) {
                history_adapter = new HistoryAdapter(HistoryActivity.this, history_model);
            }
            Log.e("TAG", history_model.size() + "");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A screen destroyed during the scan, as by a rotation, has lost the dialog's window.
            if (isDestroyed()) return;
            if (history_model.size() > 0) {
                // A new two-column manager is made for each scan that finds images, using the
                // application context rather than the activity.
                layoutManager = new GridLayoutManager(getApplicationContext(), 2);
                history_recyclerview.setLayoutManager(layoutManager);
                history_recyclerview.setAdapter(history_adapter);
                history_recyclerview.setVisibility(View.VISIBLE);
                animation_view.setVisibility(View.GONE);

            } else {
                history_recyclerview.setVisibility(View.GONE);
                animation_view.setVisibility(View.VISIBLE);
            }
            // Ads are chosen here, after the scan, because LoadAd branches on whether
            // history_model is empty.
            AdMobConsent();
            progress.dismiss();
        }
    }

    @Override
    protected void onResume() {
        // Resolves to <app external files>/ImgConverter/HeifToOther. mkdirs also creates missing
        // parents and its result is not checked; a folder that still does not exist just gives
        // walkdir a null listing and an empty grid.
        String saved_dir = getExternalFilesDir("ImgConverter").getAbsolutePath() + File.separator + "HeifToOther";
        storeFilePath = new File(saved_dir);
        if (!storeFilePath.exists())
            storeFilePath.mkdirs();
        // The image list is rescanned on every resume, so files added or removed while away are
        // picked up. The ads are chosen once the scan has ended, by what it found.
        new LoadImages().execute();
        try {
            super.onResume();
            value = myPref.getPref("HistoryActivity", "");
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Hides all three ad containers when the REMOVE_ADS flag is set or the device is offline;
     * otherwise it hands over to AdsProcess.
     */
    private void AdMobConsent() {
            if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                HideViews();
            } else {
                if (EUGeneralClass.isOnline(HistoryActivity.this)) {
                    AdsProcess();
                } else {
                    HideViews();
                }
            }
    }

    /**
     * Ads load only for GOOGLE_PLAY_STORE_USER_ONLY users. If "Check_R0_N1_RN2_NR3" is "5",
     * nothing is loaded and the containers are left as they are rather than hidden.
     */
    private void AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5"))
                LoadAd();
        } else {
            HideViews();
        }
    }

    /**
     * Preloads an interstitial only while Show_Inter_Back is set, so it is ready for the next back
     * press. A non-empty grid gets the adaptive banner unless the check value is "4". An empty
     * grid gets a native ad or a rectangle, depending on value. Any exception is printed and no ad
     * is shown.
     */
    private void LoadAd() {
        try {
            if (EUGeneralHelper.Show_Inter_Back)
                LoadAdMobInterstitialAd();

            if (!history_model.isEmpty()) {
                if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4"))
                    LoadAdMobBannerAd();
            } else {
                if (value.equalsIgnoreCase("n")) {
                    LoadAdMobNativeAd();
                } else if (value.equalsIgnoreCase("r")) {
                    Load_Rectangle_Banner_Ad();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches show only the banner container and hide the other two. They differ only in
     * request type and unit key: "ADX_banner" with Ad Manager when decide is "0", and
     * "ADMOB_banner" with AdMob otherwise.
     */
    private void LoadAdMobBannerAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
            // Each resume rescans and comes back here, so the banner from the previous pass is
            // destroyed before the container is emptied.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(HistoryActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);
        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(HistoryActivity.this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, params);
        }
    }

    /**
     * Returns an anchored adaptive size whose width is the window width in dp, truncated. For
     * example, 1080 px at density 2.75 gives 392.7, which becomes 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and later the current window bounds are used, which can be narrower than
            // the display in multi-window mode.
            widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Used whenever no ad should show, so that none of the three containers takes up space.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

    }

    /**
     * Shows a fixed 300x250 MEDIUM_RECTANGLE in its own container and hides the other two. The
     * view is kept in a field so that onPause and onDestroy can destroy it.
     */
    private void Load_Rectangle_Banner_Ad() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);
                rel_ad_layout_rectangle_banner.removeAllViews();
                adx_adView_rectangle_banner = new AdManagerAdView(HistoryActivity.this);
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params);
            } else {
                rectangle_banner_adRequest = new AdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);
                rel_ad_layout_rectangle_banner.removeAllViews();
                adView_rectangle_banner = new AdView(HistoryActivity.this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The unit id comes from "ADX_native" when decide is "0" and from "ADMOB_native" otherwise;
     * the request type follows the same rule further down. Only a successful load changes the
     * layout; a failure is just logged, leaving the containers as they were.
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
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The containers are switched inside the load callback, so the native slot becomes
                // visible only once an ad has actually arrived.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);
                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(HistoryActivity.this.getResources().getDrawable(R.drawable.big_native_background));

                // Show the ad.
                NativeAdView adView = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.admob_native_ad_medium_new_template, null);
                // The template is filled before being added, and any earlier ad view in the frame
                // is removed first.
                PopulateAdMobNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // Builds the request with the same decide check that chose the unit id, so the request
        // type always matches the network.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            adLoader.loadAd(admanager_native_ad_request = new AdManagerAdRequest.Builder().build());
        } else {
            adLoader.loadAd(admob_native_ad_request = new AdRequest.Builder().build());
        }
    }

    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Kept in a field so that onPause and onDestroy can release it.
        ad_mob_native_ad = nativeAd;
        // Set the ad assets.
        View icon = adView.findViewById(R.id.ad_app_icon);
        // The icon, headline, body, advertiser and media views are disabled; only the
        // call-to-action button is left enabled.
        icon.setEnabled(false);
        View headline = adView.findViewById(R.id.ad_headline);
        headline.setEnabled(false);
        View body = adView.findViewById(R.id.ad_body);
        body.setEnabled(false);
        View tertiary = adView.findViewById(R.id.tertiary);
        tertiary.setEnabled(false);
        View cta = adView.findViewById(R.id.ad_call_to_action);
        adView.setIconView(icon);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(cta);
        adView.setAdvertiserView(tertiary);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);

        ((TextView) headline).setText(nativeAd.getHeadline());
        ((TextView) body).setText(nativeAd.getBody());
        ((Button) cta).setText(nativeAd.getCallToAction());
        String secondaryText;
        ((TextView) tertiary).setText(nativeAd.getAdvertiser());

        if (nativeAd.getIcon() == null) {
            icon.setVisibility(View.GONE);
        } else {
            ((ImageView) icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }
        // Use the store as secondary text if there is no advertiser, otherwise use the advertiser.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(tertiary);
            secondaryText = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(tertiary);
            secondaryText = nativeAd.getAdvertiser();
        } else {
            secondaryText = "";
        }
        ((TextView) tertiary).setText(secondaryText);
        // Checked after setText, so a null or empty body asset both collapse the body view.
        if (((TextView) body).getText().toString().isEmpty()) {
            body.setVisibility(View.GONE);
        } else {
            body.setVisibility(View.VISIBLE);
        }
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Returns true if the ad has a non-empty store asset and no advertiser, false otherwise.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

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

    /**
     * The loaded ad is stored in a field and a failed load sets it to null, so
     * ShowAdMobInterstitialAd falls back to BackScreen when nothing is ready.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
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
     * Shows the ad only if one has loaded for the network that decide selects and the whole
     * process is at least STARTED; in every other case it goes directly to BackScreen.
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
     * BackScreen runs before show, so with BACK the activity is already finishing when the ad
     * opens over it. onAdShowedFullScreenContent clears the field, so a shown ad is never shown
     * twice.
     */
    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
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
                BackScreen();
                admanager_interstitial.show(HistoryActivity.this);
                EUGeneralHelper.is_show_open_ad = false;
            }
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
                BackScreen();
                admob_interstitial.show(HistoryActivity.this);
                EUGeneralHelper.is_show_open_ad = false;
            }
        }
    }

    /**
     * Does not call super; leaving the screen is done by finish inside BackScreen. An interstitial
     * is tried only when Show_Inter_Back and GOOGLE_PLAY_STORE_USER_ONLY are both set and
     * REMOVE_ADS is not.
     */
    @Override
    public void onBackPressed() {
        action_name = BACK;
        if (EUGeneralHelper.Show_Inter_Back)
            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    ShowAdMobInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        else
            BackScreen();
    }

    /**
     * BACK toggles Show_Inter_Back, so back presses alternate between trying an interstitial and
     * skipping it. For example, with the flag true the ad is tried, the flag becomes false, and
     * the next back skips it and sets it true again. CLICK sets the flag to true and opens the
     * preview without finishing this screen.
     */
    private void BackScreen() {
        if (action_name.equals(BACK)) {
            EUGeneralHelper.is_show_open_ad = true;
            if (!EUGeneralHelper.Show_Inter_Back) {
                EUGeneralHelper.Show_Inter_Back = true;
            } else {
                EUGeneralHelper.Show_Inter_Back = false;
            }
            finish();
        } else if (action_name.equals(CLICK)) {
            EUGeneralHelper.Show_Inter_Back = true;
            Intent intent = new Intent(HistoryActivity.this, ImagePreviewActivity.class);
            // The preview receives the tapped file's absolute path under the key
            // "Click_HistoryImageFile".
            intent.putExtra("Click_HistoryImageFile", PATH);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}
