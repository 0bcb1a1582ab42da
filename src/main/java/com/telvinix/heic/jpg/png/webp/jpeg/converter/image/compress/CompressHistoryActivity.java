/*
 * Lists the .jpeg files found under the app's HeifCompress folder in a two-column grid and places
 * ads around that list. Each onResume starts LoadImages, which scans the folder on a background
 * thread into the static history_model. On the main thread it then binds the adapter or shows the
 * empty animation, and calls AdMobConsent, which checks saved flags and the network before LoadAd
 * picks a banner, native or rectangle ad by whether the scan found files. Leaving goes through
 * onBackPressed, which may show an interstitial first, and BackScreen, which either finishes or,
 * after ImageClick, opens ImagePreviewActivity with the chosen path. The native ad and rectangle
 * banners are destroyed in onPause and onDestroy, and the next resume loads them again.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
 * Implements OnImageClick so that ImageClick can be called with a picked file's path; the adapter
 * is constructed with this activity as its first argument.
 */
public class CompressHistoryActivity extends BaseActivity implements OnImageClick {

    /**
     * Same object as this, assigned in onCreate; LoadImages uses it as the context for its
     * progress dialog.
     */
    Context context;
    RecyclerView history_recyclerview;
    LinearLayoutManager layoutManager;
    CompressHistoryAdapter history_adapter;
    TextView noImages;
    /**
     * Static and shared with the adapter. Each scan fills a new list on the AsyncTask's background
     * thread, and onPostExecute and LoadAd read it on the main thread once the scan has ended.
     */
    public static ArrayList<HistoryModel> history_model = new ArrayList<>();
    LottieAnimationView animation_view;

    ImageView back;
    File storeFilePath;
    String PATH;
    /**
     * Selects BackScreen's branch: onBackPressed sets it to BACK and ImageClick sets it to CLICK.
     * BackScreen compares with equals, so any other value makes it do nothing.
     */
    String action_name = "BACK";
    String BACK = "BACK";
    String CLICK = "CLICK";

    /**
     * Containers for the adaptive banner, the medium rectangle and the native ad. Each loader
     * shows its own container and hides the other two, HideViews hides all three, and every method
     * looks them up again with findViewById.
     */
    RelativeLayout rel_ad_layout, rel_ad_layout_rectangle_banner, rel_native_ad;

    // ADX
    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    /**
     * Set by the load callback on success and cleared on failure or once shown;
     * ShowAdMobInterstitialAd treats null as a reason to go back without an ad.
     */
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;
    AdManagerAdRequest admanager_native_ad_request;
    AdManagerAdRequest admanager_banner_request;

    // ADMOB
    AdView adView_rectangle_banner;
    AdRequest rectangle_banner_adRequest;
    AdRequest banner_adRequest;
    /**
     * Same role as admanager_interstitial, used when the "decide" preference selects AdMob.
     */
    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;
    AdRequest admob_native_ad_request;

