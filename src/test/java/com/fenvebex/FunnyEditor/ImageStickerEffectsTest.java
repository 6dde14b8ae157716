/*
 * Robolectric tests of the editor's sticker tab, effects panel and opacity bar. They click views
 * by id and read the selected sticker on the StickerView layer. A sticker is picked through the
 * picker activity that the editor starts for a result, and the picker's reply is handed back to
 * the editor by hand. When an edit needs a selected sticker and none is selected, the tests expect
 * an alert toast instead.
 */
package com.fenvebex.FunnyEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvebex.FunnyEditor.sticker.DrawableSticker;
import com.fenvebex.FunnyEditor.sticker.Sticker;
import com.fenvebex.FunnyEditor.sticker.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageStickerEffectsTest {

    private ResultActivity editor;
    private StickerView layer;

    @Before
    public void setUp() {
        editor = ResultActivityTest.openEditor();
        layer = (StickerView) editor.findViewById(R.id.sticker_view);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    /** Taps the stickers tab, taps a sticker in the picker it starts, hands the result back. */
    private void pickSticker(int stickerId) {
        // The lin3 tab starts the picker with request code 2.
        click(R.id.lin3);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(StickerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2, started.requestCode);
        // A real picker is built from the started intent, one of its stickers is clicked, and its
        // result code and data go back to the editor as the system would pass them.
        StickerActivity picker = Robolectric.buildActivity(StickerActivity.class, started.intent)
                .setup().get();
        picker.findViewById(stickerId).performClick();
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    private void assertAlertShown(int count) {
        // The toast count covers every toast shown so far in the test, so callers pass the running
        // total.
        assertEquals(count, ShadowToast.shownToastCount());
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toastId);
        assertEquals(editor.getString(R.string.alert), text.getText().toString());
    }

    @Test
    public void stickerTabAddsThePickedDrawableAndCancelAddsNothing() {
        // Cancelling in the picker must leave nothing selected.
        pickSticker(R.id.cancelAllPackege);
        assertNull(layer.getCurrentSticker());
        pickSticker(R.id.bg60);
        Sticker sticker = layer.getCurrentSticker();
        assertTrue(sticker instanceof DrawableSticker);
        // The sticker's drawable must come from the a60 resource.
        assertEquals(R.drawable.a60, shadowOf(sticker.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void effectsTintImageStickersAndRecolourText() {
        click(R.id.lin4);
        assertTrue(editor.findViewById(R.id.linMainId).isShown());
        // Both effects are tried with no sticker selected, and each is expected to raise the
        // alert.
        click(R.id.imgEffect2);
        click(R.id.imgEffect1);
        assertAlertShown(2);

        pickSticker(R.id.bg60);
        Sticker other = layer.getCurrentSticker();
        // Two stickers of the same picture; the second is selected, and the first is kept to check
        // it is left untinted.
        pickSticker(R.id.bg60);
        click(R.id.lin4);
        click(R.id.imgEffect2);
        // The tint that imgEffect2 is expected to apply by multiplying.
        int tint = Color.parseColor("#fab93c");
        assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY),
                layer.getCurrentSticker().getDrawable().getColorFilter());
        // Only the selected sticker is tinted, not another of the same picture.
        assertNull(other.getDrawable().getColorFilter());
        click(R.id.imgEffect1);
        // imgEffect1 removes the tint.
        assertNull(layer.getCurrentSticker().getDrawable().getColorFilter());

        click(R.id.chooseColor1Id);
        // Hue 120 at full saturation and value is Color.GREEN, applied the same way as the tint.
        ResultActivityTest.pickColor(120);
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY),
                layer.getCurrentSticker().getDrawable().getColorFilter());

        // The lin1 tab and its add button open the text dialog, which adds a text sticker and
        // selects it.
        click(R.id.lin1);
        click(R.id.addTextButId);
        ResultActivityTest.enterText("hi");
        click(R.id.lin4);
        click(R.id.imgEffect2);
        Canvas canvas = new Canvas();
        layer.draw(canvas);
        // Only the text sticker draws text, so there is exactly one text event, and its paint
        // carries the tint.
        assertEquals(1, shadowOf(canvas).getTextHistoryCount());
        assertEquals(tint, shadowOf(canvas).getDrawnTextEvent(0).paint.getColor());
        // No new alerts, because a sticker was selected each time.
        assertEquals(2, ShadowToast.shownToastCount());
        // The effects panel's picker recolours the text too, and keeps it a text sticker.
        click(R.id.chooseColor1Id);
        ResultActivityTest.pickColor(240);
        layer.draw(canvas);
        // The canvas keeps its history, so the text from the second draw is event 1.
        assertEquals(Color.BLUE, shadowOf(canvas).getDrawnTextEvent(1).paint.getColor());
    }

    @Test
    public void opacitySetsTheSelectedStickersAlpha() {
        click(R.id.lin5);
        assertTrue(editor.findViewById(R.id.linOpacityId).isShown());
        SeekBar seekBar = (SeekBar) editor.findViewById(R.id.seekBar);
        // Moving the bar with no sticker selected is expected to raise the alert.
        seekBar.setProgress(2);
        assertAlertShown(1);

        pickSticker(R.id.bg60);
        click(R.id.lin5);
        assertTrue(editor.findViewById(R.id.linOpacityId).isShown());
        seekBar.setProgress(4);
        // Progress 4 is expected to give an alpha of 100 on the sticker's drawable.
        assertEquals(100, layer.getCurrentSticker().getDrawable().getAlpha());
        // An effect and a clear wrap the drawable in a new sticker, which keeps the opacity.
        click(R.id.lin4);
        click(R.id.imgEffect2);
        click(R.id.imgEffect1);
        assertEquals(100, layer.getCurrentSticker().getDrawable().getAlpha());
        // Still only the one alert from the start of the test.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
