package com.fenvebex.FunnyEditor.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn at one corner of the selected sticker. Gravity picks the corner: 0 top left,
 * 1 top right, 2 bottom left, 3 bottom right. A press within the icon's radius of that corner
 * hits it; the radius is half the drawable's larger intrinsic side (every icon given has a size).
 */
public class BitmapStickerIcon {

    private final Drawable drawable;
    private final int gravity;
    private final float radius;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
        // A 48 by 40 drawable gives a radius of 24. The same circle is used for hits and for
        // drawing.
        radius = Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) / 2f;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    /** Tells whether (x, y) hits the icon, given the sticker's corners from getMappedCorners(). */
    boolean isHit(float[] corners, float x, float y) {
        // Gravity must be 0 to 3, or the corner index falls outside the eight-entry corners array.
        return Math.hypot(x - corners[2 * gravity], y - corners[2 * gravity + 1]) <= radius;
    }

    /** Draws the icon centred on its corner of the sticker's corners from getMappedCorners(). */
    void draw(Canvas canvas, float[] corners) {
        int x = Math.round(corners[2 * gravity]);
        int y = Math.round(corners[2 * gravity + 1]);
        int r = Math.round(radius);
        // The bounds are a square 2r on a side centred on the corner, rounded to whole pixels.
        drawable.setBounds(x - r, y - r, x + r, y + r);
        drawable.draw(canvas);
    }
}
