/*
 * An Application subclass used as a holder for app-wide key names, link prefixes and mutable
 * static flags that other classes read and write. For example, EUGeneralClass appends the package
 * name to rate_url and sets is_show_open_ad.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils;

import android.app.Application;

public class EUGeneralHelper extends Application {

    public static final String REMOVE_ADS_KEY = "REMOVE_ADS";
    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String GOOGLE_PLAY_STORE_USER_KEY = "GOOGLE_PLAY_STORE_USER_ONLY";
    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS";
    public static final String privacy_policy_url = "https://privacy-policy.example/";
    public static String ad_mob_pub_id;
    public static boolean is_ad_closed;
    public static String more_url = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static boolean Show_Inter_Back = true;
    public static boolean is_show_open_ad = true;
    /**
     * A prefix only: the package name is concatenated onto it to form the full link.
     */
    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    public static String file_url;
}
