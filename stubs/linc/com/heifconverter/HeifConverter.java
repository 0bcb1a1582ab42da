/*
 * Stand-in for the HeifConverter library (linc.com.heifconverter), which no registry here serves.
 * It does the conversion for real with the platform decoder: BitmapFactory decodes the source
 * (HEIC on a device that supports it; JPEG, PNG and WEBP anywhere), the bitmap is written in the
 * asked format and quality to the app's cache, and the block gets the result on the main thread.
 */
package linc.com.heifconverter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HeifConverter {

    private final Context context;
    private String pathToHeic;
    private String outputFormat = ".jpg";
    private int outputQuality = 100;

    private HeifConverter(Context context) {
        this.context = context;
    }

    public static HeifConverter useContext(Context context) {
        return new HeifConverter(context);
    }

    public HeifConverter fromFile(String pathToHeic) {
        this.pathToHeic = pathToHeic;
        return this;
    }

    /**
     * One of ".jpg", ".png" or ".webp".
     */
    public HeifConverter withOutputFormat(String format) {
        this.outputFormat = format;
        return this;
    }

    public HeifConverter withOutputQuality(int quality) {
        this.outputQuality = quality;
        return this;
    }

    /**
     * Converts on the calling thread, then posts the result to the main thread: the written file's
     * path under "path_to_converted_heic" and the bitmap under "converted_bitmap_heic".
     */
    public void convert(Function1<? super Map<String, Object>, Unit> block) {
        Bitmap bitmap = BitmapFactory.decodeFile(pathToHeic);
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode " + pathToHeic);
        }
        String name = new File(pathToHeic).getName();
        int dot = name.lastIndexOf('.');
        File output = new File(context.getCacheDir(), (dot > 0 ? name.substring(0, dot) : name) + outputFormat);
        try (FileOutputStream out = new FileOutputStream(output)) {
            bitmap.compress(compressFormat(), outputQuality, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, Object> result = new HashMap<>();
        result.put("path_to_converted_heic", output.getAbsolutePath());
        result.put("converted_bitmap_heic", bitmap);
        new Handler(Looper.getMainLooper()).post(() -> block.invoke(result));
    }

    @SuppressWarnings("deprecation")
    private Bitmap.CompressFormat compressFormat() {
        switch (outputFormat) {
            case ".png":
                return Bitmap.CompressFormat.PNG;
            case ".webp":
                return Bitmap.CompressFormat.WEBP;
            default:
                return Bitmap.CompressFormat.JPEG;
        }
    }
}
