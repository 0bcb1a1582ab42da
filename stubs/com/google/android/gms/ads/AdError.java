/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here. See AdLoadCallback
 * for how this stand-in answers.
 */
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
