package com.fenvebex.FunnyEditor.sticker;

import android.view.MotionEvent;

/** Mirrors the selected sticker left to right when the icon is released. */
public class FlipHorizontallyEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Acts on release only. Each release flips again, so two releases restore the original.
        stickerView.flipCurrentSticker();
    }
}
