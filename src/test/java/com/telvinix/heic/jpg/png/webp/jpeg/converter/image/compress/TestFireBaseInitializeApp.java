package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

/**
 * Robolectric creates this in place of the manifest's FireBaseInitializeApp (the "Test" prefix is
 * its convention). It does the host's part that Robolectric leaves out: a device creates the
 * manifest's content providers, and so starts ProcessLifecycleOwner, before Application.onCreate.
 */
public class TestFireBaseInitializeApp extends FireBaseInitializeApp {

    @Override
    public void onCreate() {
        newProcessLifecycle();
        Robolectric.setupContentProvider(InitializationProvider.class);
        super.onCreate();
    }

    /** The app as installed from the Play Store: the package manager names it before the app starts. */
    public static class FromPlayStore extends TestFireBaseInitializeApp {
        @Override
        public void onCreate() {
            getPackageManager().setInstallerPackageName(getPackageName(), "com.android.vending");
            super.onCreate();
        }
    }

    /**
     * On a device each test would be a new process; here the startup and process-lifecycle
     * singletons outlive a test, so they start over with each Application.
     */
    private static void newProcessLifecycle() {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        try {
            set(AppInitializer.class, "sInstance", null);
            set(owner, "registry", new LifecycleRegistry(owner));
            set(owner, "startedCounter", 0);
            set(owner, "resumedCounter", 0);
            set(owner, "pauseSent", true);
            set(owner, "stopSent", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object owner, String name, Object value) throws ReflectiveOperationException {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner instanceof Class ? null : owner, value);
    }
}
