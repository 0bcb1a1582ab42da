/*
 * Base activity that downloads a remote text file on a background thread each time it resumes,
 * then copies that file's first line into stored prefs on the UI thread. The line holds
 * "@"-separated fields: two "::"-separated lists of ad unit ids, the "decide" network choice,
 * "INTER_APPOPEN", "Splash_Exit_Ads", the "Check_R0_N1_RN2_NR3" code and "SPLASH_BANNER". The code
 * also sets a value of "r", "n" or empty for each of seven screen-name keys, and AppOpenManager
 * reads the same code. NoInternetDialog shows a dialog that cannot be cancelled, and both of its
 * buttons only dismiss it.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    MyPref myPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new MyPref is created before the thread starts, because the UI-thread runnable writes
        // through this field.
        myPref = new MyPref(this);
        new Thread(new Runnable() {
            @Override
            public void run() {


                // This runs on the worker thread, because getTextFromWeb blocks on the network.
                final List<String> addressList = getTextFromWeb(EUGeneralHelper.file_url);
                // The parsed result is applied back on the main thread through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null means the download threw and an empty list means an empty file.
                        // Either way, and for a first line of fewer than seven fields, the stored
                        // prefs stay as they were.
                        if (addressList != null && addressList.size()>0 && addressList.get(0).split("@").length >= 7) {

                            Log.d("debugis",addressList.get(0));


                            // String.split drops trailing empty strings. A line such as
                            // "a@b@0@@@@" therefore splits into only 3 parts and fails the length
                            // check above, while fields past the seventh are ignored. For example
                            // "A@B@1@x@y@2@z" gives Decide "1", Check_R0_N1_RN2_NR3 "2" and
                            // SPLASH_BANNER "z".
                            String[] parts = addressList.get(0).split("@");
                            String ADX = parts[0];
                            // Each id field must hold seven "::"-separated ids: banner,
                            // interstitial, native, rewarded, app open, rectangle banner and
                            // splash banner. A shorter list is not stored.
                            String[] ADX_ids = ADX.split("::");
                            Log.d("ADX", ADX_ids.toString());


                            String ADMOB = parts[1];
                            String[] ADMOB_ids = ADMOB.split("::");
                            Log.d("ADMOB", ADMOB_ids.toString());


                            String Decide = parts[2];
                            Log.d("Decide", Decide);


                            String INTER_APPOPEN = parts[3];
                            Log.d("INTER_APPOPEN", INTER_APPOPEN);


                            String Splash_Exit_Ads = parts[4];
                            Log.d("Splash_Exit_Ads", Splash_Exit_Ads);



                            String Check_R0_N1_RN2_NR3 = parts[5];
                            Log.d("Check_R0_N1_RN2_NR3", Check_R0_N1_RN2_NR3);


                            String SPLASH_BANNER = parts[6];
                            Log.d("SPLASH_BANNER", SPLASH_BANNER);

                            if (ADX_ids.length >= 7) {

                                myPref.setPref("ADX_banner", ADX_ids[0]);
                                myPref.setPref("ADX_interstitial", ADX_ids[1]);
                                myPref.setPref("ADX_native", ADX_ids[2]);
                                myPref.setPref("ADX_rewarded", ADX_ids[3]);
                                myPref.setPref("ADX_appopen", ADX_ids[4]);
                                myPref.setPref("ADX_rectangle_banner", ADX_ids[5]);
                                myPref.setPref("ADX_banner_splash", ADX_ids[6]);

                            }
                            // The ADMOB list is checked on its own, so one network's ids can be
                            // updated while the other's keep their older values.
                            if (ADMOB_ids.length >= 7) {
                                myPref.setPref("ADMOB_banner", ADMOB_ids[0]);
                                myPref.setPref("ADMOB_interstitial", ADMOB_ids[1]);
                                myPref.setPref("ADMOB_native", ADMOB_ids[2]);
                                myPref.setPref("ADMOB_rewarded", ADMOB_ids[3]);
                                myPref.setPref("ADMOB_appopen", ADMOB_ids[4]);
                                myPref.setPref("ADMOB_rectangle_banner", ADMOB_ids[5]);
                                myPref.setPref("ADMOB_banner_splash", ADMOB_ids[6]);

                            }

                            // These five values are written whether or not either id list had
                            // seven entries.
                            myPref.setPref("decide", Decide);
                            myPref.setPref("INTER_APPOPEN", INTER_APPOPEN);
                            myPref.setPref("Splash_Exit_Ads", Splash_Exit_Ads);
                            myPref.setPref("Check_R0_N1_RN2_NR3", Check_R0_N1_RN2_NR3);
                            myPref.setPref("SPLASH_BANNER", SPLASH_BANNER);

                            // The value just stored is read back. Codes "0" to "4" each set all
                            // seven screen keys, and any other value, such as "5", leaves those
                            // keys unchanged. For example, "2" sets the first four keys to "r" and
                            // the last three to "n".
                            if (myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("0")){
                                myPref.setPref("CompressHistoryActivity","r");
                                myPref.setPref("HomeActivity","r");
                                myPref.setPref("ConvertedImgViewActivity","r");
                                myPref.setPref("HistoryActivity","r");
                                myPref.setPref("ImageConverterMainActivity","r");
                                myPref.setPref("RateExitActivity","r");
                                myPref.setPref("HistoryMainActivity","r");
                            }else if (myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("1")){
                                myPref.setPref("CompressHistoryActivity","n");
                                myPref.setPref("HomeActivity","n");
                                myPref.setPref("ConvertedImgViewActivity","n");
                                myPref.setPref("HistoryActivity","n");
                                myPref.setPref("ImageConverterMainActivity","n");
                                myPref.setPref("RateExitActivity","n");
                                myPref.setPref("HistoryMainActivity","n");
                            }else if (myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("2")){
                                myPref.setPref("CompressHistoryActivity","r");
                                myPref.setPref("HomeActivity","r");
                                myPref.setPref("ConvertedImgViewActivity","r");
                                myPref.setPref("HistoryActivity","r");
                                myPref.setPref("ImageConverterMainActivity","n");
                                myPref.setPref("RateExitActivity","n");
                                myPref.setPref("HistoryMainActivity","n");
                            }else if (myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("3")){
                                myPref.setPref("CompressHistoryActivity","n");
                                myPref.setPref("HomeActivity","n");
                                myPref.setPref("ConvertedImgViewActivity","n");
                                myPref.setPref("HistoryActivity","n");
                                myPref.setPref("ImageConverterMainActivity","r");
                                myPref.setPref("RateExitActivity","r");
                                myPref.setPref("HistoryMainActivity","r");
                            }else if (myPref.getPref("Check_R0_N1_RN2_NR3","").equalsIgnoreCase("4")){
                                // Code "4" writes an empty string to every one of the seven keys.
                                myPref.setPref("CompressHistoryActivity","");
                                myPref.setPref("HomeActivity","");
                                myPref.setPref("ConvertedImgViewActivity","");
                                myPref.setPref("HistoryActivity","");
                                myPref.setPref("ImageConverterMainActivity","");
                                myPref.setPref("RateExitActivity","");
                                myPref.setPref("HistoryMainActivity","");
                            }


                        }
                    }
                });

            }
        }).start();

    }

    /**
     * Returns every line of the response decoded as UTF-8, or null if anything throws, or
     * connecting or a read takes over 5 s. An empty body gives an empty list. It blocks on the
     * network, so it must run off the main thread, where Android rejects network calls.
     */
    public List<String> getTextFromWeb(String url) {
        List<String> lines = new ArrayList<>();
        try {
            //create the new connection
            URL website = new URL(url);
            URLConnection connection = website.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Try-with-resources closes the stream, and with it the reader built on top of it,
            // even when a read fails.
            try (InputStream in = connection.getInputStream()) {

                //read text
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                // readLine strips line terminators, so a body of "a\r\nb" gives ["a", "b"].
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            }

            return lines;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This line is reached only after an exception.
        return null;
    }

    /**
     * The dialog cannot be cancelled, so the back key and taps outside it do not close it. Only
     * the two buttons do, and each of them simply dismisses it.
     */
    public void NoInternetDialog() {

        final Dialog conform_dialog = new Dialog(this, R.style.TransparentBackground);
        conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        conform_dialog.setContentView(R.layout.dialog_nointernet);
        conform_dialog.setCancelable(false);
        Button btn_yes = conform_dialog.findViewById(R.id.dialog_conform_btn_yes);
        Button btn_no = conform_dialog.findViewById(R.id.dialog_conform_btn_no);


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });


        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                conform_dialog.dismiss();
            }
        });


        conform_dialog.show();


    }

}
