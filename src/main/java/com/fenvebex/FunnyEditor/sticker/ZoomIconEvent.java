package com.fenvebex.FunnyEditor.sticker;

import android.view.MotionEvent;

/** Scales and rotates the selected sticker about its centre so its corner follows the finger. */
public class ZoomIconEvent implements StickerIconEvent {

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        // Uses the view position. The press point and matrix were saved when the icon went down.
        stickerView.zoomCurrentSticker(event.getX(), event.getY());
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Reports the zoom as finished on release, even if the finger never moved.
        stickerView.finishZoom();
    }
}
