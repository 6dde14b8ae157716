/*
 * Holds an ordered list of stickers, draws each one through its own matrix, and turns
 * single-finger touches into selection, dragging, taps, double taps and corner-icon actions. The
 * down event decides the gesture. A hit on an icon of the selected sticker wins; otherwise the
 * topmost sticker under the finger is selected, or no sticker is. Moves then go to the icon's
 * event or drag the pressed sticker. The up event fires the icon's release, a drag-finished call
 * or a click, and then clears the gesture state. Icon events call back into deleteCurrentSticker,
 * flipCurrentSticker, zoomCurrentSticker and finishZoom, which all act on currentSticker.
 */
package com.fenvebex.FunnyEditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of stickers that the user selects, drags, taps and edits through corner icons with
 * one finger. Stickers are drawn in the order they were added, so the last one is on top.
 */
public class StickerView extends View {

    /** Told about what the user does to stickers. */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);
        void onStickerClicked(Sticker sticker);
        void onStickerDeleted(Sticker sticker);
        void onStickerDragFinished(Sticker sticker);
        void onStickerTouchedDown(Sticker sticker);
        void onStickerZoomFinished(Sticker sticker);
        void onStickerFlipped(Sticker sticker);
        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Distance in pixels the finger must move from the down point before a press counts as a drag
     * rather than a tap.
     */
    private final int touchSlop;
    private boolean locked, constrained;
    private OnStickerOperationListener listener;
    /**
     * The selected sticker, which gets the border and icons. It stays selected after the finger
     * lifts, and a down on empty space clears it.
     */
    private Sticker currentSticker;

    // The gesture in progress: the icon or the sticker that the finger went down on.
    private BitmapStickerIcon pressedIcon;
    private Sticker pressedSticker;
    /**
     * A copy of the selected sticker's matrix, taken when a finger lands on an icon.
     * zoomCurrentSticker restarts from it on every move, so scale and rotation don't pile up
     * across moves.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * The down point is used for the slop test and as the zoom's starting vector. The last applied
     * point lets each move translate by the step since the previous one.
     */
    private float downX, downY, lastX, lastY;
    /**
     * Set once the finger leaves the slop circle and kept for the rest of the gesture, so moving
     * back inside the circle still drags. At the up it separates a drag from a tap.
     */
    private boolean dragging;

    // The last tap, to tell a double tap.
    private Sticker lastTappedSticker;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        // Two density-independent pixels converted to pixels; a density of 3 gives a 6 px border.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        // Entries are copied, so icons later added to the caller's list are not drawn.
        this.icons.addAll(icons);
        invalidate();
    }

    /** A locked layer ignores touch and shows no selection. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    /** While constrained, dragged stickers are kept inside the layer. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Returns the selected sticker, or null when none is. */
    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Adds the sticker centred in the layer, shrunk to fit it, and selects it. */
    public void addSticker(Sticker sticker) {
        float width = getWidth();
        float height = getHeight();
        float scale = 1;
        // Before layout the view has zero size. The scale then stays 1, and the centring below
        // puts the sticker's centre at (0, 0).
        if (width > 0 && height > 0) {
            // Shrinks only, never enlarges: a 400 by 200 sticker in a 300 by 600 layer gets min(1,
            // min(0.75, 3)) = 0.75.
            scale = Math.min(1, Math.min(width / sticker.getWidth(), height / sticker.getHeight()));
        }
        Matrix matrix = sticker.getMatrix();
        // Translating first puts the sticker's centre on the layer's centre, then scaling about
        // that point leaves it there. For the 400 by 200 sticker above, the translate is (-50,
        // 200) and the centre lands at (150, 300).
        matrix.setTranslate((width - sticker.getWidth()) / 2, (height - sticker.getHeight()) / 2);
        matrix.postScale(scale, scale, width / 2, height / 2);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    /**
     * Puts the sticker in place of the selected one, centred where that one was and with its
     * scale, rotation and flip, and selects it. Given the selected sticker itself, just redraws.
     * Does nothing when no sticker is selected.
     */
    public void replace(Sticker sticker) {
        if (currentSticker == null) {
            return;
        }
        if (sticker != currentSticker) {
            // Copying the matrix carries scale, rotation and flip, but a sticker of another size
            // would be centred elsewhere, so the post-translate moves its mapped centre back. With
            // an identity matrix, a 100 by 100 sticker centred at (50, 50) replaced by a 60 by 40
            // one centred at (30, 20) gives a shift of (20, 30).
            PointF oldCenter = currentSticker.getMappedCenter();
            sticker.getMatrix().set(currentSticker.getMatrix());
            PointF newCenter = sticker.getMappedCenter();
            sticker.getMatrix().postTranslate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y);
            // The same index keeps the replacement at the old one's place in the drawing order.
            stickers.set(stickers.indexOf(currentSticker), sticker);
            currentSticker = sticker;
        }
        invalidate();
    }

    void deleteCurrentSticker() {
        Sticker sticker = currentSticker;
        if (sticker != null) {
            stickers.remove(sticker);
            currentSticker = null;
            invalidate();
            if (listener != null) {
                listener.onStickerDeleted(sticker);
            }
        }
    }

    /** Mirrors the selected sticker left to right about its own centre. */
    void flipCurrentSticker() {
        Sticker sticker = currentSticker;
        if (sticker != null) {
            // preScale mirrors in the sticker's own coordinates about its unmapped centre, so the
            // sticker flips in place whatever its position and rotation.
            sticker.getMatrix().preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            invalidate();
            if (listener != null) {
                listener.onStickerFlipped(sticker);
            }
        }
    }

    /** Scales and turns the selected sticker about its centre as the centre-finger vector has. */
    void zoomCurrentSticker(float x, float y) {
        if (currentSticker == null) {
            return;
        }
        // Scaling and rotating about the centre leave the centre where it was, so the centre read
        // on each move equals the one at the down event.
        PointF center = currentSticker.getMappedCenter();
        double downDistance = Math.hypot(downX - center.x, downY - center.y);
        // A press exactly on the centre gives no starting vector to compare with; dividing by that
        // zero distance would make the scale infinite or NaN.
        if (downDistance == 0) {
            return;
        }
        // Scale is the ratio of the finger's current distance from the centre to its distance at
        // the down event: going from 50 to 100 pixels away doubles the size. The angle is the
        // change in the vector's direction.
        float scale = (float) (Math.hypot(x - center.x, y - center.y) / downDistance);
        float degrees = (float) Math.toDegrees(Math.atan2(y - center.y, x - center.x)
                - Math.atan2(downY - center.y, downX - center.x));
        Matrix matrix = currentSticker.getMatrix();
        // Rebuilt from the down matrix, because scale and degrees are measured from the down
        // point, not from the previous move.
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, center.x, center.y);
        matrix.postRotate(degrees, center.x, center.y);
        invalidate();
    }

    void finishZoom() {
        if (currentSticker != null && listener != null) {
            listener.onStickerZoomFinished(currentSticker);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while locked declines the gesture, so this view gets no more of its
        // events.
        if (locked) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            onDown(event);
        } else if (action == MotionEvent.ACTION_MOVE && pressedIcon != null) {
            // getIconEvent is non-null here, because findIcon never returns an icon without an
            // event.
            pressedIcon.getIconEvent().onActionMove(this, event);
        } else if (action == MotionEvent.ACTION_MOVE && pressedSticker != null) {
            drag(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP) {
            onUp(event);
        }
        // Claiming every event, even a down on empty space, keeps the gesture's moves and up
        // coming to this view.
        return true;
    }

    private void onDown(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        downX = lastX = x;
        downY = lastY = y;
        dragging = false;
        // Icons are tested first, so a press on an icon that overlaps another sticker still acts
        // on the selected sticker.
        pressedIcon = findIcon(x, y);
        pressedSticker = null;
        if (pressedIcon != null) {
            // currentSticker is non-null here, since findIcon returns null when nothing is
            // selected.
            downMatrix.set(currentSticker.getMatrix());
            return;
        }
        // Walks from the end of the list, which is drawn last and so lies on top, and stops at the
        // first hit.
        for (int i = stickers.size() - 1; i >= 0 && pressedSticker == null; i--) {
            if (stickers.get(i).contains(x, y)) {
                pressedSticker = stickers.get(i);
            }
        }
        // A press on empty space leaves pressedSticker null, which deselects.
        currentSticker = pressedSticker;
        invalidate();
        if (pressedSticker != null && listener != null) {
            listener.onStickerTouchedDown(pressedSticker);
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] corners = currentSticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            // Icons without an event are drawn but can't be pressed. Where icons overlap, the
            // first one in the list wins.
            if (icon.getIconEvent() != null && icon.isHit(corners, x, y)) {
                return icon;
            }
        }
        return null;
    }

    private void drag(float x, float y) {
        if (!dragging && Math.hypot(x - downX, y - downY) <= touchSlop) {
            return;
        }
        dragging = true;
        // Each move translates by the step since the last applied point. Because lastX starts at
        // downX, the first step past the slop covers the whole distance from the down point, so
        // the sticker catches up with the finger.
        pressedSticker.getMatrix().postTranslate(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        if (constrained) {
            keepInside(pressedSticker);
        }
        invalidate();
    }

    /** Moves the sticker's bounding box inside the layer, or its centre where the box is larger. */
    private void keepInside(Sticker sticker) {
        // The clamp uses the mapped bounding box, which is larger than a rotated sticker itself.
        RectF box = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.getMatrix().mapRect(box);
        sticker.getMatrix().postTranslate(shiftInside(box.left, box.right, getWidth()),
                shiftInside(box.top, box.bottom, getHeight()));
    }

    /**
     * Returns the shift that brings the span [start, end] within [0, size]; a span wider than size
     * is reduced to its midpoint first. With size 300: 250..350 gives -50; -100..500 has midpoint
     * 200 and gives 0; 400..800 has midpoint 600 and gives -300.
     */
    private static float shiftInside(float start, float end, float size) {
        if (end - start > size) {
            start = end = (start + end) / 2;
        }
        if (start < 0) {
            return -start;
        }
        return end > size ? size - end : 0;
    }

    private void onUp(MotionEvent event) {
        if (pressedIcon != null) {
            pressedIcon.getIconEvent().onActionUp(this, event);
        } else if (pressedSticker != null && dragging) {
            if (listener != null) {
                listener.onStickerDragFinished(pressedSticker);
            }
        } else if (pressedSticker != null) {
            // A double tap needs the same sticker, and an up event within the platform's
            // double-tap timeout of the previous tap's up.
            boolean doubleTap = pressedSticker == lastTappedSticker
                    && event.getEventTime() - lastTapTime
                    <= ViewConfiguration.getDoubleTapTimeout();
            // A double tap ends the pair, so a third tap starts a new one.
            lastTappedSticker = doubleTap ? null : pressedSticker;
            lastTapTime = event.getEventTime();
            if (listener != null) {
                // The click is reported first, so a double tap yields both calls.
                listener.onStickerClicked(pressedSticker);
                if (doubleTap) {
                    listener.onStickerDoubleTapped(pressedSticker);
                }
            }
        }
        // Cleared after every up, so moves that come without a new down do nothing.
        pressedIcon = null;
        pressedSticker = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // While locked the stickers are still drawn, but the border and icons are hidden.
        if (currentSticker == null || locked) {
            return;
        }
        float[] c = currentSticker.getMappedCorners();
        // The corners come as top left, top right, bottom left, bottom right, so the border runs
        // 0, 1, 3, 2 to trace the outline without crossing it.
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        // Icons are drawn after the border, so they cover it at the corners.
        for (BitmapStickerIcon icon : icons) {
            icon.draw(canvas, c);
        }
    }
}
