package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric creates this in place of the manifest's FireBaseInitializeApp (the "Test" prefix is
 * its convention). It does the host's part that Robolectric leaves out: a device creates the
 * manifest's content providers, and so starts ProcessLifecycleOwner, before Application.onCreate.
 */
public class TestFireBaseInitializeApp extends FireBaseInitializeApp {

    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(InitializationProvider.class);
        super.onCreate();
    }
}
