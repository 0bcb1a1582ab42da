/*
 * Opens a screen whose WebView loads the page at EUGeneralHelper.privacy_policy_url. The layout
 * must hold a view with id webView, or findViewById returns null and loadUrl throws.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.os.Bundle;
import android.webkit.WebView;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;

/**
 * Shows the privacy policy page in a WebView.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(EUGeneralHelper.privacy_policy_url);
    }
}
