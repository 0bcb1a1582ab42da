/*
 * Stand-in for the ImageZipper library (com.developers.imagezipper), which no registry here serves.
 * It compresses for real: the image is scaled down to fit the maximum width and height with its
 * aspect ratio kept, then written as a JPEG at the quality given, in the app's cache.
 */
package com.developers.imagezipper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageZipper {

    private final Context context;
    private int quality = 80;
    private int maxWidth = 1024;
    private int maxHeight = 1024;

    public ImageZipper(Context context) {
        this.context = context;
    }

    public ImageZipper setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageZipper setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageZipper setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * Writes the compressed copy as cache/ImageZipper/[name].jpeg and returns that file.
     */
    public File compressToFile(File imageFile) throws IOException {
        File folder = new File(context.getCacheDir(), "ImageZipper");
        folder.mkdirs();
        String name = imageFile.getName();
        int dot = name.lastIndexOf('.');
        File output = new File(folder, (dot > 0 ? name.substring(0, dot) : name) + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(output)) {
            scaledDown(imageFile).compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return output;
    }

    /**
     * The same compression, kept in memory and read back as a bitmap.
     */
    public Bitmap compressToBitmap(File imageFile) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaledDown(imageFile).compress(Bitmap.CompressFormat.JPEG, quality, out);
        return BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
    }

    private Bitmap scaledDown(File imageFile) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("Cannot decode " + imageFile);
        }
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale == 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
