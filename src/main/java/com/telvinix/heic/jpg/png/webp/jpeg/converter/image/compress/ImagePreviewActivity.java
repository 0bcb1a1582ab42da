/*
 * Shows one saved image, whose file path arrives in the "Click_HistoryImageFile" intent extra, and
 * lets the user delete it or share it through a chooser. Each resume runs the ad gating chain
 * AdMobConsent, AdsProcess and LoadAd, which either fills the ad_layout container with a banner
 * and preloads an interstitial, or hides the container. The stored "decide" preference picks Ad
 * Manager when it equals "0" and AdMob otherwise. The same test is repeated at load, show and
 * display time, so the matching field is used each time. Leaving goes through onBackPressed and
 * BackScreen, which share the static EUGeneralHelper flags Show_Inter_Back and is_show_open_ad.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralClass;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;

public class ImagePreviewActivity extends BaseActivity {
    /**
     * File path of the previewed image, read once in onCreate and used by the Glide load, the
     * delete handler and the share handler.
     */
    String path;
    ImageView savedimagepreview;
    ImageView back;
    CardView dltBtn;
    CardView shareBtn;
    RelativeLayout rel_ad_layout;
    AdRequest admob_interstitial_adRequest, banner_adRequest;
    /**
     * Loaded AdMob interstitial; null until its load callback succeeds, after a failed load, and
     * again once the ad has been shown.
     */
    InterstitialAd admob_interstitial;
    AdManagerAdRequest admanager_banner_request, admanager_interstitial_adRequest;
    /**
     * Ad Manager counterpart of admob_interstitial, with the same null rules; which of the two is
     * used depends on the "decide" preference.
     */
    AdManagerInterstitialAd admanager_interstitial;
    /**
     * Preference store holding the ad unit ids and the "decide" and "Check_R0_N1_RN2_NR3" gating
     * values.
     */
    MyPref myPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);

        myPref = new MyPref(this);

        // Set on entry; DisplayInterstitialAd sets it to false after showing a full-screen ad, and
        // BackScreen sets it back to true.
        EUGeneralHelper.is_show_open_ad = true;


        savedimagepreview = findViewById(R.id.savedimagepreview);
        dltBtn = findViewById(R.id.dltBtn);
        shareBtn = findViewById(R.id.shareBtn);
        back = findViewById(R.id.back);

        // The same string feeds Glide, File deletion and BitmapFactory decoding, so it must be a
        // plain file system path rather than a content URI.
        path = getIntent().getStringExtra("Click_HistoryImageFile");

        // Uses the application context and center crop, so the preview fills the view and trims
        // the edges of images whose aspect ratio differs from it.
        Glide.with(getApplicationContext()).load(path).apply(new RequestOptions().centerCrop()).into(savedimagepreview);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the same ad-aware exit as the system back button.
                onBackPressed();
            }
        });

        dltBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the file is already gone nothing happens: no toast is shown and the screen
                // stays open.
                File file_dlt = new File(path);
                if (file_dlt.exists()) {
                    boolean deleted = file_dlt.delete();
                    if (deleted) {
                        Toast.makeText(getApplicationContext(), "Image Deleted!", Toast.LENGTH_LONG).show();
                        // After a successful delete the screen leaves through onBackPressed, so
                        // the same interstitial logic runs as for a normal exit.
                        onBackPressed();
                    } else {
                        Toast.makeText(getApplicationContext(), "Image Not Deleted!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                ContentResolver resolver = ImagePreviewActivity.this.getContentResolver();

                // This holds the MediaStore content URI string. The file is decoded and re-inserted
                // as a new gallery entry, which is what gets shared. The insert gives null when the
                // file does not decode or the insert fails.
                String inserted = MediaStore.Images.Media.insertImage(resolver, bitmap, "Image", "share image");
                // Returning here keeps Uri.parse from receiving null and skips the chooser.
                if (inserted == null) {
                    Toast.makeText(getApplicationContext(), "Image Not Shared!", Toast.LENGTH_LONG).show();
                    return;
                }
                Uri uri = Uri.parse(inserted);


                // The MIME type is fixed at image/jpeg whatever the source format, and the
                // inserted content URI travels as EXTRA_STREAM.
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                ImagePreviewActivity.this.startActivity(Intent.createChooser(shareIntent, "Share"));

            }
        });


    }


    /**
     * Ads are re-evaluated on every resume, so the banner is rebuilt and the interstitial reloaded
     * each time the screen returns; any exception from the chain, including from super.onResume,
     * is caught and ignored.
     */
    @Override
    protected void onResume() {
        // Resume the Ads
        try {

            super.onResume();
            AdMobConsent();

        } catch (Exception e) {
            e.toString();

        }
    }

    /**
     * First gate: the stored REMOVE_ADS flag or no network connection hides the banner container,
     * and only online users without that flag reach AdsProcess.
     */
    private void AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(ImagePreviewActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        } else {
            HideViews();
        }
    }

    /**
     * Second gate: ads load only when GOOGLE_PLAY_STORE_USER_ONLY is true. If
     * "Check_R0_N1_RN2_NR3" equals "5" (ignoring case) nothing loads and the container is not
     * hidden either, so it keeps whatever visibility the layout gave it.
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
     * An interstitial is preloaded only when Show_Inter_Back is true, which is when the next back
     * press will try to show one; the banner loads unless the check value is "4".
     */
    private void LoadAd() {
        try {
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches replace any existing banner. The old ad view is destroyed before removal, so
     * repeated resumes do not leave live ad views behind. They differ only in the view class and
     * the preference key holding the unit id, ADX_banner or ADMOB_banner.
     */
    private void LoadAdMobBannerAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView mAdView = new AdManagerAdView(this);
            mAdView.setAdSize(getAdSize());
            mAdView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            mAdView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams adParams =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdView, adParams);
        } else {
            banner_adRequest = new AdRequest.Builder().build();
            // Build the AdMob banner ad.
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView mAdMobAdView = new AdView(this);
            mAdMobAdView.setAdSize(getAdSize());
            mAdMobAdView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            mAdMobAdView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams adParams =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(mAdMobAdView, adParams);
        }
    }

    /**
     * Builds an anchored adaptive banner size from the window width in dp. For example, a window
     * 1080 pixels wide at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int widthPixels;

        // From API 30 the current window bounds are used, which reflect a split-screen or
        // multi-window width; older versions fall back to the display metrics width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        } else {
            widthPixels = outMetrics.widthPixels;
        }

        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Only hides the container; a banner view added earlier stays inside it.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }

    /**
     * Starts an asynchronous load. The field keeps its earlier value until a callback runs, so a
     * back press before then may find null and exit directly.
     */
    private void LoadAdMobInterstitialAd() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();
                AdManagerInterstitialAd.load(ImagePreviewActivity.this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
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
                InterstitialAd.load(ImagePreviewActivity.this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An interstitial is shown only when one has loaded and the app process is at least STARTED;
     * otherwise the screen just closes through BackScreen.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // Check the LifeCycle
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
                // Check the LifeCycle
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
     * The callback clears the field once the ad appears, so the same ad object is not shown twice.
     * BackScreen runs before show, so finish has already been requested when the ad opens.
     * is_show_open_ad is then set false, overriding the true that BackScreen just set.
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
            BackScreen();
            admanager_interstitial.show(ImagePreviewActivity.this);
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
            admob_interstitial.show(ImagePreviewActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }

    }

    /**
     * The interstitial path needs all three conditions: Show_Inter_Back true,
     * GOOGLE_PLAY_STORE_USER_ONLY true and REMOVE_ADS false; any other combination exits at once.
     */
    @Override
    public void onBackPressed() {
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
     * Every exit path ends here. Show_Inter_Back is flipped on each call, so exits alternate
     * between ones that may show an interstitial and ones that do not. The flag is static, so its
     * value carries over to later instances and to any other class that reads it.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        if (!EUGeneralHelper.Show_Inter_Back) {
            EUGeneralHelper.Show_Inter_Back = true;
        } else {
            EUGeneralHelper.Show_Inter_Back = false;
        }
        finish();
    }
}
