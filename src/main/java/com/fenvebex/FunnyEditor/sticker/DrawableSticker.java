package com.fenvebex.FunnyEditor.sticker;

import android.graphics.drawable.Drawable;

/** A sticker showing a drawable at its intrinsic size. */
public class DrawableSticker extends Sticker {

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set once here from the intrinsic size, matching getWidth() and getHeight(),
        // so the drawable fills the sticker's own box.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    /**
     * Keeps the opacity on the drawable, which this sticker alone holds, so that it stays when an
     * effect wraps the drawable in a new sticker.
     */
    @Override
    public void setAlpha(int alpha) {
        // The superclass alpha is never set here and stays 255, so only the drawable's alpha takes
        // effect.
        drawable.setAlpha(alpha);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
