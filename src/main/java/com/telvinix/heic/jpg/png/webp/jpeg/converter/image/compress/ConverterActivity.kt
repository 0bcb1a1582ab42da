/*
 * Shows the image picked on an earlier screen, whose bitmap and path are read from Common, and
 * converts it with HeifConverter in a background task when the convert card is tapped. The
 * conversion callback stores the result bitmap and a format tag in Common, then opens
 * ConvertedImgViewActivity. action_name records why the screen is being left, and BackScreen reads
 * it to decide between finishing this screen and opening the result screen. On every resume,
 * banner and interstitial ads are either loaded or the ad area is hidden, depending on stored
 * flags and connectivity. The pref key "decide" selects the Ad Manager classes when it reads "0"
 * and the AdMob classes otherwise.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress

import android.content.Intent
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.app.ProgressDialog
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.appizona.yehiahd.fastsave.FastSave
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralClass
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.io.File

import linc.com.heifconverter.HeifConverter

/**
 * Needs Common.common_pickimg_bitmap and Common.common_pick_path to be set before launch, because
 * onCreate builds a File from the path with a non-null assertion.
 */
class ConverterActivity : BaseActivity() {
    var myPref: MyPref? = null

    var back: ImageView? = null
    var selected_path: TextView? = null
    var resultImage: ImageView? = null
    var convert: CardView? = null
    var selected_file: File? = null
    var bmap: Bitmap? = null
    /**
     * Starts as BACK and becomes CONVERT only inside the conversion callback. BackScreen branches
     * on this value, so it must be set before every BackScreen call.
     */
    var action_name: String = "BACK"
    var BACK: String = "BACK"
    var CONVERT: String = "CONVERT"
    var rel_ad_layout: RelativeLayout? = null

    /**
     * Each ad kind has an AdMob field and an Ad Manager field, and only the field matching the
     * current "decide" pref is ever filled.
     */
    var admob_interstitial: InterstitialAd? = null
    var banner_adRequest: AdRequest? = null
    var admob_interstitial_adRequest: AdRequest? = null

