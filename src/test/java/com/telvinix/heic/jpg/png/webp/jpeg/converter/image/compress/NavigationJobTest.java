/*
 * Robolectric tests for Home, Settings, the rate/exit screen and the dialogs. Each test builds a
 * screen, clicks a view by id, and checks the result through shadows: the latest toast, the latest
 * dialog, or the intent a screen started (Screens.next builds that screen and checks its class).
 * Preferences written with MyPref change which way Home's back press goes and whether the
 * rate/exit screen shows its back button.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.view.View;
import android.webkit.WebView;

import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home's entries and back, settings, the rate dialog, the rate/exit screen, the no-internet
 * dialog and the md5 helper.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationJobTest {

    @Test
    public void deniedPhotoPermissionShowsToastAndOpensNothing() {
        // The device's photo permission group, which PermissionX's dialog names; Robolectric lacks it.
        PermissionGroupInfo photos = new PermissionGroupInfo();
        // The group is registered under this name so the permission dialog can look it up.
        photos.name = "android.permission-group.READ_MEDIA_VISUAL";
        // Any existing framework string works as the label; the dialog only needs a resource to
        // resolve.
        photos.labelRes = android.R.string.untitled;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home.getPackageManager()).addPermissionGroupInfo(photos);
        // The converter entry asks for the photo permissions instead of opening a screen.
        home.findViewById(R.id.img_converter).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Answers the request the app made with PERMISSION_DENIED for each entry, as the system
        // would.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Screens.run(100);
        Dialog settings = ShadowDialog.getLatestDialog();
        // A settings dialog may follow the denial. When it shows, its negative button is tapped so
        // the flow ends in the denied toast.
        if (settings != null && settings.isShowing()) {
            settings.findViewById(com.permissionx.guolindev.R.id.negativeBtn).performClick();
            Screens.run(100);
        }
        assertEquals("These permissions are denied.", ShadowToast.getTextOfLatestToast());
        // Any intents that were started can only be further permission requests; no screen of the
        // app may have opened.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next.getAction());
        }
    }

    @Test
    public void settingsIconOpensSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.iv_setting).performClick();
        Screens.next(home, Setting_Activity.class);
    }

    @Test
    public void homeBackClosesTheAppOrOpensRateExit() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With Splash_Exit_Ads set to "1", back opens RateExitActivity instead of finishing Home.
        new MyPref(again).setPref(MyPref.Splash_Exit_Ads, "1");
        again.onBackPressed();
        assertFalse(again.isFinishing());
        Screens.next(again, RateExitActivity.class);
    }

    @Test
    public void settingsShareRatePrivacyAndLicences() {
        Setting_Activity settings = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        // Share, rate and privacy are all checked against this store link, built from rate_url
        // followed by the package name.
        String storeLink = EUGeneralHelper.rate_url + settings.getPackageName();

        settings.findViewById(R.id.img_share_app).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(storeLink));

        settings.findViewById(R.id.img_rate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // No closes the dialog without opening anything.
        rate.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(rate.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());
        settings.findViewById(R.id.img_rate).performClick();
        rate = ShadowDialog.getLatestDialog();
        // Yes closes the dialog and opens the store link as the data of the started intent.
        rate.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertFalse(rate.isShowing());
        assertEquals(storeLink, shadowOf(settings).getNextStartedActivity().getData().toString());

        settings.findViewById(R.id.img_privacy_policy).performClick();
        PrivacyPolicyActivity policy = Screens.next(settings, PrivacyPolicyActivity.class);
        WebView page = policy.findViewById(R.id.webView);
        assertEquals(EUGeneralHelper.privacy_policy_url, shadowOf(page).getLastLoadedUrl());

        settings.findViewById(R.id.img_license).performClick();
        Dialog licences = ShadowDialog.getLatestDialog();
        assertTrue(licences.isShowing());
        // The licence dialog is a new dialog, not the rate dialog shown again.
        assertTrue(licences != rate);
    }

    @Test
    public void rateExitScreenRatesExitsAndShowsBackOnlyWhenAllowed() {
        RateExitActivity screen = Robolectric.buildActivity(RateExitActivity.class).setup().get();
        // With default preferences the back button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_back).getVisibility());
        screen.findViewById(R.id.btn_rate_now).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_no).performClick();
        screen.findViewById(R.id.btn_exit).performClick();
        assertTrue(screen.isFinishing());

        // Setting SPLASH_BANNER to "1" shows the back button on a screen created afterwards.
        new MyPref(screen).setPref(MyPref.SPLASH_BANNER, "1");
        RateExitActivity withBack = Robolectric.buildActivity(RateExitActivity.class).setup().get();
        assertEquals(View.VISIBLE, withBack.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void noInternetDialogClosesWithEitherButtonOnly() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each pass opens a new dialog, so both buttons are checked on a fresh, showing dialog.
        for (int button : new int[]{R.id.dialog_conform_btn_yes, R.id.dialog_conform_btn_no}) {
            home.NoInternetDialog();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog cannot be cancelled, so its buttons are the only way to close it.
            assertFalse(shadowOf(dialog).isCancelable());
            assertTrue(dialog.isShowing());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void md5GivesThe32HexDigest() {
        // md5 must return the lowercase, zero-padded 32-digit hex digest, including for empty
        // input.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SplashActivity.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", SplashActivity.md5(""));
    }
}
