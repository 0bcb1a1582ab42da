/*
 * Robolectric tests of the image compressor. One opens it from Home, picks a generated 1200×800
 * HEIC file and waits for Save. It then checks the compressed file in cache/ImageZipper, both size
 * labels, the default-size bitmap and the saved copy. Another checks the refusal shown for a PNG
 * and for a HEIC file that does not exist, and the last checks the units of the size labels.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Home → Image Compressor → Pick → a HEIC image → both previews and sizes → Save.
 */
@RunWith(RobolectricTestRunner.class)
public class CompressJobTest {

    @Test
    public void heicIsCompressedWithinTheBoundsAndSaved() throws Exception {
        File heic = Screens.picture("IMG_0100.heic", 1200, 800);
        ImageCompressorActivity screen = Screens.openFromHome(R.id.img_compressor, ImageCompressorActivity.class);
        screen.findViewById(R.id.pick).performClick();
        Screens.pick(screen, Uri.fromFile(heic));
        View save = screen.findViewById(R.id.save);
        // Save turns visible only once compression has finished, so it is the wait condition.
        Screens.runUntil(() -> save.getVisibility() == View.VISIBLE);

        File compressed = new File(new File(screen.getCacheDir(), "ImageZipper"), "IMG_0100.jpeg");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(compressed.getPath(), size);
        // Scaling 1200×800 to a width of 200 keeps the 3:2 ratio: 800 × 200 / 1200 = 133.3, giving
        // 133.
        assertEquals(200, size.outWidth);
        assertEquals(133, size.outHeight);
        // The compressed file must be smaller than the source.
        assertTrue(compressed.length() < heic.length());
        assertEquals(screen.getReadableFileSize(heic.length()), text(screen, R.id.originalSize));
        assertEquals(screen.getReadableFileSize(compressed.length()), text(screen, R.id.compressedSizeTextView));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.l3).getVisibility());
        // compressed_bmp holds the result made with the default bounds: a width of 1024, and 800 ×
        // 1024 / 1200 = 682.7, giving 683.
        Bitmap withDefaults = ImageCompressorActivity.compressed_bmp;
        assertEquals(1024, withDefaults.getWidth());
        assertEquals(683, withDefaults.getHeight());

        save.performClick();
        assertEquals("Image saved!", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(screen.getExternalFilesDir("ImgConverter"), "HeifCompress").listFiles();
        assertEquals(1, saved.length);
        // The saved name is eight digits, an underscore and six digits, then .jpeg, and its bytes
        // equal the cached compressed file's.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpeg"));
        assertArrayEquals(Files.readAllBytes(compressed.toPath()), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void nonHeicOrUnreadableHeicPickShowsWhyAndHidesSave() throws Exception {
        File png = Screens.picture("IMG_0101.png", 300, 300);
        ImageCompressorActivity screen = Robolectric.buildActivity(ImageCompressorActivity.class).setup().get();
        screen.findViewById(R.id.pick).performClick();
        Screens.pick(screen, Uri.fromFile(png));
        Screens.runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This image format is not supported!\nPlease pick HEIC format image", text(screen, R.id.img_name));
        assertEquals(View.GONE, screen.findViewById(R.id.save).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.l2).getVisibility());

        // A picked HEIC that can't be read: its file is gone, so it decodes to null as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File gone = new File(png.getParentFile(), "IMG_0102.heic");
        screen.findViewById(R.id.pick).performClick();
        Screens.pick(screen, Uri.fromFile(gone));
        // The unreadable file ends in this toast rather than a shown result.
        Screens.runUntil(() -> "Failed to compress image".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.save).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.l3).getVisibility());
    }

    @Test
    public void sizesAreShownIn1024BasedUnits() {
        ImageCompressorActivity screen = Robolectric.buildActivity(ImageCompressorActivity.class).get();
        // Values under 1024 stay in bytes with digit grouping. 1536 / 1024 = 1.5 KB, and 1024 ×
        // 1024 is exactly 1 MB, shown without a fraction.
        assertEquals("0 B", screen.getReadableFileSize(0));
        assertEquals("1,023 B", screen.getReadableFileSize(1023));
        assertEquals("1.5 KB", screen.getReadableFileSize(1536));
        assertEquals("1 MB", screen.getReadableFileSize(1024 * 1024));
    }

    /**
     * Reads the text of the TextView with the given id.
     */
    private static String text(ImageCompressorActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
