/*
 * Robolectric tests for the history screens. Each test moves pictures written by Screens.picture
 * into HeifToOther (converted) or HeifCompress (compressed) under the app's external
 * "ImgConverter" folder, builds the screen, and reads the grid once the background scan has
 * posted. The names helper waits for that scan and returns the file name shown in each row, so
 * every assertion compares file names, not views. Deleting and sharing go through
 * ImagePreviewActivity, which gets the file path in the "Click_HistoryImageFile" extra.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Home → History → Converted or Compressed → the grid → tap → preview → Delete or Share.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobTest {

    @Test
    public void convertedImageIsListedPreviewedDeletedAndGoneOnReturn() throws Exception {
        File folder = saved("HeifToOther");
        File png = copy(Screens.picture("one.png", 30, 20), folder);
        copy(Screens.picture("two.webp", 30, 20), folder);
        // The .jpg file is placed as well, but the grid check below leaves it out, so this screen
        // is expected not to list it.
        copy(Screens.picture("three.jpg", 30, 20), folder);

        // Grants the photo permissions, taps History on Home and returns the HistoryMainActivity
        // that the tap opened.
        HistoryMainActivity main = Screens.openFromHome(R.id.history, HistoryMainActivity.class);
        main.findViewById(R.id.converted).performClick();
        // The Converted tap only records the intent; the intent is taken here so HistoryActivity
        // can be built with it as the system would build it.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class, opened).setup();
        RecyclerView grid = history.get().findViewById(R.id.history_recyclerview);
        // Compared as a set because the scan's order is not asserted.
        assertEquals(Set.of("one.png", "two.webp"), new HashSet<>(names(grid)));

        // The row for one.png is found by its position in the shown list, because that order is
        // not fixed.
        RecyclerView.ViewHolder first = grid.findViewHolderForAdapterPosition(names(grid).indexOf("one.png"));
        first.itemView.findViewById(R.id.cardclick).performClick();
        ImagePreviewActivity preview = Screens.next(history.get(), ImagePreviewActivity.class);
        // The preview receives the file's full path, not only its name.
        assertEquals(png.getPath(), preview.getIntent().getStringExtra("Click_HistoryImageFile"));
        preview.findViewById(R.id.dltBtn).performClick();
        assertEquals("Image Deleted!", ShadowToast.getTextOfLatestToast());
        assertFalse(png.exists());
        // A successful delete removes the file, shows a toast and closes the preview.
        assertTrue(preview.isFinishing());

        // Pausing and resuming makes the screen scan the folder again. The deleted file is gone,
        // and the .jpg is still not listed.
        history.pause().resume();
        assertEquals(List.of("two.webp"), names(grid));
    }

    @Test
    public void imagesInEverySubfolderAreListedOnBothScreens() throws Exception {
        // saved creates the nested a and b folders, so the scan has to descend into subfolders to
        // find any of these files.
        copy(Screens.picture("one.png", 30, 20), saved("HeifToOther/a"));
        copy(Screens.picture("two.webp", 30, 20), saved("HeifToOther/b"));
        copy(Screens.picture("three.jpeg", 30, 20), saved("HeifCompress/a"));
        copy(Screens.picture("four.jpeg", 30, 20), saved("HeifCompress/b"));

        // Built without an intent, the screen scans the converted folder on its own.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(Set.of("one.png", "two.webp"), new HashSet<>(names(history.findViewById(R.id.history_recyclerview))));
        CompressHistoryActivity compress = Robolectric.buildActivity(CompressHistoryActivity.class).setup().get();
        assertEquals(Set.of("three.jpeg", "four.jpeg"), new HashSet<>(names(compress.findViewById(R.id.history_recyclerview))));
    }

    @Test
    public void aRescanLeavesTheShownListAloneOnBothScreens() throws Exception {
        File converted = saved("HeifToOther");
        copy(Screens.picture("one.png", 30, 20), converted);
        File compressed = saved("HeifCompress");
        copy(Screens.picture("three.jpeg", 30, 20), compressed);
        ActivityController<HistoryActivity> history = Robolectric.buildActivity(HistoryActivity.class).setup();
        ActivityController<CompressHistoryActivity> compress = Robolectric.buildActivity(CompressHistoryActivity.class).setup();
        RecyclerView historyGrid = history.get().findViewById(R.id.history_recyclerview);
        RecyclerView compressGrid = compress.get().findViewById(R.id.history_recyclerview);
        assertEquals(List.of("one.png"), names(historyGrid));
        assertEquals(List.of("three.jpeg"), names(compressGrid));
        // These adapters are kept so the checks after the rescan can show they were not changed.
        RecyclerView.Adapter<?> historyShown = historyGrid.getAdapter();
        RecyclerView.Adapter<?> compressShown = compressGrid.getAdapter();

        copy(Screens.picture("two.webp", 30, 20), converted);
        copy(Screens.picture("four.jpeg", 30, 20), compressed);
        // Each pause and resume starts a new scan, which should pick up the files added just
        // above.
        history.pause().resume();
        compress.pause().resume();
        assertEquals(Set.of("one.png", "two.webp"), new HashSet<>(names(historyGrid)));
        assertEquals(Set.of("three.jpeg", "four.jpeg"), new HashSet<>(names(compressGrid)));
        // The adapters shown while the scans ran kept their lists; the new lists came with new ones.
        assertEquals(1, historyShown.getItemCount());
        assertEquals(1, compressShown.getItemCount());
    }

    @Test
    public void compressedImagesAreListedWithTheirSizes() throws Exception {
        File jpeg = copy(Screens.picture("20261218_010203.jpeg", 64, 64), saved("HeifCompress"));
        CompressHistoryActivity screen = Robolectric.buildActivity(CompressHistoryActivity.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.history_recyclerview);
        assertEquals(List.of("20261218_010203.jpeg"), names(grid));
        TextView size = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imagesize);
        // The expected text comes from the adapter's own getReadableFileSize, applied to the
        // file's byte length. A throwaway adapter over an empty list is enough to reach it, so the
        // test does not depend on the size format.
        assertEquals("Size : " + new CompressHistoryAdapter(screen, new ArrayList<>()).getReadableFileSize(jpeg.length()),
                size.getText().toString());
    }

    @Test
    public void emptyFolderShowsTheEmptyState() {
        // Nothing is placed under HeifToOther, so the scan finds no images.
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // The empty-state animation becomes visible only after the scan, so the test waits up to
        // 30 s of app time for it.
        Screens.runUntil(() -> screen.findViewById(R.id.animation_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.history_recyclerview).getVisibility());
    }

    @Test
    public void previewSharesTheImageThroughMediaStore() throws Exception {
        // Installs the test MediaStore provider and clears its rows, so the share path can insert
        // an image and get back a content Uri.
        Screens.MediaStoreProvider.install();
        File jpeg = copy(Screens.picture("shared.jpeg", 30, 20), saved("HeifCompress"));
        // Opens the preview directly with the same extra the history grid would pass.
        Intent open = new Intent().putExtra("Click_HistoryImageFile", jpeg.getPath());
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, open).setup().get();
        preview.findViewById(R.id.shareBtn).performClick();
        // Share wraps an ACTION_SEND intent in a chooser, so the send intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // The file was removed while its preview was open, so it decodes to null as on a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        assertTrue(jpeg.delete());
        preview.findViewById(R.id.shareBtn).performClick();
        assertEquals("Image Not Shared!", ShadowToast.getTextOfLatestToast());
        // A failed share only shows the toast and starts no activity.
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    /**
     * The folder is created under the app's external files dir as ImgConverter/kind. A kind such
     * as "HeifToOther/a" gives nested folders, and calling it again for an existing folder has no
     * effect.
     */
    private static File saved(String kind) {
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("ImgConverter"), kind);
        folder.mkdirs();
        return folder;
    }

    /**
     * Moves rather than copies, because renameTo takes the picture away from its source folder.
     * The assertion fails the test if the move did not happen.
     */
    private static File copy(File picture, File folder) {
        File target = new File(folder, picture.getName());
        assertTrue(picture.renameTo(target));
        return target;
    }

    /** Waits for the scan, then gives the names that the grid shows. */
    private static List<String> names(RecyclerView grid) {
        // Runs 300 ms of app time before waiting. Otherwise an old adapter whose rows are already
        // laid out (one item, one child after a rescan) would meet the condition at once, and its
        // stale list would be read.
        Screens.run(300);
        // Waits until an adapter is set and every item has a laid-out child, so the lookup below
        // finds a holder at every position.
        Screens.runUntil(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imagepath)).getText().toString());
        }
        return names;
    }
}
