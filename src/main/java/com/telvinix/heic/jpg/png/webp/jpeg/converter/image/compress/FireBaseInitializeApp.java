package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import com.appizona.yehiahd.fastsave.FastSave;
import com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils.EUGeneralHelper;

/**
 * The application named in the manifest. It opens the FastSave store that every screen reads,
 * records whether the Play Store installed the app (only then are ads loaded) and creates the
 * manager that shows app-open ads when the app comes to the foreground.
 */
public class FireBaseInitializeApp extends EUGeneralHelper {

    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        FastSave.init(getApplicationContext());
        FastSave.getInstance().saveBoolean(GOOGLE_PLAY_STORE_USER_KEY,
                "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName())));
        appOpenManager = new AppOpenManager(this);
    }
}
