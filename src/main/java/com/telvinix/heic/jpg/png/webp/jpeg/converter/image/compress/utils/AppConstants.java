/*
 * Each method passes a pair of slide animations to overridePendingTransition. The enter pair is
 * activity_slide_from_right with activity_slide_to_left, and the exit pair is the mirror of those
 * two.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils;

import android.app.Activity;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.R;

/**
 * Slide transitions applied right after starting or finishing a screen.
 */
public class AppConstants {

    public static void overridePendingTransitionEnter(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
    }

    public static void overridePendingTransitionExit(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }
}
