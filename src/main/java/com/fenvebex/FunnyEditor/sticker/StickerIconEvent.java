package com.fenvebex.FunnyEditor.sticker;

import android.view.MotionEvent;

/** What a {@link BitmapStickerIcon} does when it is dragged and released. */
public interface StickerIconEvent {

    /**
     * Both default to doing nothing, so an event overrides only the phase it uses.
     */
    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    default void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
