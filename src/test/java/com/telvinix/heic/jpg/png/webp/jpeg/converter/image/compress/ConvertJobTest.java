/*
 * Robolectric tests of the converter flow. A format button is clicked and an image picked on
 * ImageConverterMainActivity. ConverterActivity then writes the converted file to the cache dir,
 * under the picked file's base name with the format's extension. ConvertedImgViewActivity saves a
 * copy to ImgConverter/HeifToOther and shares it through a chooser. Further tests check that a
 * non-HEIC gallery pick is refused and how FileUtils resolves each kind of Uri.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Home → Image Converter → format → pick → Convert → result → Save / Share.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertJobTest {

    @Test
    public void heicPickedFromGalleryIsConvertedSavedAndShared() throws Exception {
        Screens.MediaStoreProvider.install();
        File heic = Screens.picture("IMG_0001.heic", 120, 80);
        ImageConverterMainActivity main = Screens.openFromHome(R.id.img_converter, ImageConverterMainActivity.class);
        // The format button comes before the pick and sets the format the converter writes.
        main.findViewById(R.id.HEIF_PNG).performClick();
        Screens.pick(main, Uri.fromFile(heic));
        Screens.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        ConverterActivity converter = Screens.next(main, ConverterActivity.class);
        // The label shows the picked file's name, not its full path.
        assertEquals("Selected Image Name : IMG_0001.heic",
                ((TextView) converter.findViewById(R.id.selected_path)).getText().toString());
        converter.findViewById(R.id.convert).performClick();
        Screens.runUntil(() -> shadowOf(converter).peekNextStartedActivity() != null);
        assertEquals("Image Converted!", ShadowToast.getTextOfLatestToast());
        // A width of 120 matches the source, so conversion keeps the image's dimensions.
        assertEquals(120, BitmapFactory.decodeFile(new File(converter.getCacheDir(), "IMG_0001.png").getPath()).getWidth());

        ConvertedImgViewActivity result = Screens.next(converter, ConvertedImgViewActivity.class);
        result.findViewById(R.id.save).performClick();
        assertEquals("Image Saved!", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(result.getExternalFilesDir("ImgConverter"), "HeifToOther").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.png"));
        assertTrue(saved[0].length() > 0);

        result.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        // The share is an ACTION_CHOOSER wrapping a send intent whose stream is a content Uri
        // rather than a file Uri.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void eachFormatIsWrittenAndSavedInThatFormatUnderItsOwnExtension() throws Exception {
        // An upper-case suffix is still accepted as HEIC.
        File heic = Screens.picture("IMG_0002.HEIC", 90, 60);
        // The four arrays line up by index. The JPEG button writes .jpg to the cache but saves as
        // .jpeg, while PNG and WEBP keep one extension. magic holds each format's expected first
        // bytes, and its empty entry for WEBP checks nothing.
        int[] buttons = {R.id.HEIF_JPEG, R.id.HEIF_PNG, R.id.HEIF_WEBP};
        String[] written = {".jpg", ".png", ".webp"};
        String[] saved = {".jpeg", ".png", ".webp"};
        byte[][] magic = {{(byte) 0xFF, (byte) 0xD8}, {(byte) 0x89, 'P', 'N', 'G'}, {}};
        for (int i = 0; i < buttons.length; i++) {
            ImageConverterMainActivity main = Robolectric.buildActivity(ImageConverterMainActivity.class).setup().get();
            main.findViewById(buttons[i]).performClick();
            Screens.pick(main, Uri.fromFile(heic));
            Screens.runUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            ConverterActivity converter = Screens.next(main, ConverterActivity.class);
            converter.findViewById(R.id.convert).performClick();
            Screens.runUntil(() -> shadowOf(converter).peekNextStartedActivity() != null);
            File cached = new File(converter.getCacheDir(), "IMG_0002" + written[i]);
            Bitmap output = BitmapFactory.decodeFile(cached.getPath());
            assertEquals(90, output.getWidth());
            assertEquals(60, output.getHeight());

            ConvertedImgViewActivity result = Screens.next(converter, ConvertedImgViewActivity.class);
            result.findViewById(R.id.save).performClick();
            File folder = new File(result.getExternalFilesDir("ImgConverter"), "HeifToOther");
            String suffix = saved[i];
            // Copied to a local variable so the filter lambda captures an effectively final value.
            File[] files = folder.listFiles((dir, name) -> name.endsWith(suffix));
            assertEquals(1, files.length);
            // Robolectric writes WEBP as PNG bytes, so WEBP is held to the converter's own file only.
            byte[] head = Arrays.copyOf(Files.readAllBytes(cached.toPath()), 4);
            // The saved copy must start with the same four bytes as the cached file.
            assertArrayEquals(head, Arrays.copyOf(Files.readAllBytes(files[0].toPath()), 4));
            assertArrayEquals(magic[i], Arrays.copyOf(head, magic[i].length));
        }
    }

    @Test
    public void nonHeicPickFromGalleryIsRefusedAndOpensNothing() throws Exception {
        Screens.MediaStoreProvider.install();
        File jpg = Screens.picture("IMG_0003.jpg", 40, 40);
        // A content Uri from the helper provider whose row holds jpg's path.
        Uri gallery = Screens.MediaStoreProvider.image(jpg);
        ImageConverterMainActivity main = Robolectric.buildActivity(ImageConverterMainActivity.class).setup().get();
        main.findViewById(R.id.HEIF_JPEG).performClick();
        Screens.pick(main, gallery);
        Screens.runUntil(() -> ShadowToast.getLatestToast() != null);
        // The pick resolves to jpg's path, which is stored in Common.common_pick_path, yet no
        // converter screen is started.
        assertEquals("This image format is not supported!", ShadowToast.getTextOfLatestToast());
        assertEquals(jpg.getPath(), Common.common_pick_path);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pickedUriWithoutAFileGivesNoPath() {
        Screens.MediaStoreProvider.install();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // An https Uri is neither file nor content, so the result is null. A content Uri with no
        // matching row also gives null. A file Uri gives its own path.
        assertNull(FileUtils.getRealPathFromURI(activity, Uri.parse("https://example.org/a.heic")));
        assertNull(FileUtils.getRealPathFromURI(activity, Uri.parse("content://media/external/images/media/99")));
        assertEquals("/sdcard/b.heic", FileUtils.getRealPathFromURI(activity, Uri.parse("file:///sdcard/b.heic")));
    }
}
