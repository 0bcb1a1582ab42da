/*
 * Robolectric tests that drive the ad flow through real screens. Each test writes a remote config
 * line to a cache file and points EUGeneralHelper.file_url at it, then starts activities. The
 * Screens helpers pump the main looper until a condition holds, and the tests then check MyPref
 * and FastSave values, LOG_TAG logs and the ad slots' views. The application is the FromPlayStore
 * test app unless a test overrides it, and the splash test checks that this app stores the Play
 * Store flag as true.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.ump.UserMessagingPlatform;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralClass;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.MyPref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

/**
 * The remote ad config, consent, the splash ads, the ads on each screen and app-open ads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestFireBaseInitializeApp.FromPlayStore.class)
public class AdsJobTest {

    /**
     * Two lists of seven ids each, split by '::', joined by '@'. Tests append five '@' fields, so
     * a full line has seven '@'-separated fields.
     */
    private static final String IDS = "X_banner::X_inter::X_native::X_reward::X_open::X_rect::X_splash"
            + "@M_banner::M_inter::M_native::M_reward::M_open::M_rect::M_splash";
    /**
     * The seven screen keys, in the order their stored flags are joined; this order must match the
     * flags table in the resume test.
     */
    private static final String[] SCREENS = {"CompressHistoryActivity", "HomeActivity", "ConvertedImgViewActivity",
            "HistoryActivity", "ImageConverterMainActivity", "RateExitActivity", "HistoryMainActivity"};

    /**
     * file_url is static, so clearing it keeps one test's config from reaching the next.
     */
    @After
    public void noConfig() {
        EUGeneralHelper.file_url = null;
    }

    @Test
    public void everyResumeStoresTheConfigAndTheModeFlags() throws Exception {
        // Mode i must yield flags[i]. Mode 0 stores 'r' for all seven screens and mode 1 stores
        // 'n' for all. Mode 2 gives 'r' to the first four and 'n' to the last three, and mode 3
        // the reverse. Mode 4 stores an empty string for each screen, so the joined result is
        // empty rather than seven '?' defaults.
        String[] modes = {"0", "1", "2", "3", "4"};
        String[] flags = {"rrrrrrr", "nnnnnnn", "rrrrnnn", "nnnnrrr", ""};
        for (int i = 0; i < modes.length; i++) {
            config(IDS + "@1@1@1@" + modes[i] + "@1");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            MyPref pref = new MyPref(home);
            // The test takes 'decide' turning 1 as the sign that Home's resume has fetched and
            // stored the config line.
            Screens.runUntil(() -> pref.getPref("decide", "").equals("1"));
            StringBuilder stored = new StringBuilder();
            for (String screen : SCREENS) {
                stored.append(pref.getPref(screen, "?"));
            }
            assertEquals("mode " + modes[i], flags[i], stored.toString());
            // Cleared so the next round's wait cannot pass on this round's value.
            pref.setPref("decide", "");
        }
        // Only the last round's values remain. ADX_APPOPEN is the fifth id of the X list, and
        // ADMOB_RECTANGLE_BANNER is the sixth id of the M list.
        MyPref pref = new MyPref(RuntimeEnvironment.getApplication());
        assertEquals("X_open", pref.getPref(MyPref.ADX_APPOPEN, ""));
        assertEquals("M_rect", pref.getPref(MyPref.ADMOB_RECTANGLE_BANNER, ""));
        assertEquals("1", pref.getPref(MyPref.Splash_Exit_Ads, ""));
        assertEquals("1", pref.getPref(MyPref.SPLASH_BANNER, ""));

        // Mode 5 leaves the flags as they were, and an unreachable config changes nothing.
        config(IDS + "@0@0@0@5@0");
        // Preset to 'n' so it can be seen to survive mode 5; 'decide' turning 0 shows that the
        // rest of that line was still read and stored.
        pref.setPref("HomeActivity", "n");
        Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.runUntil(() -> pref.getPref("decide", "").equals("0"));
        assertEquals("n", pref.getPref("HomeActivity", ""));
        // A file URI with no file behind it; after 500 ms of looper time the mode is still the 5
        // from the previous line.
        EUGeneralHelper.file_url = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.txt").toURI().toString();
        Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.run(500);
        assertEquals("5", pref.getPref(MyPref.Check_R0_N1_RN2_NR3, ""));
    }

    @Test
    public void splashAsksConsentOnceThenShowsTheAppOpenAdAndEndsOnHome() throws Exception {
        // Turns off the back-press interstitial so it cannot interfere with the splash.
        adsAllowed();
        assertTrue(FastSave.getInstance().getBoolean(EUGeneralHelper.GOOGLE_PLAY_STORE_USER_KEY, false));
        config(IDS + "@0@0@0@0@0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // On this first run the consent step sets both FastSave flags.
        assertTrue(FastSave.getInstance().getBoolean(EUGeneralHelper.ADS_CONSENT_SET_KEY, false));
        assertTrue(FastSave.getInstance().getBoolean(EUGeneralHelper.EEA_USER_KEY, false));
        // The 'Ad was loaded.' log line shows that the ad request succeeded.
        assertTrue(ShadowLog.getLogsForTag("LOG_TAG").stream().anyMatch(log -> log.msg.equals("Ad was loaded.")));
        assertTrue(EUGeneralHelper.is_ad_closed);
        assertTrue(splash.isFinishing());
        Screens.next(splash, HomeActivity.class);
    }

    @Test
    @Config(application = TestFireBaseInitializeApp.class)
    public void splashOpensHomeWithNoAdWhenThePlayStoreDidNotInstallTheApp() throws Exception {
        // The default is true, so this passes only if false was actually stored.
        assertFalse(FastSave.getInstance().getBoolean(EUGeneralHelper.GOOGLE_PLAY_STORE_USER_KEY, true));
        config(IDS + "@0@0@0@0@0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // An empty log shows that no ad was requested at all.
        assertTrue(ShadowLog.getLogsForTag("LOG_TAG").isEmpty());
        Screens.next(splash, HomeActivity.class);
    }

    @Test
    public void configLinesWithTooFewFieldsOrIdsAreNotStoredAndTheAppGoesOn() throws Exception {
        MyPref pref = new MyPref(RuntimeEnvironment.getApplication());
        // Seven fields but ID lists of two: the fields are stored and the lists are not.
        config("X1::X2@M1::M2@1@1@0@0@0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // 'decide' is stored even though both two-id lists were rejected.
        assertEquals("1", pref.getPref("decide", ""));
        Screens.next(splash, HomeActivity.class);
        Screens.run(500);
        // After Home's resume ADX_APPOPEN is still empty, because lists with only two ids are not
        // stored.
        assertEquals("", pref.getPref(MyPref.ADX_APPOPEN, ""));

        // Fewer than seven fields: nothing is stored, on a screen's resume or on the splash.
        config("X@M@0");
        Robolectric.buildActivity(HomeActivity.class).setup();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.runUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        // Home's resume and the splash both read the short line, and 'decide' keeps the 1 stored
        // from the earlier line.
        assertEquals("1", pref.getPref("decide", ""));
    }

    @Test
    public void splashGoesOnWhenTheConfigServerNeverAnswers() throws Exception {
        // The socket is bound and never accepts, so a connection lands in its backlog of one and
        // the HTTP read gets no reply until it times out.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            EUGeneralHelper.file_url = "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/";
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // One second of looper time lets the splash start its fetch before the real-time wait.
            Screens.run(1000);
            // The fetch waits out its 5 s read timeout on its own thread.
            Thread.sleep(6000);
            Screens.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Screens.next(splash, HomeActivity.class);
        }
    }

    @Test
    public void splashGoesOnWhenTheLoadedFormIsNotRequired() throws Exception {
        // Consent was given before, so the form loads but is not to be shown.
        UserMessagingPlatform.loadConsentForm(RuntimeEnvironment.getApplication(),
                form -> form.show(null, error -> { }), error -> { });
        // Lets the form's load and show callbacks run before the splash starts.
        Screens.run(100);
        config(IDS + "@0@0@0@0@0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The consent-set flag stays false when the form is not shown.
        assertFalse(FastSave.getInstance().getBoolean(EUGeneralHelper.ADS_CONSENT_SET_KEY, false));
        Screens.next(splash, HomeActivity.class);
    }

    @Test
    public void splashInterstitialOpensHomeUnderTheAdAndFinishesOnDismiss() throws Exception {
        adsAllowed();
        FastSave.getInstance().saveBoolean(EUGeneralHelper.ADS_CONSENT_SET_KEY, true);
        // With the first two fields set to 1, the splash takes the interstitial path instead of
        // the app-open one.
        config(IDS + "@1@1@0@0@0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes only on the ad's dismissal, so isFinishing is the wait condition.
        Screens.runUntil(splash::isFinishing);
        // Only the interstitial's dismissal sets it back; the splash cleared it when it started.
        assertTrue(EUGeneralHelper.is_show_open_ad);
        Screens.next(splash, HomeActivity.class);
    }

    @Test
    public void splashStillReachesHomeWhenTheAdFailsToLoad() throws Exception {
        adsAllowed();
        // Every id is empty, so the ad fails to load; the splash must still start Home and finish.
        config("::::::@::::::@0@1@0@0@0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        Screens.next(splash, HomeActivity.class);
    }

    @Test
    public void screenSlotsFollowThePrefsAndHideWithoutAds() {
        adsAllowed();
        MyPref pref = new MyPref(RuntimeEnvironment.getApplication());
        // An 'n' flag with an ADX native id gives HomeActivity a native slot; the test expects the
        // id to appear as the ad's headline.
        pref.setPref("HomeActivity", "n");
        pref.setPref(MyPref.ADX_NATIVE, "X_native");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Screens.runUntil(() -> home.findViewById(R.id.ad_layout).getVisibility() == View.VISIBLE);
        ViewGroup nativeSlot = home.findViewById(R.id.native_ad_layout);
        assertEquals("X_native", ((TextView) nativeSlot.findViewById(R.id.ad_headline)).getText().toString());
        // On an 'n' screen the rectangle slot stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.ad_layout_rectangle_banner).getVisibility());

        // With 'decide' at 1 and an 'r' flag, HistoryMainActivity shows the rectangle banner built
        // with the M list's rectangle id.
        pref.setPref("decide", "1");
        pref.setPref("HistoryMainActivity", "r");
        pref.setPref(MyPref.ADMOB_RECTANGLE_BANNER, "M_rect");
        HistoryMainActivity history = Robolectric.buildActivity(HistoryMainActivity.class).setup().get();
        ViewGroup rectangle = history.findViewById(R.id.ad_layout_rectangle_banner);
        assertEquals(View.VISIBLE, rectangle.getVisibility());
        assertEquals("M_rect", ((BaseAdView) rectangle.getChildAt(0)).getAdUnitId());
        assertEquals(View.GONE, history.findViewById(R.id.ad_layout).getVisibility());

        // The settings screen's plain banner takes its unit id from ADMOB_BANNER.
        pref.setPref(MyPref.ADMOB_BANNER, "M_banner");
        Setting_Activity settings = Robolectric.buildActivity(Setting_Activity.class).setup().get();
        ViewGroup banner = settings.findViewById(R.id.ad_layout);
        assertEquals("M_banner", ((BaseAdView) banner.getChildAt(0)).getAdUnitId());

        // REMOVE_ADS_KEY true hides both slots. It is reset before the offline case, so that only
        // the lack of network hides them the second time.
        FastSave.getInstance().saveBoolean(EUGeneralHelper.REMOVE_ADS_KEY, true);
        assertSlotsHidden(Robolectric.buildActivity(HistoryMainActivity.class).setup().get());
        FastSave.getInstance().saveBoolean(EUGeneralHelper.REMOVE_ADS_KEY, false);
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network and no active network info, isOnline reports offline, as the
        // assert confirms before the screen is built.
        shadowOf(network).setDefaultNetworkActive(false);
        shadowOf(network).setActiveNetworkInfo(null);
        assertFalse(EUGeneralClass.isOnline(RuntimeEnvironment.getApplication()));
        assertSlotsHidden(Robolectric.buildActivity(HistoryMainActivity.class).setup().get());
    }

    @Test
    public void armedBackPressShowsTheInterstitialAndStillCloses() {
        adsAllowed();
        new MyPref(RuntimeEnvironment.getApplication()).setPref(MyPref.ADX_INTERSTITIAL, "X_inter");
        // Armed after adsAllowed had cleared it.
        EUGeneralHelper.Show_Inter_Back = true;
        ImageConverterMainActivity screen = Robolectric.buildActivity(ImageConverterMainActivity.class).setup().get();
        // The back press can only show the interstitial once it has loaded.
        Screens.runUntil(() -> screen.admanager_interstitial != null);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        Screens.run(100);
        // Once shown, the screen drops its interstitial reference, and is_show_open_ad is left
        // false.
        assertNull(screen.admanager_interstitial);
        assertFalse(EUGeneralHelper.is_show_open_ad);
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsAndAnotherIsFetched() {
        adsAllowed();
        new MyPref(RuntimeEnvironment.getApplication()).setPref(MyPref.ADX_APPOPEN, "X_open");
        AppOpenManager manager = ((FireBaseInitializeApp) RuntimeEnvironment.getApplication()).appOpenManager;
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        Screens.runUntil(manager::isAdAvailable);
        // Kept by reflection so that the ad held after the return can be shown to be a different
        // instance.
        Object first = ReflectionHelpers.getField(manager, "app_open_ad");

        // Stopping and then restarting the screen moves the app to the background and back to the
        // foreground, which the manager answers by showing the ad it holds.
        home.pause().stop();
        Screens.run(1000);
        home.start().resume();
        Screens.run(500);
        assertTrue(EUGeneralHelper.is_show_open_ad);
        Object next = ReflectionHelpers.getField(manager, "app_open_ad");
        assertNotNull(next);
        assertNotSame(first, next);
    }

    /**
     * Show_Inter_Back is static, so it is set false here in case an earlier test left it true.
     */
    private static void adsAllowed() {
        EUGeneralHelper.Show_Inter_Back = false;
    }

    /**
     * Each call overwrites cache/config.txt with the line and a trailing newline, then points
     * file_url at that file's file: URI.
     */
    private static void config(String line) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "config.txt");
        Files.writeString(file.toPath(), line + "\n");
        EUGeneralHelper.file_url = file.toURI().toString();
    }

    /**
     * Both ad slots must be GONE.
     */
    private static void assertSlotsHidden(Activity screen) {
        assertEquals(View.GONE, screen.findViewById(R.id.ad_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ad_layout_rectangle_banner).getVisibility());
    }
}
