/*
 * Stand-in for the User Messaging Platform consent SDK, a consent service that is not rebuilt
 * here; see UserMessagingPlatform for how it answers.
 */
package com.google.android.ump;

public final class FormError {

    private FormError() {
    }
}
