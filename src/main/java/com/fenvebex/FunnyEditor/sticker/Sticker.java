package com.fenvebex.FunnyEditor.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * Something that can be placed on a {@link StickerView}. Its position, scale, rotation and
 * horizontal flip all live in one matrix that maps the sticker's own box (0, 0, width, height)
 * to view coordinates.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private int alpha = 255;

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    /** Sets the opacity the sticker is drawn with, 0 (invisible) to 255 (opaque). */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    Matrix getMatrix() {
        return matrix;
    }

    /**
     * Returns the corners in view coordinates as x, y pairs in the order top left, top right,
     * bottom left, bottom right, so corner i is at index 2 * i.
     */
    float[] getMappedCorners() {
        float[] corners = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    PointF getMappedCenter() {
        // For a 100 by 60 sticker this maps the point (50, 30).
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    /** Tells whether the view point (x, y) lies on the sticker. */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // A singular matrix, for example one scaled to zero, cannot be inverted, so nothing counts
        // as a hit.
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        // Maps the view point back into the sticker's own box, which takes rotation and flip into
        // account.
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    /** Draws the drawable, then what drawOver() adds, through the matrix and alpha. */
    public void draw(Canvas canvas) {
        int count = canvas.save();
        canvas.concat(matrix);
        // The layer is in sticker coordinates, after concat, so the alpha covers the drawable and
        // drawOver() together.
        canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), alpha);
        getDrawable().draw(canvas);
        drawOver(canvas);
        // Restoring to the first save drops both the matrix and the alpha layer.
        canvas.restoreToCount(count);
    }

    /** Draws over the drawable, in the sticker's own box; nothing unless overridden. */
    protected void drawOver(Canvas canvas) {
    }
}
