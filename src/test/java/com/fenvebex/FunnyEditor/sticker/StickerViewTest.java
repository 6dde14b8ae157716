/*
 * Tests the sticker layer on a 400 x 300 view with constraining on. Its delete, zoom and flip
 * icons are 40 x 40 shapes at corners 0, 3 and 1. A listener appends each callback name to calls
 * in order, so tests compare the exact event sequence. Each gesture's events share the down time
 * held in downTime. Positions are checked through mapped corners and centres, which apply each
 * sticker's matrix to its own bounds.
 */
package com.fenvebex.FunnyEditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Layout;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    /**
     * Tolerance for coordinates that pass through float matrix maths.
     */
    private static final float EPS = 0.01f;

    private final List<String> calls = new ArrayList<>();
    private StickerView view;
    private long downTime;

    @Before
    public void setUp() {
        view = new StickerView(RuntimeEnvironment.getApplication(), null);
        // The layout gives addSticker a size to centre in and scale to; the unsized case below
        // shows what happens without it.
        view.layout(0, 0, 400, 300);
        // 40 x 40 icons, so each is hit within 20 px of its corner.
        BitmapStickerIcon delete = new BitmapStickerIcon(shape(40, 40), 0);
        delete.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoom = new BitmapStickerIcon(shape(40, 40), 3);
        zoom.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flip = new BitmapStickerIcon(shape(40, 40), 1);
        flip.setIconEvent(new FlipHorizontallyEvent());
        view.setIcons(Arrays.asList(delete, zoom, flip));
        // Constrained, so a drag cannot push a sticker past the view's edges, as the drag test
        // checks.
        view.setConstrained(true);
        view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            public void onStickerAdded(Sticker s) { calls.add("added"); }
            public void onStickerClicked(Sticker s) { calls.add("clicked"); }
            public void onStickerDeleted(Sticker s) { calls.add("deleted"); }
            public void onStickerDragFinished(Sticker s) { calls.add("dragFinished"); }
            public void onStickerTouchedDown(Sticker s) { calls.add("touchedDown"); }
            public void onStickerZoomFinished(Sticker s) { calls.add("zoomFinished"); }
            public void onStickerFlipped(Sticker s) { calls.add("flipped"); }
            public void onStickerDoubleTapped(Sticker s) { calls.add("doubleTapped"); }
        });
    }

    private static ShapeDrawable shape(int width, int height) {
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(width);
        drawable.setIntrinsicHeight(height);
        return drawable;
    }

    /** Adds a 100 x 50 sticker, which lands at (150, 125)-(250, 175), and forgets the call. */
    private Sticker addSmall() {
        Sticker sticker = new DrawableSticker(shape(100, 50));
        view.addSticker(sticker);
        // Clearing here leaves calls holding only events that happen after the add.
        calls.clear();
        return sticker;
    }

    private boolean touch(int action, float x, float y, long time) {
        if (action == MotionEvent.ACTION_DOWN) {
            // Moves and ups reuse the last down's time, so they read as one gesture.
            downTime = time;
        }
        return view.dispatchTouchEvent(MotionEvent.obtain(downTime, time, action, x, y, 0));
    }

    private void tap(float x, float y, long time) {
        touch(MotionEvent.ACTION_DOWN, x, y, time);
        touch(MotionEvent.ACTION_UP, x, y, time + 50);
    }

    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY, 0);
        touch(MotionEvent.ACTION_MOVE, toX, toY, 20);
        touch(MotionEvent.ACTION_UP, toX, toY, 40);
    }

    private static void assertPoint(float x, float y, PointF point) {
        assertEquals(x, point.x, EPS);
        assertEquals(y, point.y, EPS);
    }

    /** Asserts corner i (0 top left, 1 top right, 2 bottom left, 3 bottom right) of the sticker. */
    private static void assertCorner(float x, float y, Sticker sticker, int i) {
        float[] corners = sticker.getMappedCorners();
        assertEquals(x, corners[2 * i], EPS);
        assertEquals(y, corners[2 * i + 1], EPS);
    }

    @Test
    public void addStickerCentresAndScalesDownToFit() {
        Sticker small = new DrawableSticker(shape(100, 50));
        view.addSticker(small);
        // A 100 x 50 sticker centred on (200, 150) spans 150 to 250 across and 125 to 175 down.
        assertCorner(150, 125, small, 0);
        assertCorner(250, 175, small, 3);

        Sticker big = new DrawableSticker(shape(800, 200));
        // The 800 x 200 sticker is halved to 400 x 100, which fills the width exactly, then
        // centred. That gives (0, 100) to (400, 200), and it becomes the current sticker.
        view.addSticker(big);
        assertCorner(0, 100, big, 0);
        assertCorner(400, 200, big, 3);
        assertSame(big, view.getCurrentSticker());
        assertEquals(Arrays.asList("added", "added"), calls);

        // A view never laid out is 0 x 0. The sticker is centred on (0, 0) at full size, spanning
        // -400 to 400 across and -100 to 100 down.
        StickerView unsized = new StickerView(RuntimeEnvironment.getApplication(), null);
        Sticker unscaled = new DrawableSticker(shape(800, 200));
        unsized.addSticker(unscaled);
        assertCorner(-400, -100, unscaled, 0);
        assertCorner(400, 100, unscaled, 3);
    }

    @Test
    public void dragMovesTheStickerAndKeepsItInside() {
        Sticker below = addSmall();
        Sticker sticker = addSmall();
        // Both stickers overlap at (200, 150); the press picks the one added last.
        touch(MotionEvent.ACTION_DOWN, 200, 150, 0);
        assertEquals(Arrays.asList("touchedDown"), calls);
        // A 3 px move leaves the sticker where it is; the larger moves that follow do shift it.
        touch(MotionEvent.ACTION_MOVE, 203, 150, 10);
        assertPoint(200, 150, sticker.getMappedCenter());
        touch(MotionEvent.ACTION_MOVE, 230, 170, 20);
        touch(MotionEvent.ACTION_MOVE, 240, 160, 30);
        assertTrue(touch(MotionEvent.ACTION_UP, 240, 160, 40));
        // The centre moves by the finger's offset from the down point, (240 - 200, 160 - 150), so
        // it ends at (240, 160). The sticker below stays at (200, 150).
        assertPoint(240, 160, sticker.getMappedCenter());
        assertEquals(Arrays.asList("touchedDown", "dragFinished"), calls);
        assertPoint(200, 150, below.getMappedCenter());

        // The far drag would carry the 100 x 50 sticker past the right and top edges. Constraining
        // stops it flush, at x 300 to 400 and y 0 to 50.
        drag(240, 160, 600, -100);
        assertCorner(300, 0, sticker, 0);
        assertCorner(400, 50, sticker, 3);
    }

    @Test
    public void tapsClickDoubleTapAndEmptySpaceDeselects() {
        Sticker sticker = addSmall();
        tap(200, 150, 0);
        // Taps 1000 ms apart count as two single taps. The third, 200 ms after the second, also
        // fires doubleTapped after its click.
        tap(200, 150, 1000);
        tap(200, 150, 1200);
        assertEquals(Arrays.asList("touchedDown", "clicked", "touchedDown", "clicked",
                "touchedDown", "clicked", "doubleTapped"), calls);
        assertSame(sticker, view.getCurrentSticker());

        calls.clear();
        // A tap on empty space clears the selection and reports nothing.
        tap(20, 20, 2000);
        assertNull(view.getCurrentSticker());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void iconsZoomDeleteAndFlip() {
        Sticker zoomed = addSmall();
        // The bottom right corner is 50, 25 from the centre; move it to -50, 100 from it, which
        // is twice as far and a quarter turn clockwise.
        touch(MotionEvent.ACTION_DOWN, 250, 175, 0);
        touch(MotionEvent.ACTION_MOVE, 150, 250, 20);
        assertCorner(150, 250, zoomed, 3);
        // Corner 0 sat at -50, -25 from the centre. Doubled to -100, -50 and turned the same
        // quarter, it lands 50, -100 away, at (250, 50).
        assertCorner(250, 50, zoomed, 0);
        assertPoint(200, 150, zoomed.getMappedCenter());
        touch(MotionEvent.ACTION_UP, 150, 250, 40);
        // A drag on the zoom icon reports only zoomFinished, with no touchedDown or dragFinished.
        assertEquals(Arrays.asList("zoomFinished"), calls);

        calls.clear();
        // (245, 55) is within 20 px of the turned sticker's corner 0 at (250, 50), where the
        // delete icon now sits.
        tap(245, 55, 100);
        assertNull(view.getCurrentSticker());
        assertEquals(Arrays.asList("deleted"), calls);
        // A tap where the sticker was hits nothing, so it is gone from the layer.
        tap(200, 150, 1000);
        assertNull(view.getCurrentSticker());

        Sticker flipped = addSmall();
        // (252, 127) is 2 px from corner 1 at (250, 125), the flip icon. The flip mirrors the
        // sticker about its centre, swapping corners 0 and 1 and keeping it selected.
        tap(252, 127, 2000);
        assertCorner(250, 125, flipped, 0);
        assertCorner(150, 125, flipped, 1);
        assertPoint(200, 150, flipped.getMappedCenter());
        assertSame(flipped, view.getCurrentSticker());
        assertEquals(Arrays.asList("flipped"), calls);
    }

    @Test
    public void lockedLayerIgnoresTouch() {
        Sticker sticker = addSmall();
        view.setLocked(true);
        // A locked layer returns false even for a down, so a tap on empty space does not clear the
        // selection and a drag does not move the sticker.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 20, 0));
        assertFalse(touch(MotionEvent.ACTION_UP, 20, 20, 10));
        drag(200, 150, 300, 250);
        assertSame(sticker, view.getCurrentSticker());
        assertPoint(200, 150, sticker.getMappedCenter());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void replaceTakesTheSelectedStickersPlace() {
        Sticker old = addSmall();
        tap(20, 20, 0);
        Sticker replacement = new DrawableSticker(shape(60, 20));
        // With nothing selected, replace does nothing: no sticker becomes current and the
        // replacement's matrix stays identity.
        view.replace(replacement);
        assertNull(view.getCurrentSticker());
        assertTrue(replacement.getMatrix().isIdentity());

        tap(200, 150, 1000);
        // The old sticker is turned a quarter about its centre. The 60 x 20 replacement takes that
        // centre and turn but keeps its own size: its corner 0 at -30, -10 turns to 10, -30,
        // landing at (210, 120).
        old.getMatrix().postRotate(90, 200, 150);
        view.replace(replacement);
        assertSame(replacement, view.getCurrentSticker());
        assertPoint(200, 150, replacement.getMappedCenter());
        assertCorner(210, 120, replacement, 0);
        assertCorner(210, 180, replacement, 1);
        // Replacing the current sticker with itself leaves it where it is.
        view.replace(replacement);
        assertSame(replacement, view.getCurrentSticker());
        assertCorner(210, 120, replacement, 0);
        // The old sticker is gone: a press on it outside the new one hits nothing.
        tap(200, 105, 2000);
        assertNull(view.getCurrentSticker());
    }

    @Test
    public void textStickerFitsItsTextAndDrawsIt() {
        TextSticker sticker = new TextSticker(RuntimeEnvironment.getApplication())
                .setText("ab\nabcd").setTextColor(Color.RED).setTypeface(Typeface.MONOSPACE)
                .setTextAlign(Layout.Alignment.ALIGN_OPPOSITE).resizeText();
        // Robolectric measures 1 px a character and 35 px a line (ascent 28); padding is 8 px.
        assertEquals(4 + 16, sticker.getWidth());
        assertEquals(2 * 35 + 16, sticker.getHeight());
        ColorDrawable background = new ColorDrawable(Color.BLUE);
        // setDrawable sizes the drawable to the sticker, 20 x 86, rather than keeping the
        // drawable's own size.
        sticker.setDrawable(background);
        assertEquals(20, background.getBounds().width());
        assertEquals(86, background.getBounds().height());

        view.addSticker(sticker);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        ShadowCanvas shadow = Shadows.shadowOf(canvas);
        // Two text events, one for each line of the text.
        assertEquals(2, shadow.getTextHistoryCount());
        ShadowCanvas.TextHistoryEvent first = shadow.getDrawnTextEvent(0);
        assertEquals("ab", first.text);
        // Positions are in the sticker's own space, before its placing matrix. ALIGN_OPPOSITE
        // pushes each line to the right edge of the 4 px text width, so "ab" starts at 8 + (4 - 2)
        // = 10 and "abcd" at 8.
        assertEquals(10, first.x, EPS);
        // Baselines are 8 padding + 28 ascent = 36 for the first line, and one 35 px line lower,
        // 71, for the second.
        assertEquals(36, first.y, EPS);
        assertEquals(Color.RED, first.paint.getColor());
        assertSame(Typeface.MONOSPACE, first.paint.getTypeface());
        ShadowCanvas.TextHistoryEvent second = shadow.getDrawnTextEvent(1);
        assertEquals("abcd", second.text);
        assertEquals(8, second.x, EPS);
        assertEquals(71, second.y, EPS);
        // The selected sticker's border.
        assertEquals(4, shadow.getLinePaintHistoryCount());
    }
}
