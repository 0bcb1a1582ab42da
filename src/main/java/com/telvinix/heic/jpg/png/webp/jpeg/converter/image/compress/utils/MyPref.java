/*
 * Wraps one private SharedPreferences file in typed overloads of setPref and getPref, picked by
 * the type of the value argument. Each setter writes through a shared editor and commits at once,
 * so it blocks until the write is on disk. The string constants are key names for callers to pass
 * in.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class MyPref {

    /**
     * Every MyPref instance opens this same file, so values written through one instance are
     * visible through any other.
     */
    private static final String PREF_NAME = "HEIC_TO_JPEG_CONVERT_COMPRESS";

    /**
     * Key strings meant for the setPref and getPref calls. This class stores nothing under them by
     * itself.
     */
    public static final String ADMOB_BANNER = "ADMOB_banner";
    public static final String ADMOB_BANNER_SPLASH = "ADMOB_banner_splash";
    public static final String ADMOB_RECTANGLE_BANNER  = "ADMOB_rectangle_banner";
    public static final String ADMOB_NATIVE  = "ADMOB_native";
    public static final String ADMOB_INTERSTITIAL  = "ADMOB_interstitial";
    public static final String ADMOB_REWARDED  = "ADMOB_rewarded";
    public static final String ADMOB_APPOPEN  = "ADMOB_appopen";

    public static final String ADX_BANNER  = "ADX_banner";
    public static final String ADX_BANNER_SPLASH  = "ADX_banner_splash";
    public static final String ADX_RECTANGLE_BANNER  = "ADX_rectangle_banner";
    public static final String ADX_NATIVE  = "ADX_native";
    public static final String ADX_INTERSTITIAL  = "ADX_interstitial";
    public static final String ADX_REWARDED  = "ADX_rewarded";
    public static final String ADX_APPOPEN  = "ADX_appopen";

    public static final String INTER_APPOPEN  = "INTER_APPOPEN";
    public static final String SPLASH_BANNER = "SPLASH_BANNER";
    public static final String Splash_Exit_Ads = "Splash_Exit_Ads";
    public static final String ImageConverterMainActivity = "ImageConverterMainActivity";
    public static final String Check_R0_N1_RN2_NR3 = "Check_R0_N1_RN2_NR3";
    public static final String DECIDE = "decide";
    public static final String HomeActivity = "HomeActivity";
    public static final String RateExitActivity = "RateExitActivity";
    public static final String HistoryMainActivity = "HistoryMainActivity";
    public static final String HistoryActivity = "HistoryActivity";
    public static final String CompressHistoryActivity = "CompressHistoryActivity";
    public static final String ConvertedImgViewActivity = "ConvertedImgViewActivity";

    /**
     * Created once in the constructor and reused by every setter and by clearPref.
     */
    SharedPreferences.Editor editor;
    Context mContext;
    SharedPreferences pref;

    public MyPref(Context mContext) {
        this.mContext = mContext;
        pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Uses commit rather than apply, so the calling thread waits for the disk write. Calling this
     * on the main thread with large sets can stall the UI.
     */
    public void setPref(String key, Set<String> value) {
        editor.putStringSet(key, value);
        editor.commit();
    }

    /**
     * Returns the default argument when the key is absent. The returned set belongs to
     * SharedPreferences and should not be modified by callers.
     */
    public Set<String> getPref(String key, Set<String> value) {
        return pref.getStringSet(key, value);
    }

    public void setPref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Boxes the stored int. If the key was written earlier with a different type, the underlying
     * getInt throws ClassCastException.
     */
    public Integer getPref(String key, int value) {
        return pref.getInt(key, value);
    }

    public void setPref(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public String getPref(String key, String value) {
        return pref.getString(key, value);
    }

    public void setPref(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getPref(String key, boolean value) {
        return pref.getBoolean(key, value);
    }

    /**
     * Removes every key in the shared file, including values written through any other MyPref
     * instance.
     */
    public void clearPref() {
        editor.clear();
        editor.commit();
    }
}