    MyPref myPref;
    /**
     * Read in onResume from the "CompressHistoryActivity" preference. When the scan finds no
     * files, "n" loads a native ad and "r" a rectangle banner, ignoring case, and any other value
     * loads neither.
     */
    String value;
    /**
     * The last native ad bound by PopulateAdMobNativeAdView, kept so that onPause and onDestroy
     * can destroy it.
     */
    NativeAd ad_mob_native_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress_history);

        myPref = new MyPref(this);
        // Set true on entry; BackScreen sets it true again on a back exit, and
        // DisplayInterstitialAd sets it false after calling show.
        EUGeneralHelper.is_show_open_ad = true;
        context = this;
        history_recyclerview = findViewById(R.id.history_recyclerview);
        noImages = findViewById(R.id.noImages);
        animation_view = findViewById(R.id.animation_view);
        back = findViewById(R.id.back);

        history_recyclerview.setHasFixedSize(true);
        // Two columns. When files are found, onPostExecute replaces this with a new two-column
        // manager built on the application context.
        layoutManager = new GridLayoutManager(this, 2);
        history_recyclerview.setLayoutManager(layoutManager);

        // The on-screen back arrow goes through onBackPressed, so the same interstitial rules
        // apply as for the system back button.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
     * Recursive depth-first walk that appends a HistoryModel for every file whose name ends in
     * ".jpeg", matched case-sensitively, so "a.jpg" and "b.JPEG" are skipped. It adds to whatever
     * list history_model holds and never clears it, so the caller resets the list first.
     */
    public void walkdir(File dir) {
        String jpegPattern = ".jpeg";

        // listFiles returns null when dir is not a readable directory, and that subtree is then
        // skipped.
        File Listfile[] = dir.listFiles();

        if (Listfile != null) {
            for (int i = 0; i < Listfile.length; i++) {
                if (Listfile[i].isDirectory()) {
                    walkdir(Listfile[i]);
                } else {
                    if (Listfile[i].getName().endsWith(jpegPattern)) {
                        HistoryModel model = new HistoryModel();
                        String name = Listfile[i].getName();
                        String path = Listfile[i].getAbsolutePath();

                        model.setName(name);
                        model.setPath(path);

                        history_model.add(model);
                    }
                }
            }
        }


    }

    /**
     * Runs walkdir off the main thread between a progress dialog shown in onPreExecute and
     * dismissed in onPostExecute; a new instance is started on every onResume.
     */
    class LoadImages extends AsyncTask<Void, Void, Void> {

        private ProgressDialog progress = null;

        @Override
        protected void onPreExecute() {
            progress = ProgressDialog.show(CompressHistoryActivity.this.context, null, "Loading Images..");
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A fresh list is assigned before walking, so that a later resume does not list files
            // from the earlier scan twice.
            history_model = new ArrayList<>();
            walkdir(storeFilePath);
            if (!history_model.isEmpty()) {
                // Built only when files were found. On an empty result history_adapter keeps any
                // earlier adapter, and onPostExecute then hides the list instead of binding it.
                history_adapter = new CompressHistoryAdapter(CompressHistoryActivity.this, history_model);
            }
            Log.e("TAG", "" + history_model.size());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A screen destroyed during the scan, as by a rotation, has lost the dialog's window.
            if (isDestroyed()) return;
            if (!history_model.isEmpty()) {
                layoutManager = new GridLayoutManager(getApplicationContext(), 2);
                history_recyclerview.setLayoutManager(layoutManager);
                history_recyclerview.setAdapter(history_adapter);
                history_recyclerview.setVisibility(View.VISIBLE);
                animation_view.setVisibility(View.GONE);
            } else {
                history_recyclerview.setVisibility(View.GONE);
                animation_view.setVisibility(View.VISIBLE);
            }
            // Ads are requested only after the scan, so that LoadAd's choice between banner and
            // empty-screen ad matches what was found; the dialog is dismissed afterwards.
            AdMobConsent();
            progress.dismiss();

        }

    }

    @Override
    protected void onResume() {
        // Resolves to <app external files dir>/ImgConverter/HeifCompress. mkdirs creates any
        // missing parent, so on a first run the scan finds an empty folder.
        String folder_main = getExternalFilesDir("ImgConverter").getAbsolutePath() + File.separator + "HeifCompress";
        storeFilePath = new File(folder_main);
        if (!storeFilePath.exists()) {
            storeFilePath.mkdirs();
        }
        // execute() returns at once. LoadAd, reached through AdMobConsent in onPostExecute, checks
        // history_model once the scan has ended, so its banner-or-native choice uses what it found.
        new LoadImages().execute();
        try {
            super.onResume();
            // Although this runs after execute(), onPostExecute is posted to the main thread,
            // which stays busy in onResume until it returns, so LoadAd always sees the value read
            // here.
            value = myPref.getPref("CompressHistoryActivity", "");
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Controls all ad loading: REMOVE_ADS or no network connection hides the three containers, and
     * otherwise AdsProcess decides.
     */
    private void AdMobConsent() {

        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (EUGeneralClass.isOnline(this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        }
    }

    /**
     * Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is set. A "5" in Check_R0_N1_RN2_NR3 skips
     * LoadAd and leaves the containers as the layout declares them, without hiding them.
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
            // The interstitial is preloaded only when the next back exit will try to show one,
            // because BackScreen flips Show_Inter_Back on every back exit.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }

            // With files listed, the adaptive banner loads unless the preference holds "4". With
            // none, the empty area takes a native or rectangle ad according to value.
            if (!history_model.isEmpty()) {

                if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                    LoadAdMobBannerAd();
                }

            } else {
                if (value.equalsIgnoreCase("n")) {
                    LoadAdMobNativeAd();
                } else if (value.equalsIgnoreCase("r")) {
                    Load_Rectangle_Banner_Ad();
                }
            }
        } catch (Exception e) {
            // An exception in any loader is printed, and the loads after it in this method are
            // skipped.
            e.printStackTrace();
        }

    }

    /**
     * A "decide" value of "0", which is also the default when unset, selects the ad manager unit;
     * any other value selects AdMob. Both branches perform the same steps.
     */
    private void LoadAdMobBannerAd() {

        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            // ADX.
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);

            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);

            // The banner added on an earlier resume is destroyed before removal, since onPause
            // does not destroy this banner and each resume adds a new one.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adx_adView = new AdManagerAdView(this);
            adx_adView.setAdSize(getAdSize());
            adx_adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adx_adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams adParams = new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adx_adView, adParams);
        } else {
            // ADMOB.
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);

            rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
            rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

            rel_native_ad = findViewById(R.id.ad_layout);
            rel_native_ad.setVisibility(View.GONE);

            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams adParams = new
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, adParams);
        }

    }

    /**
     * Converts the window width into dp for an anchored adaptive banner. Example: 1080 px at
     * density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        int adWidth = 0;
        // From API 30 the current window bounds are used, which in split-screen can be narrower
        // than the display width in DisplayMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect r = this.getWindowManager().getCurrentWindowMetrics().getBounds();
            adWidth = (int) (r.width() / density);
        } else
            adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Used when ads are off, offline or not allowed; hides all three containers.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout_banner);
        rel_ad_layout.setVisibility(View.GONE);
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    private void Load_Rectangle_Banner_Ad() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                // ADX.
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                rel_ad_layout_rectangle_banner.removeAllViews();
                // Kept in a field, unlike the adaptive banner, so that onPause and onDestroy can
                // destroy it.
                adx_adView_rectangle_banner = new AdManagerAdView(this);
                // MEDIUM_RECTANGLE is a fixed 300x250 dp size, whatever the screen width.
                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams adParams = new
                        RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, adParams);
            } else {
                // ADMOB.
                rectangle_banner_adRequest = new AdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                rel_ad_layout_rectangle_banner.removeAllViews();
                adView_rectangle_banner = new AdView(this);
                adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView_rectangle_banner.setAdUnitId(myPref.getPref("ADMOB_rectangle_banner", ""));
                adView_rectangle_banner.loadAd(rectangle_banner_adRequest);
                RelativeLayout.LayoutParams adParams = new
                        RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, adParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            // ADX.
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native", ""));
        } else {
            // ADMOB.
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }
        // The native container becomes visible only once an ad arrives, so a failed load leaves it
        // in its previous state.
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad_mob_native_ad) {
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                rel_ad_layout = findViewById(R.id.ad_layout_banner);
                rel_ad_layout.setVisibility(View.GONE);

                FrameLayout frameLayout =
                        CompressHistoryActivity.this.findViewById(R.id.native_ad_layout);

                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(ad_mob_native_ad, adView);
                // The previous template is removed before the new one is added, so repeated loads
                // on later resumes do not stack views.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions =
                new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        // A failed load is only logged, with no fallback to another ad format.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e("Unified Native:", "Failed to load native ad!");
            }
        }).build();
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // The request type matches the unit chosen by the same "decide" check when the builder was
        // created.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            // ADX.
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            // ADMOB.
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }

    }

    /**
     * Registers the template's views with NativeAdView and fills them from the ad, then calls
     * setNativeAd last, after every asset view has been registered.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        ad_mob_native_ad = nativeAd;
        View icon_view = adView.findViewById(R.id.ad_app_icon);
        // The icon, headline, body, advertiser and media views are disabled here; the
        // call-to-action button is left enabled.
        icon_view.setEnabled(false);
        TextView headline_view = adView.findViewById(R.id.ad_headline);
        headline_view.setEnabled(false);
        TextView body_view = adView.findViewById(R.id.ad_body);
        body_view.setEnabled(false);
        TextView tertiary_view = adView.findViewById(R.id.tertiary);
        tertiary_view.setEnabled(false);
        Button call_to_action_view = adView.findViewById(R.id.ad_call_to_action);
        adView.setIconView(icon_view);
        adView.setHeadlineView(headline_view);
        adView.setBodyView(body_view);
        adView.setCallToActionView(call_to_action_view);
        adView.setAdvertiserView(tertiary_view);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // tv first shows the advertiser, then may be registered as the store view and is
        // overwritten with the text chosen below.
        TextView tv = (TextView) adView.getAdvertiserView();
        tv.setText(nativeAd.getAdvertiser());

        if (nativeAd.getIcon() == null) {
            icon_view.setVisibility(View.GONE);
        } else {
            ((ImageView) icon_view).setImageDrawable(nativeAd.getIcon().getDrawable());
            icon_view.setVisibility(View.VISIBLE);
        }
        // Example: store set with no advertiser gives the store view and the store text;
        // advertiser "X" gives advertiser text "X"; with both empty, tv is left registered as the
        // advertiser view and shows an empty string.
        String store = "";
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(tv);
            store = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(tv);
            store = nativeAd.getAdvertiser();
        }
        tv.setText(store);

        // A null body passed to setText leaves empty text, so an ad without a body collapses the
        // view.
        if (((TextView) adView.getBodyView()).getText().toString().isEmpty()) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);

        }
        adView.setNativeAd(nativeAd);

    }

    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        // True only when the store is non-empty and the advertiser is null or empty, since
        // TextUtils.isEmpty treats null as empty.
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
    }

    @Override
    protected void onDestroy() {
        // Frees the native ad and both rectangle banners when the screen is destroyed.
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

    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                // ADX.
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(CompressHistoryActivity.this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AdManagerInterstitialAd admanager_interstitial_ad) {
                                // The loaded ad is stored for ShowAdMobInterstitialAd; nothing is
                                // shown at load time.
                                admanager_interstitial = admanager_interstitial_ad;
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                admanager_interstitial = null;
                            }
                        });

            } else {
                // ADMOB.
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(CompressHistoryActivity.this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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
     * Goes to BackScreen when no interstitial is loaded for the selected network or the app
     * process is below STARTED, meaning it is in the background, so leaving never waits on an ad.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            // ADX.
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                        .isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        } else {
            // ADMOB.
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                        .isAtLeast(Lifecycle.State.STARTED)) {
                    DisplayInterstitialAd();
                } else {
                    BackScreen();
                }
            } else {
                BackScreen();
            }
        }
    }

    private void DisplayInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            // ADX.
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
                        // Set the ad reference to null so you don't show the ad a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            // BackScreen runs before show, so with action BACK the screen is finished first and
            // the ad is shown afterwards. is_show_open_ad ends up false because it is assigned
            // after BackScreen sets it true.
            BackScreen();
            admanager_interstitial.show(CompressHistoryActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        } else {
            // ADMOB.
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
                        // Set the ad reference to null so you don't show the ad a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            BackScreen();
            admob_interstitial.show(CompressHistoryActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }

    }

    @Override
    public void onBackPressed() {
        // An interstitial is attempted only when Show_Inter_Back and GOOGLE_PLAY_STORE_USER_ONLY
        // are set and REMOVE_ADS is not; every other combination exits directly.
        action_name = BACK;
        if (EUGeneralHelper.Show_Inter_Back) {
            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    BackScreen();
                } else {
                    ShowAdMobInterstitialAd();
                }
            } else {
                BackScreen();
            }
        } else {
            BackScreen();
        }
    }

    private void BackScreen() {
        if (action_name.equals(BACK)) {
            EUGeneralHelper.is_show_open_ad = true;
            // Flips the flag on each back exit. Example: true means this exit tried an
            // interstitial and stores false, so the next exit skips it and stores true, making
            // interstitials alternate.
            if (!EUGeneralHelper.Show_Inter_Back) {
                EUGeneralHelper.Show_Inter_Back = true;
            } else {
                EUGeneralHelper.Show_Inter_Back = false;
            }
            finish();
        } else if (action_name.equals(CLICK)) {
            // Starts the preview without finishing, so returning resumes this screen, which scans
            // the folder again and reloads ads; Show_Inter_Back is set true so the next back exit
            // attempts an interstitial.
            EUGeneralHelper.Show_Inter_Back = true;
            Intent intent = new Intent(CompressHistoryActivity.this, ImagePreviewActivity.class);
            intent.putExtra("Click_HistoryImageFile", PATH);
            startActivity(intent);
        }
    }
}
