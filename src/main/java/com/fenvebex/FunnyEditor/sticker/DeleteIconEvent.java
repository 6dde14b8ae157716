package com.fenvebex.FunnyEditor.sticker;

import android.view.MotionEvent;

/** Removes the selected sticker when the icon is released. */
public class DeleteIconEvent implements StickerIconEvent {

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Moves do nothing. Releasing anywhere after pressing this icon deletes the sticker.
        stickerView.deleteCurrentSticker();
    }
}
