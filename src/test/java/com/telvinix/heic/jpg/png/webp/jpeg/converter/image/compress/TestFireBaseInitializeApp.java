package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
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

    /**
     * On a device each test would be a new process; here ProcessLifecycleOwner's one instance
     * outlives a test, so its state starts over with each Application.
     */
    private static void newProcessLifecycle() {
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        try {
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
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
