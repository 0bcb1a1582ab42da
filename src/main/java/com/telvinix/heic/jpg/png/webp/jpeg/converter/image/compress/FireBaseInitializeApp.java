package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;

/**
 * The application named in the manifest. It opens the FastSave store that every screen reads and
 * creates the manager that shows app-open ads when the app comes to the foreground.
 */
public class FireBaseInitializeApp extends EUGeneralHelper {

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        FastSave.init(getApplicationContext());
        appOpenManager = new AppOpenManager(this);
    }
}
