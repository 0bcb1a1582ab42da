package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the gallery picker. The caller gets the picked image's Uri from data.getData() in
 * onActivityResult with request code 1.
 */
public class IntentUtils {

    public static void sendLoadImageRequest(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 1);
    }
}
