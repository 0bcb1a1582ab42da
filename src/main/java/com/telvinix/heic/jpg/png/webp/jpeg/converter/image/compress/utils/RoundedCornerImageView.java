/*
 * An image view that clips everything it draws to a rounded rectangle covering its full bounds.
 * The clip path is rebuilt on every draw before the parent draws the image, so any size change is
 * picked up.
 */
package com.telvinix.heic.jpg.png.webp.jpeg.converter.image.compress.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedCornerImageView extends AppCompatImageView {

    private Path path;
    private RectF rect;

    /**
     * Measured in pixels, not dp, so the corners look smaller on denser screens.
     */
    private float radius = 15.0f;

    public RoundedCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundedCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * All three constructors call this, so path is never null when onDraw runs.
     */
    private void init() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        // Rebuild the clip path for the current size instead of accumulating shapes
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip must be applied before super.onDraw. After it, any drawn pixels outside the
        // rounded corners are discarded.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