    var admanager_interstitial: AdManagerInterstitialAd? = null
    var admanager_banner_request: AdManagerAdRequest? = null
    var admanager_interstitial_adRequest: AdManagerAdRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_converter)

        myPref = MyPref(this@ConverterActivity)
        EUGeneralHelper.is_show_open_ad = true

        convert = findViewById<CardView>(R.id.convert)
        resultImage = findViewById<ImageView>(R.id.resultImage)
        selected_path = findViewById<TextView>(R.id.selected_path)
        back = findViewById<ImageView>(R.id.back)
        // Shows the picked bitmap straight away, before any conversion. The conversion callback
        // later replaces it with the converted bitmap.
        resultImage!!.setImageBitmap(Common.common_pickimg_bitmap)
        selected_file = File(Common.common_pick_path!!)
        // Only the file name is shown, so a path ending in /photo.heic appears as "Selected Image
        // Name : photo.heic".
        selected_path!!.text = "Selected Image Name : " + selected_file!!.name

        // The "type" extra is later passed to ConvertTask as click. Tapping convert throws if the
        // extra was not supplied.
        val type = intent.getStringExtra("type")

        back!!.setOnClickListener { onBackPressed() }

        convert!!.setOnClickListener {
            // A new task is created on every tap because an AsyncTask instance can be executed
            // only once.
            ConvertTask(type!!).execute()
        }
    }


    /**
     * click decides the tag written to Common.common_converted_click. The output file extension
     * comes from Common.img_type_click instead, so the two values are chosen independently.
     */
    inner class ConvertTask(var click: String) :
        AsyncTask<Void, Void, String>() {

        lateinit var progressDialog: ProgressDialog

        @Deprecated("Deprecated in Java")
        override fun onPreExecute() {
            super.onPreExecute()
            // The dialog cannot be cancelled, which keeps it on screen until the conversion
            // callback dismisses it.
            progressDialog = ProgressDialog(this@ConverterActivity)
            progressDialog.setMessage("Converting image, please wait...")
            progressDialog.setCancelable(false)
            progressDialog.show()
        }

        override fun doInBackground(vararg params: Void): String {
            HeifConverter.useContext(this@ConverterActivity)
                .fromFile(Common.common_pick_path)
                .withOutputFormat(
                    if (Common.img_type_click == "JPEG") ".jpg" else {
                        if (Common.img_type_click == "PNG") ".png" else ".webp"
                    }
                )
                .withOutputQuality(100)
                .convert {
                    println(it["path_to_converted_heic"] as String)
                    resultImage!!.setImageBitmap(it["converted_bitmap_heic"] as Bitmap)
                    // The view's drawing cache supplies the bitmap that is stored, so the stored
                    // image is the view's rendering rather than the decoded bitmap itself.
                    resultImage!!.buildDrawingCache()
                    bmap = resultImage!!.drawingCache
                    // Any click other than these three leaves common_converted_click at its
                    // previous value.
                    when (click) {
                        "PNG" -> {
                            Common.common_converted_click = "PNG_IMG"
                        }
                        "WEBP" -> {
                            Common.common_converted_click = "WEBP_IMG"
                        }
                        "JPEG" -> {
                            Common.common_converted_click = "JPEG_IMG"
                        }
                    }

                    Common.common_converted_bmp = bmap
                    progressDialog.dismiss()

                    // Switching to CONVERT makes the following BackScreen call open the result
                    // screen instead of finishing this one.
                    action_name = CONVERT
                    BackScreen()
                }
            // The returned string is never used and onPostExecute is empty, so every follow-up
            // step happens inside the convert callback.
            return "Task Completed"
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: String) {}
    }

    /**
     * Runs on every return to this screen, including after an interstitial closes, so the ad setup
     * repeats each time.
     */
    override fun onResume() {
        try {
            super.onResume()
            AdMobConsent()
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Loads ads only if ads have not been removed and the device is online. Otherwise the ad area
     * is hidden.
     */
    private fun AdMobConsent() {
        if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
            if (EUGeneralClass.isOnline(this@ConverterActivity)) {
                AdsProcess()
            } else {
                HideViews()
            }
        } else {
            HideViews()
        }
    }

    /**
     * Users without the store-only flag never see ads here. When the stored check value equals
     * "5", nothing is loaded and nothing is hidden either.
     */
    private fun AdsProcess() {
        if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
            if (!myPref!!.getPref("Check_R0_N1_RN2_NR3", "").equals("5", ignoreCase = true)) {
                LoadAd()
            }
        } else {
            HideViews()
        }
    }

    /**
     * The interstitial is loaded only on visits where Show_Inter_Back is true, so those are the
     * only visits on which onBackPressed can find an ad to show.
     */
    private fun LoadAd() {
        try {
            if (EUGeneralHelper.Show_Inter_Back) {
                LoadAdMobInterstitialAd()
            }

            // The banner is skipped when the stored check value equals "4", while the interstitial
            // above is still loaded.
            if (!myPref!!.getPref("Check_R0_N1_RN2_NR3", "").equals("4", ignoreCase = true)) {
                LoadAdMobBannerAd()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Both branches first destroy and remove any banner already in the container, so repeated
     * resumes replace the banner instead of stacking new ones.
     */
    private fun LoadAdMobBannerAd() {
        if (myPref!!.getPref("decide", "0").equals("0", ignoreCase = true)) {
            admanager_banner_request = AdManagerAdRequest.Builder().build()
            rel_ad_layout = findViewById<RelativeLayout>(R.id.ad_layout)
            rel_ad_layout!!.visibility = View.VISIBLE
            (rel_ad_layout!!.getChildAt(0) as? BaseAdView)?.destroy()
            rel_ad_layout!!.removeAllViews()

            val adView = AdManagerAdView(this)

            adView.adSize = this@ConverterActivity.adSize
            adView.adUnitId = myPref!!.getPref("ADX_banner", "")


            // Start loading the ad in the background.
            adView.loadAd(admanager_banner_request!!)
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            // Looks up the same container again and adds the new banner at full width and wrapped
            // height.
            rel_ad_layout = findViewById<RelativeLayout>(R.id.ad_layout)
            rel_ad_layout!!.addView(adView, params)
        } else {
            banner_adRequest = AdRequest.Builder().build()
            rel_ad_layout = findViewById<RelativeLayout>(R.id.ad_layout)
            rel_ad_layout!!.visibility = View.VISIBLE
            (rel_ad_layout!!.getChildAt(0) as? BaseAdView)?.destroy()
            rel_ad_layout!!.removeAllViews()

            val adView = AdView(this)

            adView.adSize = this@ConverterActivity.adSize
            adView.adUnitId = myPref!!.getPref("ADMOB_banner", "")


            // Start loading the ad in the background.
            adView.loadAd(banner_adRequest!!)
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            rel_ad_layout = findViewById<RelativeLayout>(R.id.ad_layout)
            rel_ad_layout!!.addView(adView, params)
        }
    }

    /**
     * Converts the window width from pixels to dp for an anchored adaptive banner. For example,
     * 1080 px at density 2.75 gives 392.7, which toInt truncates to 392 dp.
     */
    private val adSize: AdSize
        get() {
            val display = resources.displayMetrics
            var adWidthPixels = display.widthPixels

            // On API 30 and later the current window bounds are used instead, so the width follows
            // the actual window size, for example in multi-window mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = this.windowManager.currentWindowMetrics
                adWidthPixels = windowMetrics.bounds.width()
            }

            val density = display.density
            val adWidth = (adWidthPixels / density).toInt()
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        }

    /**
     * Uses GONE rather than INVISIBLE so the empty ad area takes no layout space.
     */
    private fun HideViews() {
        rel_ad_layout = findViewById<RelativeLayout>(R.id.ad_layout)
        rel_ad_layout!!.visibility = View.GONE
    }

    /**
     * Loading is asynchronous, so the field stays null until onAdLoaded arrives. A failed load
     * sets the field back to null, which makes a later back press skip the ad.
     */
    private fun LoadAdMobInterstitialAd() {
        try {
            if (myPref!!.getPref("decide", "0").equals("0", ignoreCase = true)) {
                admanager_interstitial_adRequest = AdManagerAdRequest.Builder().build()
                AdManagerInterstitialAd.load(
                    this@ConverterActivity,
                    myPref!!.getPref("ADX_interstitial", ""),
                    admanager_interstitial_adRequest!!,
                    object : AdManagerInterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                            admanager_interstitial = interstitialAd
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            admanager_interstitial = null
                        }
                    })
            } else {
                admob_interstitial_adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this@ConverterActivity,
                    myPref!!.getPref("ADMOB_interstitial", ""),
                    admob_interstitial_adRequest!!,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            admob_interstitial = interstitialAd
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            admob_interstitial = null
                        }
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The ad is shown only if one has loaded and the app process is at least STARTED, meaning it
     * is in the foreground. Every other case leaves the screen directly through BackScreen.
     */
    private fun ShowAdMobInterstitialAd() {
        if (myPref!!.getPref("decide", "0").equals("0", ignoreCase = true)) {
            if (admanager_interstitial != null) {
                if (ProcessLifecycleOwner.get().lifecycle.currentState
                        .isAtLeast(
                            Lifecycle.State.STARTED
                        )
                ) {
                    DisplayInterstitialAd()
                } else {
                    BackScreen()
                }
            } else {
                BackScreen()
            }
        } else {
            if (admob_interstitial != null) {
                if (ProcessLifecycleOwner.get().lifecycle.currentState
                        .isAtLeast(
                            Lifecycle.State.STARTED
                        )
                ) {
                    DisplayInterstitialAd()
                } else {
                    BackScreen()
                }
            } else {
                BackScreen()
            }
        }
    }

    /**
     * BackScreen runs before show, so on a back press the finish request is made first and the ad
     * then appears on top. is_show_open_ad is set to false after showing.
     */
    private fun DisplayInterstitialAd() {
        if (myPref!!.getPref("decide", "0").equals("0", ignoreCase = true)) {
            if (admanager_interstitial != null) {
                admanager_interstitial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admanager_interstitial = null
                        Log.e("TAG", "The ad was shown.")
                    }
                }
            }
            BackScreen()
            admanager_interstitial!!.show(this@ConverterActivity)
            EUGeneralHelper.is_show_open_ad = false
        } else {
            if (admob_interstitial != null) {
                admob_interstitial!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.e("TAG", "The ad was dismissed.")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        Log.e("TAG", "The ad failed to show.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        admob_interstitial = null
                        Log.e("TAG", "The ad was shown.")
                    }
                }
            }
            BackScreen()
            admob_interstitial!!.show(this@ConverterActivity)
            EUGeneralHelper.is_show_open_ad = false
        }
    }

    /**
     * The interstitial path is taken only when Show_Inter_Back is true, the store-only flag is set
     * and ads have not been removed. Every other combination goes straight to BackScreen.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        action_name = BACK

        if (EUGeneralHelper.Show_Inter_Back) {
            if (FastSave.getInstance().getBoolean("GOOGLE_PLAY_STORE_USER_ONLY", false)) {
                if (!FastSave.getInstance().getBoolean("REMOVE_ADS", false)) {
                    ShowAdMobInterstitialAd()
                } else {
                    BackScreen()
                }
            } else {
                BackScreen()
            }
        } else {
            BackScreen()
        }
    }

    /**
     * Acts on action_name, which must already be set by onBackPressed or by the conversion
     * callback.
     */
    fun BackScreen() {
        if (action_name == BACK) {
            EUGeneralHelper.is_show_open_ad = true
            // Flips the flag on every back exit, so interstitials alternate between visits. With
            // true, an ad is loaded and offered on back, then the flag becomes false. On the next
            // visit nothing is loaded and the flag returns to true.
            if (!EUGeneralHelper.Show_Inter_Back) {
                EUGeneralHelper.Show_Inter_Back = true
            } else {
                EUGeneralHelper.Show_Inter_Back = false
            }
            finish()
        } else if (action_name == CONVERT) {
            Toast.makeText(this@ConverterActivity, "Image Converted!", Toast.LENGTH_SHORT).show()
            // Sets the flag to true so the next visit that ends with a back press loads and offers
            // an interstitial.
            EUGeneralHelper.Show_Inter_Back = true

            val i = Intent(this@ConverterActivity, ConvertedImgViewActivity::class.java)
            // This activity is not finished here. NO_HISTORY keeps the result screen out of the
            // back stack once the user leaves it.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
        }
    }
}
