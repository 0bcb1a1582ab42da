/*
 * Checks that the Robolectric application is FireBaseInitializeApp and that the package's launch
 * intent names SplashActivity. It then checks that the splash, once the looper has run, starts
 * HomeActivity and is finishing. It prints the application's superclass name and each screen's
 * simple name.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start as a launcher does it: the manifest's Application, then its launcher activity,
 * until HomeActivity. It prints each screen it reaches; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsSplashWhichHandsOverToHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FireBaseInitializeApp);
        System.out.println("Application: " + app.getClass().getSuperclass().getSimpleName());

        // This is null when the manifest declares no launcher activity, hence the assert.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        System.out.println("Screen: " + screen.getClass().getSimpleName());

        Activity splash = screen;
        // Waits on the application's shadow, which records the activity the splash starts.
        Screens.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        screen = Screens.next(splash, HomeActivity.class);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        assertTrue(splash.isFinishing());
        // Finding img_converter shows that Home's layout was inflated.
        assertNotNull(screen.findViewById(R.id.img_converter));
    }
}
