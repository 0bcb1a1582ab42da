/*
 * Stand-in for the User Messaging Platform consent SDK, a consent service that is not rebuilt
 * here. Consent is REQUIRED until a form has been shown and dismissed; then it is OBTAINED and
 * stays so (kept in SharedPreferences). A form is always available. Answers come later on the main
 * looper, like the real service's. No network is used.
 */
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        ConsentInformation information = new ConsentInformation(context);
        later(() -> successListener.onConsentFormLoadSuccess(new ConsentForm(information)));
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
