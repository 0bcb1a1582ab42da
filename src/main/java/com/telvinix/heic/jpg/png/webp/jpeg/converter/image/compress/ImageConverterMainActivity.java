/*
 * Lets the user pick a target format, pick an image, and continue to ConverterActivity, while
 * running the screen's ad placements. Tapping a format row stores the format in
 * Common.img_type_click and asks IntentUtils to start an image pick. onActivityResult decodes the
 * returned file off the main thread, stores the path and bitmap in Common, and opens
 * ConverterActivity only for paths ending in .heic or .HEIC. On each resume, the REMOVE_ADS and
 * GOOGLE_PLAY_STORE_USER_ONLY flags and the network state decide whether to hide both ad
 * containers or load a native or medium-rectangle ad, plus an interstitial. Static flags in
 * EUGeneralHelper are shared with other screens, and Show_Inter_Back, set by a successful HEIC
 * pick, makes the next back press try the interstitial before finish().
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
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
import android.widget.Toast;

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

public class ImageConverterMainActivity extends BaseActivity {

    LinearLayout HEIF_JPEG, HEIF_PNG, HEIF_WEBP;
    ImageView back;

    MyPref myPref;
    /**
     * Ad layout choice, re-read from the preference "ImageConverterMainActivity" on every resume:
     * "n" loads the native ad, "r" loads the rectangle banner, and any other value, including the
     * "" default, loads neither layout ad.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_converter_main);
        // Resets the shared flag to true on entry; each format handler below sets it to false
        // before leaving for the picker, and BackScreen sets it back to true.
        EUGeneralHelper.is_show_open_ad = true;
        myPref = new MyPref(ImageConverterMainActivity.this);

        back = findViewById(R.id.back);

        HEIF_JPEG = findViewById(R.id.HEIF_JPEG);
        HEIF_PNG = findViewById(R.id.HEIF_PNG);
        HEIF_WEBP = findViewById(R.id.HEIF_WEBP);

        HEIF_JPEG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen format is kept in a static so it survives the round trip to the
                // picker; onActivityResult later forwards it as the "type" extra to
                // ConverterActivity.
                Common.img_type_click = "JPEG";
                EUGeneralHelper.is_show_open_ad = false;  //false is used for close the open ads
                // The result comes back through onActivityResult, which only handles requestCode
                // 1, so the pick request has to use that code to be acted on.
                IntentUtils.sendLoadImageRequest(ImageConverterMainActivity.this);

            }
        });

        HEIF_PNG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.img_type_click = "PNG";
                EUGeneralHelper.is_show_open_ad = false;  //false is used for close the open ads
                IntentUtils.sendLoadImageRequest(ImageConverterMainActivity.this);

            }
        });

        HEIF_WEBP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.img_type_click = "WEBP";
                EUGeneralHelper.is_show_open_ad = false;  //false is used for close the open ads
                IntentUtils.sendLoadImageRequest(ImageConverterMainActivity.this);

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the back icon gets the same
                // interstitial-then-finish logic as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    // The content Uri from the picker is turned into a file path here;
                    // Common.common_pick_path is assigned even when that path comes back null.
                    String picturePath = FileUtils.getRealPathFromURI(this, data.getData());
                    Log.d("PickImagePath", "Gallery Img Path--> " + data.getData());
                    Common.common_pick_path = picturePath;

                    if (picturePath != null) {

                        // Decoding runs in doInBackground so a large file does not block the UI
                        // thread; onPostExecute runs back on the UI thread, where starting an
                        // activity and showing a Toast are allowed.
                        new AsyncTask<String, Void, Bitmap>() {
                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                            }

                            @Override
                            protected Bitmap doInBackground(String... strings) {
                                // BitmapFactory.decodeFile returns null when the file cannot be
                                // decoded; that null is stored as-is in onPostExecute.
                                return BitmapFactory.decodeFile(strings[0]);
                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                Common.common_pickimg_bitmap = bitmap;

                                // The format check uses only the file extension and matches
                                // exactly two spellings: "photo.heic" and "photo.HEIC" pass, while
                                // "photo.Heic" or "photo.jpg" get the Toast. The bitmap is stored
                                // in Common before this check in either case.
                                if (picturePath.endsWith(".heic") || picturePath.endsWith(".HEIC")) {

                                    // Arms the interstitial for the next back press on this
                                    // screen; LoadAd also reads this flag to decide whether to
                                    // preload an interstitial.
                                    EUGeneralHelper.Show_Inter_Back = true;
                                    Intent intent = new Intent(ImageConverterMainActivity.this, ConverterActivity.class);
                                    // With FLAG_ACTIVITY_CLEAR_TOP, an existing ConverterActivity
                                    // in the task is brought forward and the activities above it
                                    // are cleared, instead of stacking another copy.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("type", Common.img_type_click);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(ImageConverterMainActivity.this, "This image format is not supported!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }.execute(picturePath);

                    } else {
                        Log.e("sfd", "null");

                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Any exception thrown while reading the preference or setting up ads is caught and
        // dropped, so the screen stays up with its ad containers in whatever state they already
        // had.
        try {
            super.onResume();
            // Read on every resume so a preference changed elsewhere takes effect when the user
            // returns to this screen.
            value = myPref.getPref("ImageConverterMainActivity", "");
            AdMobConsent();

        } catch (Exception ignored) {
            ignored.toString();
        }

    }

    private void AdMobConsent() {

        // If REMOVE_ADS is true or there is no connection, both ad containers are hidden; only
        // when ads are allowed and the device is online does AdsProcess run.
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

    private void AdsProcess() {

        // With GOOGLE_PLAY_STORE_USER_ONLY false, both containers are hidden. With it true, ads
        // load unless the preference "Check_R0_N1_RN2_NR3" equals "5", ignoring case. In that case
        // nothing is loaded and the containers are not hidden either, so they keep their layout
        // visibility.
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
            // The interstitial is preloaded only when the back-press interstitial is armed, that
            // is, after a HEIC pick set Show_Inter_Back.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            // equalsIgnoreCase means "N" and "R" also match; since value comes from getPref with a
            // "" default, it is not expected to be null here.
            if (value.equalsIgnoreCase("n")) {
                LoadAdMobNativeAd();
            } else if (value.equalsIgnoreCase("r")) {
                Load_Rectangle_Banner_Ad();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both containers are looked up again here because the fields are still null when no ad has
     * been loaded on this screen yet.
     */
    private void HideViews() {
        rel_native_ad = findViewById(R.id.ad_layout);
        rel_native_ad.setVisibility(View.GONE);
        rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
        rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
    }

    /**
     * Holders for the two ad containers; each successful load makes one of them VISIBLE and sets
     * the other to GONE.
     */
    RelativeLayout rel_ad_layout_rectangle_banner, rel_native_ad;
    AdView adView_rectangle_banner;
    private AdRequest rectangle_banner_adRequest;

    private void Load_Rectangle_Banner_Ad() {
        try {
            // "decide" defaults to "0" when unset, so a fresh install takes the AdManagerAdView
            // branch; any other stored value uses AdView. Each branch reads its own ad unit id
            // preference.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);

                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);

                // A new banner view is created on every call, so clearing the container first
                // keeps repeated resumes from stacking several banners in it.
                rel_ad_layout_rectangle_banner.removeAllViews();

                adx_adView_rectangle_banner = new AdManagerAdView(this);

                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);

                RelativeLayout.LayoutParams params_rect = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, params_rect);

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

                RelativeLayout.LayoutParams params_rect = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, params_rect);

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    NativeAd ad_mob_native_ad;

    /**
     * Builds an AdLoader for the native unit chosen by "decide" and registers a callback that
     * swaps the containers and fills the template, then sends the request. Nothing changes on
     * screen until onNativeAdLoaded fires; on failure only a log line is written and the
     * containers keep their earlier visibility.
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
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                // Container visibility is switched only here, after a successful load, so a failed
                // native request never leaves an empty native slot showing.
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.VISIBLE);

                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.GONE);

                FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                // The template is inflated with a null parent and cast directly, so its root
                // element has to be a NativeAdView or this cast throws.
                NativeAdView adView_native = (NativeAdView) getLayoutInflater()
                        .inflate(R.layout.admob_native_ad_medium_new_template, null);
                PopulateAdMobNativeAdView(unifiedNativeAd, adView_native);
                // removeAllViews before addView replaces any native ad shown on an earlier resume
                // instead of appending another one.
                frameLayout.removeAllViews();
                frameLayout.addView(adView_native);
            }
        });
        // setStartMuted(true) makes video creatives inside the native ad start without sound.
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
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_native_ad_request = new AdManagerAdRequest.Builder().build();
            adLoader.loadAd(admanager_native_ad_request);
        } else {
            admob_native_ad_request = new AdRequest.Builder().build();
            adLoader.loadAd(admob_native_ad_request);
        }
    }

    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;
    AdManagerAdView adx_adView_rectangle_banner;
    AdManagerAdRequest adx_rectangle_banner_adRequest;
    AdManagerAdRequest admanager_native_ad_request;

    /**
     * Binds one loaded NativeAd to the template's child views, registers those views with the
     * NativeAdView and calls setNativeAd last. It also keeps the ad in ad_mob_native_ad so onPause
     * and onDestroy can release it.
     */
    private void PopulateAdMobNativeAdView(NativeAd unifiedNativeAd, NativeAdView adView) {

        ad_mob_native_ad = unifiedNativeAd;
        View iconView = adView.findViewById(R.id.ad_app_icon);
        iconView.setEnabled(false);

        View headlineView = adView.findViewById(R.id.ad_headline);
        headlineView.setEnabled(false);
        View bodyView = adView.findViewById(R.id.ad_body);
        bodyView.setEnabled(false);
        // R.id.tertiary is looked up for both the store text and the advertiser text; the branch
        // further down decides which text it finally shows.
        View storeTextView = adView.findViewById(R.id.tertiary);
        storeTextView.setEnabled(false);
        View adCallToAction = adView.findViewById(R.id.ad_call_to_action);
        View advertiserView = adView.findViewById(R.id.tertiary);
        adView.setIconView(iconView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(adCallToAction);
        adView.setAdvertiserView(advertiserView);
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);

        ((TextView) headlineView).setText(unifiedNativeAd.getHeadline());
        ((TextView) bodyView).setText(unifiedNativeAd.getBody());
        ((Button) adCallToAction).setText(unifiedNativeAd.getCallToAction());
        ((TextView) advertiserView).setText(unifiedNativeAd.getAdvertiser());

        // The icon view is hidden when the ad supplies no icon, so no empty image slot sits next
        // to the headline.
        if (unifiedNativeAd.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            ((ImageView) iconView).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            iconView.setVisibility(View.VISIBLE);
        }

        // Picks the text for the shared tertiary view. The store name is used when only a store is
        // given, otherwise the advertiser if non-empty, otherwise "". Example: store "S" with
        // advertiser "" gives "S"; advertiser "A" gives "A" whatever the store is.
        String store = "";
        TextView storeView = (TextView) storeTextView;
        if (adHasOnlyStore(unifiedNativeAd)) {
            storeView = (TextView) storeTextView;
            adView.setStoreView(storeView);
            store = unifiedNativeAd.getStore();
        } else if (!TextUtils.isEmpty(unifiedNativeAd.getAdvertiser())) {
            storeView = (TextView) advertiserView;
            adView.setAdvertiserView(storeView);
            store = unifiedNativeAd.getAdvertiser();
        }

        storeView.setText(store);

        TextView bodyTv = (TextView) bodyView;
        // Checked after setText above, so this reflects the ad's body; a null body leaves the
        // TextView empty and it is hidden.
        if (bodyTv.getText().toString().isEmpty()) {
            bodyTv.setVisibility(View.GONE);
        } else {
            bodyTv.setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after all asset views are registered so the SDK can link those views
        // to this ad.
        adView.setNativeAd(unifiedNativeAd);

    }

    /**
     * True only when the store is non-empty and the advertiser is null or empty; TextUtils.isEmpty
     * treats null and "" alike.
     */
    private boolean adHasOnlyStore(NativeAd unifiedNativeAd) {
        String store = unifiedNativeAd.getStore();
        String advertiser = unifiedNativeAd.getAdvertiser();
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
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

    InterstitialAd admob_interstitial;
    private AdRequest admob_interstitial_adRequest;
    private AdRequest admob_native_ad_request;

    /**
     * Preloads an interstitial into admanager_interstitial or admob_interstitial, chosen by
     * "decide". The load callback sets that field to the ad on success or to null on failure, and
     * ShowAdMobInterstitialAd checks the same field later.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest, new AdManagerInterstitialAdLoadCallback() {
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

    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // The ad is shown only while the app process is at least STARTED, meaning it is
                // visible to the user; otherwise, or when no ad has loaded, BackScreen finishes
                // straight away.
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
     * Installs a callback whose onAdShowedFullScreenContent clears the field, so the same ad
     * object is not shown twice. It then calls BackScreen before show(this), so finish() has
     * already been requested when the ad is displayed.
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
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }
            BackScreen();
            admanager_interstitial.show(this);
            // Written after BackScreen, this false overrides the true that BackScreen just set, so
            // the shared open-ad flag stays off while the interstitial is on screen.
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

    @Override
    public void onBackPressed() {

        // The interstitial is attempted only when Show_Inter_Back is armed,
        // GOOGLE_PLAY_STORE_USER_ONLY is true and REMOVE_ADS is false; every other combination
        // finishes straight away through BackScreen.
        if (EUGeneralHelper.Show_Inter_Back) {

            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {

                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    ShowAdMobInterstitialAd();
                } else {
                    BackScreen();
                }

            } else {
                BackScreen();
            }


        } else {
            BackScreen();
        }

    }

    /**
     * Common exit path: re-enables the shared open-ad flag and disarms Show_Inter_Back, so a later
     * visit needs another HEIC pick to arm it, then finishes this activity.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralHelper.Show_Inter_Back = false;
        finish();
    }
}
