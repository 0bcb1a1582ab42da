/*
 * Shows a converted bitmap kept in the static Common.common_converted_bmp, lets the user save it
 * to the app's external files folder or share it, and fills the screen with ads. onResume reads
 * this screen's ad style and runs the gates AdMobConsent, then AdsProcess, then LoadAd; LoadAd may
 * preload an interstitial, and once the layout is measured it places a native ad, a rectangle
 * banner or an adaptive banner. The "decide" preference picks the provider throughout: "0" uses
 * the Ad Manager classes and unit ids, and any other value uses the AdMob ones. The back press may
 * show the preloaded interstitial, and BackScreen flips the static
 * EUGeneralHelper.Show_Inter_Back, which both onBackPressed and LoadAd read.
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ConvertedImgViewActivity extends BaseActivity {

    /**
     * Root view whose measured height sets how much room is left for an ad.
     */
    RelativeLayout rel_main;

    /**
     * Header, main content and root are measured together in LoadBannerOrRectBanner once layout is
     * done.
     */
    LinearLayout rel_header;
    RelativeLayout rel_main_layout;

    ImageView back, img_preview;
    /**
     * Cards act as the save and share buttons.
     */
    CardView save, share;
    /**
     * Target file of the last save; it is reassigned only when the click type matches one of the
     * three known formats.
     */
    File storeFile;
    private String storeFilename;
    /**
     * Folder under the app's external files dir, created in onCreate, that holds both saved images
     * and temporary share files.
     */
    private File storeFilePath;
    //ADS
    AdRequest rectangle_banner_adRequest;
    /**
     * Rectangle banner views are kept in fields so onPause and onDestroy can destroy them.
     */
    AdView adView_rectangle_banner;

    AdManagerAdRequest adx_rectangle_banner_adRequest;
    AdManagerAdView adx_adView_rectangle_banner;


    /**
     * Native ad container (R.id.ad_layout) and rectangle banner container; one is hidden whenever
     * the other is shown.
     */
    RelativeLayout rel_native_ad, rel_ad_layout_rectangle_banner;
    /**
     * Preloaded interstitials, one per provider; each is set by its load callback and set to null
     * on failure or once shown.
     */
    InterstitialAd admob_interstitial;
    AdManagerInterstitialAd admanager_interstitial;

    AdRequest admob_interstitial_adRequest;
    AdManagerAdRequest admanager_interstitial_adRequest;

    /**
     * rel_ad_layout is looked up again before each use; rl_ads wraps the large ad area and
     * ad_layout_banner holds the adaptive banner.
     */
    RelativeLayout rel_ad_layout, ad_layout_banner, rl_ads;
    AdRequest banner_adRequest;

    AdManagerAdRequest admanager_banner_request;

    /**
     * Preference store that supplies the ad unit ids, the "decide" provider switch and the
     * screen's ad style.
     */
    MyPref myPref;


    AdRequest admob_native_ad_request;
    /**
     * Last native ad placed on screen, kept so that onPause and onDestroy can release it.
     */
    NativeAd ad_mob_native_ad;
    AdManagerAdRequest admanager_native_ad_request;

    /**
     * Ad style read in onResume: "n" asks for a native ad and "r" for a rectangle banner when
     * there is room.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converted_img_view);

        myPref = new MyPref(this);
        // Marks the static open-ad flag as allowed while this screen is open; the interstitial
        // path sets it back to false.
        EUGeneralHelper.is_show_open_ad = true;
        back = findViewById(R.id.back);
        save = findViewById(R.id.save);
        share = findViewById(R.id.share);
        img_preview = findViewById(R.id.img_preview);
        rl_ads = findViewById(R.id.rl_ads);

        ad_layout_banner = findViewById(R.id.ad_layout_banner);

        rel_main = findViewById(R.id.app_rel_main);
        rel_header = findViewById(R.id.app_rel_header);
        rel_main_layout = findViewById(R.id.app_main_layout);


        // Save and share files go in an app-specific external folder, which getExternalFilesDir
        // makes sure exists, with a HeifToOther subfolder under it.
        String path = getExternalFilesDir("ImgConverter").getAbsolutePath() + File.separator + "HeifToOther";

        storeFilePath = new File(path);
        if (!storeFilePath.exists()) {
            // mkdirs also makes any missing parent folders; its boolean result is not checked.
            storeFilePath.mkdirs();
        }

        // The bitmap is produced before this screen opens; save and share both compress this same
        // object, so it must still be set when they are clicked.
        img_preview.setImageBitmap(Common.common_converted_bmp);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The name is the current time down to the second, so two saves within one second
                // get the same name and the second stream overwrites the first file.
                storeFilename = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());

                // Only "JPEG_IMG", "PNG_IMG" and "WEBP_IMG" set a target; PNG and WEBP also set the
                // format, which is JPEG otherwise. Any other value keeps whatever storeFile
                // held from an earlier click.
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                if (Common.common_converted_click.equals("JPEG_IMG")) {
                    storeFile = new File(storeFilePath.getPath() + File.separator + storeFilename + ".jpeg");
                } else if (Common.common_converted_click.equals("PNG_IMG")) {
                    storeFile = new File(storeFilePath.getPath() + File.separator + storeFilename + ".png");
                    format = Bitmap.CompressFormat.PNG;
                }
                if (Common.common_converted_click.equals("WEBP_IMG")) {
                    storeFile = new File(storeFilePath.getPath() + File.separator + storeFilename + ".webp");
                    format = Bitmap.CompressFormat.WEBP;
                }

                // try-with-resources closes the stream even when compress throws; an IOException
                // is only printed, and then no toast appears.
                try (FileOutputStream out = new FileOutputStream(storeFile)) {

                    // Quality 100 is the highest setting for JPEG and WEBP; PNG is lossless and
                    // ignores the value.
                    Common.common_converted_bmp.compress(format, 100, out);
                    Toast.makeText(ConvertedImgViewActivity.this, "Image Saved!", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Share always writes a JPEG, whatever format the user converted to.
                String shareFilename = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());

                File shareFile = new File(storeFilePath.getPath() + File.separator + shareFilename + ".jpeg");
                try (FileOutputStream out = new FileOutputStream(shareFile)) {

                    Common.common_converted_bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The image is read back from the temporary file so that MediaStore receives a
                // decoded copy of exactly what was written.
                Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(shareFile));
                ContentResolver contentResolver = getContentResolver();

                // insertImage adds the bitmap to the shared image collection and returns its
                // content URI as a string, or null when the insert fails.
                String inserted = MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Image", "share image");
                if (inserted == null) {
                    // When the insert fails the temporary file is removed and the method returns
                    // before any chooser opens.
                    shareFile.delete();
                    Toast.makeText(ConvertedImgViewActivity.this, "Image Not Shared!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri uri = Uri.parse(inserted);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // The chooser gets the MediaStore URI, not the file, so apps receiving it can read
                // the image from the shared collection.
                startActivity(Intent.createChooser(share, "Share"));

                // The temporary JPEG is deleted right after the chooser starts; the copy in
                // MediaStore stays, so later shares add more entries there.
                if (shareFile.exists()) {
                    shareFile.delete();
                }


            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, so the header back button and the
                // system back take the same interstitial path.
                onBackPressed();

            }
        });

    }


    @Override
    protected void onResume() {
        try {
            super.onResume();
            // value must be read before AdMobConsent, because the layout listener it registers
            // compares value with "n" and "r".
            value = myPref.getPref("ConvertedImgViewActivity", "");
            AdMobConsent();
        } catch (Exception e) {
            // Any exception from the preference read or the ad setup is dropped, so the screen
            // keeps running without ads.
            e.toString();
        }
    }


    private void AdMobConsent() {

        // Ads are hidden if the user has removed them or the device is offline; ad loading starts
        // only when both checks pass.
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

    private void AdsProcess() {

        // Ads load only when GOOGLE_PLAY_STORE_USER_ONLY is true; otherwise the ad views are
        // hidden.
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            // With the preference at "5" nothing is loaded and HideViews is not called either, so
            // the containers keep their layout visibility.
            if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("5")) {
                // ---- 1- No Ads
            } else {
                LoadAd();
            }
        } else {
            HideViews();
        }
    }

    private void LoadAd() {
        try {

            // The interstitial is preloaded only on visits where the back press will try to show
            // it, since onBackPressed checks the same flag.
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }

            LoadBannerOrRectBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void LoadBannerOrRectBanner() {

        // Heights are zero until layout has run, so the check waits for the first global layout
        // pass.
        rel_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call so it runs once; each onResume
                // registers a fresh one.
                rel_main
                        .getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);

                // Space left equals root height minus content, padding and header; with 2000 px
                // root, 1200 px content, 32 px padding and 150 px header, 618 px remain, and if
                // ad_rectangle_height is 500 px the large branch runs.
                if ((rel_main.getHeight()
                        - rel_main_layout.getHeight()
                        - getResources().getDimensionPixelSize(R.dimen.normalPadding))
                        - rel_header.getHeight()

                        > getResources().getDimensionPixelSize(R.dimen.ad_rectangle_height)) {

                    // In the large branch only "n" and "r" load anything; any other value,
                    // including the empty default, shows no ad there.
                    if (value.equalsIgnoreCase("n")) {
                        LoadAdMobNativeAd();
                        ad_layout_banner.setVisibility(View.GONE);
                        rl_ads.setVisibility(View.VISIBLE);

                    } else if (value.equalsIgnoreCase("r")) {
                        Load_Rectangle_Banner_Ad();
                        ad_layout_banner.setVisibility(View.GONE);
                        rl_ads.setVisibility(View.VISIBLE);

                    }


                } else {

                    // When there is no room for a large ad, the preference at "4" suppresses the
                    // banner; any other value loads the adaptive banner.
                    if (myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {

                    } else {
                        LoadAdMobBannerAd();

                        // The banner replaces the large ad area, so rl_ads is hidden and the
                        // banner container shown.
                        rl_ads.setVisibility(View.GONE);
                        ad_layout_banner.setVisibility(View.VISIBLE);

                    }


                }
            }
        });


    }

    private void LoadAdMobBannerAd() {

        // The default "0" selects the Ad Manager view and the ADX_banner unit; any other value
        // selects the AdMob view and the ADMOB_banner unit.
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {

            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // An ad view left from an earlier onResume is destroyed before the views are removed,
            // so repeated resumes do not keep old banners alive.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdManagerAdView adView = new AdManagerAdView(this);

            // The size must be set before loadAd; it is an adaptive banner as wide as the window.
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);
            RelativeLayout.LayoutParams smartBannerAdParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, smartBannerAdParams);

        } else {
            banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();
            AdView adView = new AdView(this);

            adView.setAdSize(getAdSize());
            // An unset unit id falls back to the empty string passed to getPref.
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd(banner_adRequest);
            RelativeLayout.LayoutParams smartBannerAdParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout_banner);
            rel_ad_layout.addView(adView, smartBannerAdParams);
        }
    }


    /**
     * Converts the window width from pixels to dp and asks for an anchored adaptive banner of that
     * width in the current orientation.
     */
    private AdSize getAdSize() {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int outWidth = displayMetrics.widthPixels;

        // From Android R (API 30) the current window bounds are used, which can be narrower than
        // the display, for example in split screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            outWidth = windowMetrics.getBounds().width();
        }

        // Pixels are divided by density and truncated: 1080 px at density 2.75 gives 392.7, so the
        // ad is 392 dp wide.
        int adWidth = (int) (outWidth / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Hides the banner, native and rectangle containers; rl_ads itself is left as it is.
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
     * Places a 300x250 dp medium rectangle in its container and hides the native container, so
     * only one large ad shows.
     */
    private void Load_Rectangle_Banner_Ad() {
        try {
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                adx_rectangle_banner_adRequest = new AdManagerAdRequest.Builder().build();
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.setVisibility(View.VISIBLE);
                rel_native_ad = findViewById(R.id.ad_layout);
                rel_native_ad.setVisibility(View.GONE);
                // The old child is removed without being destroyed here; the field still points to
                // it until it is replaced on the next line.
                rel_ad_layout_rectangle_banner.removeAllViews();
                adx_adView_rectangle_banner = new AdManagerAdView(this);

                adx_adView_rectangle_banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                // The Ad Manager branch reads ADX_rectangle_banner, while the else branch reads
                // ADMOB_rectangle_banner.
                adx_adView_rectangle_banner.setAdUnitId(myPref.getPref("ADX_rectangle_banner", ""));
                adx_adView_rectangle_banner.loadAd(adx_rectangle_banner_adRequest);
                RelativeLayout.LayoutParams smartBannerAdParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adx_adView_rectangle_banner, smartBannerAdParams);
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
                RelativeLayout.LayoutParams smartBannerAdParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                rel_ad_layout_rectangle_banner.addView(adView_rectangle_banner, smartBannerAdParams);
            }

        } catch (Exception e) {
            // Any failure while building the rectangle is printed and the screen stays without it.
            e.printStackTrace();
        }

    }

    /**
     * Builds a loader for one native ad; the unit id and request type both follow "decide", which
     * is read once for each so that they match.
     */
    private void LoadAdMobNativeAd() {
        AdLoader.Builder builder;
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            builder = new AdLoader.Builder(this, myPref.getPref("ADX_native", ""));
        } else {
            builder = new AdLoader.Builder(this, myPref.getPref("ADMOB_native", ""));
        }


        // The callback runs after a successful load; it shows the native container, hides the
        // rectangle one and swaps a freshly inflated template into the frame.
        builder.forNativeAd(
                nativeAd -> {
                    rel_native_ad = findViewById(R.id.ad_layout);
                    rel_native_ad.setVisibility(View.VISIBLE);
                    rel_ad_layout_rectangle_banner = findViewById(R.id.ad_layout_rectangle_banner);
                    rel_ad_layout_rectangle_banner.setVisibility(View.GONE);
                    FrameLayout frameLayout = findViewById(R.id.native_ad_layout);
                    frameLayout.setBackground(getResources().getDrawable(R.drawable.big_native_background));
                    // Inflating with a null parent gives a detached view, which is added to the
                    // frame after it has been populated.
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.admob_native_ad_medium_new_template, null);
                    PopulateAdMobNativeAdView(nativeAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                });


        // Video creatives in the native ad start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load is only logged; the native container keeps whatever visibility it
                // had.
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
     * Fills the template from the ad's assets and then binds the ad to the view; the field keeps
     * the ad so it can be destroyed later.
     */
    private void PopulateAdMobNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        ad_mob_native_ad = nativeAd;

        // Each asset view is looked up by id in the template; a template without one of these ids
        // would fail here with a null reference.
        View adIcon = adView.findViewById(R.id.ad_app_icon);
        adIcon.setEnabled(false);
        View adHead = adView.findViewById(R.id.ad_headline);
        adHead.setEnabled(false);
        View adBody = adView.findViewById(R.id.ad_body);
        adBody.setEnabled(false);
        View adTertiary = adView.findViewById(R.id.tertiary);
        adTertiary.setEnabled(false);
        View adAction = adView.findViewById(R.id.ad_call_to_action);

        adView.setIconView(adIcon);
        adView.setHeadlineView(adHead);
        adView.setBodyView(adBody);
        adView.setCallToActionView(adAction);
        // The tertiary view is registered as the advertiser view first, then it may be
        // re-registered as the store view below.
        adView.setAdvertiserView(adTertiary);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setEnabled(false);
        adView.setMediaView(mediaView);

        TextView headline = (TextView) adHead;
        headline.setText(nativeAd.getHeadline());
        TextView body = (TextView) adBody;
        body.setText(nativeAd.getBody());
        Button action = (Button) adAction;
        action.setText(nativeAd.getCallToAction());
        TextView tertiary = (TextView) adTertiary;
        // This advertiser text is overwritten by secondaryText a few lines below.
        tertiary.setText(nativeAd.getAdvertiser());

        // The icon is optional in a native ad; without one the icon view takes no space.
        if (nativeAd.getIcon() == null) {
            adIcon.setVisibility(View.GONE);
        } else {
            ((ImageView) adIcon).setImageDrawable(nativeAd.getIcon().getDrawable());
            adIcon.setVisibility(View.VISIBLE);
        }

        String secondaryText = "";
        // Store text is used only when there is no advertiser. For example, store "Play" with no
        // advertiser shows "Play"; when both are set the advertiser wins; when both are empty the
        // line is blank.
        if (adHasOnlyStore(nativeAd)) {
            adView.setStoreView(adTertiary);
            secondaryText = nativeAd.getStore();
        } else if (!TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            adView.setAdvertiserView(adTertiary);
            secondaryText = nativeAd.getAdvertiser();
        }
        tertiary.setText(secondaryText);

        // The body is hidden when the ad supplied no body text, so an empty line does not take
        // space.
        if (body.getText().toString().isEmpty()) {
            adBody.setVisibility(View.GONE);
        } else {
            adBody.setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after every asset view is registered and filled, because it binds the
        // ad to the views set at that moment.
        adView.setNativeAd(nativeAd);

    }

    /**
     * TextUtils.isEmpty counts null as empty, so a missing store or advertiser takes the same
     * branch as an empty string.
     */
    private boolean adHasOnlyStore(NativeAd nativeAd) {
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native ad and both rectangle banners if they were created.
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
        // The same release runs on every pause, and onResume loads fresh ads when the screen
        // returns.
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

    // -------------------------------------- InterstitialAdMob Method ------------------------------------------------------------------
    private void LoadAdMobInterstitialAd() {
        try {

            // Loads asynchronously into the provider's field; until the callback runs, the field
            // stays null and a back press simply leaves.
            if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
                admanager_interstitial_adRequest = new AdManagerAdRequest.Builder().build();

                AdManagerInterstitialAd.load(this, myPref.getPref("ADX_interstitial", ""), admanager_interstitial_adRequest,
                        new AdManagerInterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                                // The interstitialAd reference will be null until
                                // an ad is loaded.
                                admanager_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                // On failure the reference is cleared, so ShowAdMobInterstitialAd
                                // takes the plain BackScreen path.
                                admanager_interstitial = null;
                            }
                        });
            } else {
                admob_interstitial_adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, myPref.getPref("ADMOB_interstitial", ""), admob_interstitial_adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                                // The interstitialAd reference will be null until
                                // an ad is loaded.
                                admob_interstitial = interstitialAd;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                admob_interstitial = null;

                            }
                        });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the interstitial only when one has loaded and the whole app process is at least
     * STARTED, that is, visible; otherwise it just leaves the screen.
     */
    private void ShowAdMobInterstitialAd() {
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            if (admanager_interstitial != null) {
                // ProcessLifecycleOwner reflects the app as a whole rather than this activity, so
                // a back press with the app in the background skips the ad.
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
     * Sets a callback that clears the stored ad once it is shown, finishes the screen through
     * BackScreen, then shows the ad over this activity.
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

            // BackScreen sets is_show_open_ad to true and flips Show_Inter_Back before show is
            // called; the line after show sets is_show_open_ad back to false.
            BackScreen();
            admanager_interstitial.show(ConvertedImgViewActivity.this);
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
            // Same order as the Ad Manager branch: the screen is finished first, then the AdMob
            // interstitial is shown.
            admob_interstitial.show(ConvertedImgViewActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }


    }

    @Override
    public void onBackPressed() {
        // The interstitial is tried only when the static flag is set, the Play-store flag is true
        // and ads have not been removed; every other case leaves at once.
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

    /**
     * Every exit goes through here: open ads are allowed again and Show_Inter_Back is flipped
     * before the screen closes.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        // The flip makes interstitials alternate: if the flag is true, this exit may show an ad
        // and sets it to false, so the next exit through here shows none and sets it back to true.
        if (!EUGeneralHelper.Show_Inter_Back) {
            EUGeneralHelper.Show_Inter_Back = true;
        } else {
            EUGeneralHelper.Show_Inter_Back = false;
        }
        finish();
    }
}
