/*
 * Lets the user pick an image and, when its path ends in ".heic" or ".HEIC", decodes it on a
 * worker thread and compresses it with ImageZipper into a small file. It then shows the original
 * and compressed previews with their sizes. The save button copies that compressed file into a
 * timestamped ".jpeg" in app-specific storage. The save click reads imageZipperFile, which only
 * onActivityResult sets, and the save button is made visible only after that field has been
 * filled. Each onResume picks, from stored flags and connectivity, whether to hide the ad
 * container or load a banner and an interstitial. Back presses either show the loaded interstitial
 * or finish at once.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralClass;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref;
import com.developers.imagezipper.ImageZipper;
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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ImageCompressorActivity extends BaseActivity {

    LinearLayout l2,l3, ll_img_name;
    ImageView original_img, back;
    CardView save;
    CardView pick;
    MyPref myPref;
    TextView img_name;
    ImageView compress_img;
    /**
     * Compressed output of the latest successful HEIC pick; onActivityResult sets it and the save
     * click copies it, and it keeps the older file when a later pick fails or is unsupported.
     */
    File imageZipperFile;
    TextView compressedSizeTextView;
    private File compressedImage;
    TextView originalSize;
    RelativeLayout rel_ad_layout;
    /**
     * Output folder for saved copies, built and created in onCreate before any save can run.
     */
    private File storeFilePath;
    File storeFile;
    private String storeFilename;
    /**
     * Static, so it outlives this activity instance; it holds a bitmap made by ImageZipper's
     * compressToBitmap with its own settings, not the 10 quality and 200 by 200 limits used for
     * the file.
     */
    public static Bitmap compressed_bmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_compressor);

        myPref = new MyPref(this);

        // Set true on entry; the pick click clears it just before the picker opens, and BackScreen
        // sets it true again.
        EUGeneralHelper.is_show_open_ad = true;

        // Initialize views
        back = findViewById(R.id.back);
        pick = findViewById(R.id.pick);
        compress_img = findViewById(R.id.compress_img);
        original_img = findViewById(R.id.original_img);
        img_name = findViewById(R.id.img_name);
        originalSize = findViewById(R.id.originalSize);
        compressedSizeTextView = findViewById(R.id.compressedSizeTextView);
        save = findViewById(R.id.save);
        l2 = findViewById(R.id.l2);
        l3 = findViewById(R.id.l3);
        ll_img_name = findViewById(R.id.ll_img_name);

        // getExternalFilesDir points into app-specific external storage, so the folder goes away
        // when the app is uninstalled.
        String path = this.getExternalFilesDir("ImgConverter").getAbsolutePath()
                + File.separator
                + "HeifCompress";
        storeFilePath = new File(path);
        // mkdirs also creates the "ImgConverter" parent when missing; if the folder already exists
        // nothing is done.
        if (!storeFilePath.exists()) {
            storeFilePath.mkdirs();
        }

        // Set click listeners
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EUGeneralHelper.is_show_open_ad = false;
                // The picker result comes back through onActivityResult, which only reacts to
                // request code 1 with RESULT_OK and non-null data.
                IntentUtils.sendLoadImageRequest(ImageCompressorActivity.this);
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is a four-digit year, month, day, an underscore, then hours, minutes
                // and seconds, so two saves within the same second get the same name and the
                // second copy overwrites the first.
                SimpleDateFormat compressDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
                storeFilename = compressDateFormat.format(System.currentTimeMillis());

                // The ".jpeg" extension is fixed here; the bytes are whatever ImageZipper wrote
                // into imageZipperFile.
                storeFile = new File(storeFilePath.getPath()
                        + File.separator
                        + storeFilename
                        + ".jpeg");

                try {
                    // An IOException from opening or copying lands in the catch below and shows a
                    // failure toast instead of the success toast.
                    copyFile(imageZipperFile, storeFile);

                    Toast.makeText(ImageCompressorActivity.this, "Image saved!", Toast.LENGTH_SHORT).show();

                    // Log the file path
                    Log.d("FileSave", "File saved to: " + storeFile.getAbsolutePath());
                } catch (IOException e) {
                    Log.e("FileSaveError", "Failed to save file", e);
                    Toast.makeText(ImageCompressorActivity.this, "Failed to save saved", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * try-with-resources closes both streams even when the copy throws; FileOutputStream creates
     * the destination or truncates an existing file of that name. transferTo copies from position
     * 0 for the source's size at the moment of the call.
     */
    private void copyFile(File sourceFile, File destFile) throws IOException {
        try (FileInputStream in = new FileInputStream(sourceFile);
             FileOutputStream out = new FileOutputStream(destFile)) {
            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bitmap itself comes back later from the worker thread; any other request code, a
        // cancelled pick or missing data leaves the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            // The resolved path can be null; the path label and Common.common_pick_path are still
            // updated before the null check below.
            final String picturePath = FileUtils.getRealPathFromURI(this, data.getData());
            Log.d("PickImagePath", "Gallery Img Path--> " + data.getData());
            Common.common_pick_path = picturePath;

            ll_img_name.setVisibility(View.VISIBLE);
            img_name.setText(picturePath);

            if (picturePath != null) {
                // onPreExecute and onPostExecute run on the main thread and doInBackground on a
                // worker thread, so only the first decode leaves the main thread.
                new AsyncTask<String, Void, Bitmap>() {
                    private ProgressDialog progressDialog;

                    @Override
                    protected void onPreExecute() {
                        // Show the ProgressDialog before the background task starts
                        progressDialog = new ProgressDialog(ImageCompressorActivity.this);
                        progressDialog.setMessage("Compressing image...");
                        // Not cancelable, so the user cannot dismiss the dialog while the pick is
                        // being handled; both branches of onPostExecute dismiss it.
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        super.onPreExecute();
                    }

                    @Override
                    protected Bitmap doInBackground(String... strings) {
                        // Decode the bitmap in the background
                        return BitmapFactory.decodeFile(strings[0]);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        // Update the UI and dismiss the ProgressDialog
                        Common.common_pickimg_bitmap = bitmap;

                        // Check if the selected image is a HEIC file
                        if (picturePath.endsWith(".heic") || picturePath.endsWith(".HEIC")) {
                            l2.setVisibility(View.VISIBLE);
                            l3.setVisibility(View.VISIBLE);
                            // This preview is replaced at once by a second decode of the same file
                            // a few lines below.
                            original_img.setImageBitmap(bitmap);
                            File originalFile = new File(picturePath);

                            try {
                                // Compression runs on the main thread while the dialog is still
                                // showing: quality 10 and at most 200 by 200 pixels; the returned
                                // file drives the compressed preview, the size label and the save
                                // click.
                                imageZipperFile = new ImageZipper(ImageCompressorActivity.this)
                                        .setQuality(10)
                                        .setMaxWidth(200)
                                        .setMaxHeight(200)
                                        .compressToFile(new File(picturePath));
                                original_img.setImageBitmap(BitmapFactory.decodeFile(originalFile.getAbsolutePath()));
                                compress_img.setImageBitmap(BitmapFactory.decodeFile(imageZipperFile.getAbsolutePath()));

                                // A second, separate compression of the same original, kept in the
                                // static field rather than shown here.
                                compressed_bmp = new ImageZipper(ImageCompressorActivity.this).compressToBitmap(originalFile);

                                // Both sizes are read from the files on disk, e.g. 1,572,864 bytes
                                // shows as "1.5 MB" next to a compressed size such as "12.3 KB".
                                String originalReadableSize = getReadableFileSize(originalFile.length());
                                Log.e("adsf", "==>" + imageZipperFile.getAbsolutePath());
                                String compressedReadableSize = getReadableFileSize(imageZipperFile.length());
                                originalSize.setText(originalReadableSize);
                                compressedSizeTextView.setText(compressedReadableSize);
                                // Visible only after imageZipperFile has been assigned above.
                                save.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Nothing was made, so the previews, sizes and save are hidden as
                                // for an unsupported pick.
                                l2.setVisibility(View.GONE);
                                l3.setVisibility(View.GONE);
                                save.setVisibility(View.GONE);
                                Toast.makeText(ImageCompressorActivity.this, "Failed to compress image", Toast.LENGTH_SHORT).show();
                            }
                            // Dismiss the ProgressDialog
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } else {
                            // The compared previews and save button are hidden, but
                            // imageZipperFile keeps any earlier result.
                            l2.setVisibility(View.GONE);
                            l3.setVisibility(View.GONE);
                            save.setVisibility(View.GONE);
                            ll_img_name.setVisibility(View.VISIBLE);
                            img_name.setText("This image format is not supported!\n" +
                                    "Please pick HEIC format image");
                            Toast.makeText(ImageCompressorActivity.this, "This image format is not supported!", Toast.LENGTH_SHORT).show();
                            // Dismiss the ProgressDialog
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                }.execute(picturePath);
            }

        }
    }




    /**
     * Decodes compressedImage for the compressed preview and labels its size with the "Compressed
     * Size : " prefix.
     */
    private void setCompressedImage() {
        compress_img.setImageBitmap(BitmapFactory.decodeFile(compressedImage.getAbsolutePath()));
        compressedSizeTextView.setText(String.format("Compressed Size : %s",
                getReadableFileSize(compressedImage.length())));
        Log.d("Compressor", "Compressed image save in " + compressedImage.getPath());
    }

    /**
     * Picks the largest power of 1024 not above the size and formats with one decimal and
     * grouping; zero or negative gives "0 B" before log10 is reached. For example, 1536 gives
     * log10(1536)/log10(1024) of about 1.06, truncated to 1, so 1536/1024 is shown as "1.5 KB".
     */
    public String getReadableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // Truncation keeps 1000 bytes in group 0 ("1,000 B"), because 1000 is below 1024; the
        // units array covers groups 0 through 4.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }


    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Runs on every resume, so the ad container is rebuilt or hidden each time the screen
            // comes back.
            AdMobConsent();
        } catch (Exception ex) {
            // Any exception from resume or the ad setup is dropped here without logging.
            ex.toString();
        }

    }

    private void AdMobConsent() {

        // A stored REMOVE_ADS true, or no connection, hides the ad container and loads nothing.
        if (FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            HideViews();
        } else {
            if (EUGeneralClass.isOnline(ImageCompressorActivity.this)) {
                AdsProcess();
            } else {
                HideViews();
            }
        }
    }

    private void AdsProcess() {
        // When GOOGLE_PLAY_STORE_USER_ONLY is false the container is hidden. When it is true and
        // "Check_R0_N1_RN2_NR3" equals "5", nothing is loaded or hidden, so the container keeps
        // whatever visibility it had.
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
            // The interstitial is only preloaded while Show_Inter_Back is true; the banner is
            // skipped when "Check_R0_N1_RN2_NR3" equals "4".
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd();
            }
            if (!myPref.getPref("Check_R0_N1_RN2_NR3", "").equalsIgnoreCase("4")) {
                LoadAdMobBannerAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void LoadAdMobBannerAd() {
        // A "decide" value of "0", which is also the default when unset, takes the Ad Manager path
        // with the "ADX_banner" unit; any other value uses AdView with "ADMOB_banner".
        if (myPref.getPref("decide", "0").equalsIgnoreCase("0")) {
            admanager_banner_request = new AdManagerAdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            // The old banner is destroyed and removed first, so repeated resumes swap the banner
            // instead of stacking new ones in the container.
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            AdManagerAdView adView = new AdManagerAdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADX_banner", ""));
            adView.loadAd(admanager_banner_request);

            // GETTING ADMOB BANNER LAYOUT PARAMETERS
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, adParams);
        } else {
              // Same steps as the Ad Manager branch, with an AdMob request and unit id.
              banner_adRequest = new AdRequest.Builder().build();
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.setVisibility(View.VISIBLE);
            if (rel_ad_layout.getChildAt(0) instanceof BaseAdView) ((BaseAdView) rel_ad_layout.getChildAt(0)).destroy();
            rel_ad_layout.removeAllViews();

            AdView adView = new AdView(this);
            adView.setAdSize(getAdSize());
            adView.setAdUnitId(myPref.getPref("ADMOB_banner", ""));
            adView.loadAd( banner_adRequest);

            // GETTING ADMOB BANNER LAYOUT PARAMETERS
            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rel_ad_layout = findViewById(R.id.ad_layout);
            rel_ad_layout.addView(adView, adParams);
        }
    }

    /**
     * Returns an ad size appropriate for the ad container.
     *
     * @return the ad size corresponding to the ad container.
     */
    private AdSize getAdSize() {
        // Converts the container width from pixels to density-independent pixels, e.g. 1080 px at
        // density 2.75 gives 392.7, truncated to 392.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Determine the width of the ad container (the full width of the screen)
        int adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        // From API 30 the current window bounds replace the display width, so a split-screen
        // window gets a banner sized to its own width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            adWidthPixels = bounds.width();
        }

        int adWidth = (int) (adWidthPixels / density);

        // Return the ad size based on the current orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Only hides the container; a banner already inside it is left in place.
     */
    private void HideViews() {
        rel_ad_layout = findViewById(R.id.ad_layout);
        rel_ad_layout.setVisibility(View.GONE);
    }


    private void LoadAdMobInterstitialAd() {
        try {

            // Loading is asynchronous; the callbacks fill the matching field on success or clear
            // it on failure, and the show path checks that field for null.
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

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Interstitial and request fields for both networks; "decide" chooses which pair is used, and
     * each interstitial is cleared once it has been shown.
     */
    AdManagerInterstitialAd admanager_interstitial;
    AdManagerAdRequest admanager_interstitial_adRequest;

    InterstitialAd admob_interstitial;
    AdRequest admob_interstitial_adRequest;

    AdManagerAdRequest admanager_banner_request;
    AdRequest banner_adRequest;

    /**
     * The interstitial is shown only when one has loaded for the chosen network and the whole
     * process is at least STARTED; every other case finishes directly through BackScreen.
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
     * Registers a callback that clears the stored ad once it appears. BackScreen runs before show,
     * so finish() is already requested when the ad opens. is_show_open_ad is then set false,
     * overriding the true that BackScreen just set.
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
                        // Set the ad reference to null so you don't show the ad a second time.
                        admanager_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            BackScreen();
            admanager_interstitial.show(ImageCompressorActivity.this);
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
                        // Set the ad reference to null so you don't show the ad a second time.
                        admob_interstitial = null;
                        Log.e("TAG", "The ad was shown.");
                    }
                });
            }

            BackScreen();
            admob_interstitial.show(ImageCompressorActivity.this);
            EUGeneralHelper.is_show_open_ad = false;
        }

    }


    @Override
    public void onBackPressed() {
        // An interstitial is attempted only when Show_Inter_Back and GOOGLE_PLAY_STORE_USER_ONLY
        // are true and REMOVE_ADS is false; every other combination finishes at once.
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
     * Clears the static Show_Inter_Back, so LoadAd and onBackPressed skip the interstitial in
     * later instances while it stays false.
     */
    private void BackScreen() {
        EUGeneralHelper.is_show_open_ad = true;
        EUGeneralHelper.Show_Inter_Back = false;
        finish();
    }
}
