/*
 * Drives the editor's text tools under Robolectric. Each test opens a fresh editor, clicks tab and
 * tool views by id, and checks the sticker layer. New text goes in through the add button and a
 * dialog that ResultActivityTest.enterText fills. What the layer draws is read back from a
 * ShadowCanvas text history, so colour and font checks look at the Paint used for the drawn text.
 * Font and colour choices are also kept in ResultActivity's static fields, so a later text picks
 * up an earlier choice.
 */
package com.fenvebex.FunnyEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvebex.FunnyEditor.sticker.StickerView;
import com.fenvebex.FunnyEditor.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TextJobsTest {

    /**
     * Background colour that a tab or text button takes while selected, as the last test asserts.
     */
    private static final int HIGHLIGHT = Color.parseColor("#3baeda");

    private ResultActivity editor;
    private StickerView layer;

    @Before
    public void openEditor() {
        editor = ResultActivityTest.openEditor();
        // Runs whatever setup posted to the main looper before any test clicks or reads the
        // layer's size.
        shadowOf(Looper.getMainLooper()).idle();
        layer = editor.findViewById(R.id.sticker_view);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    private boolean shown(int id) {
        return editor.findViewById(id).isShown();
    }

    private int background(int id) {
        // Assumes the view's background is a ColorDrawable; any other background makes the cast
        // throw.
        return ((ColorDrawable) editor.findViewById(id).getBackground()).getColor();
    }

    private TextSticker addText(String text) {
        click(R.id.addTextButId);
        ResultActivityTest.enterText(text);
        // Reads the layer's current sticker, so this relies on new text becoming selected. When no
        // text is added, as for blank input, the result is null.
        return (TextSticker) layer.getCurrentSticker();
    }

    /** Taps the layer's centre, where added stickers land. */
    private void tapCentre(long time) {
        // Halves of the laid-out size; for a layer 400 wide and 300 high the tap lands at (200,
        // 150).
        float x = layer.getWidth() / 2f;
        float y = layer.getHeight() / 2f;
        // Both events share one down time, making a single 50 ms tap. Callers choose start times
        // 200 ms apart for a double tap and 1000 ms or more apart for separate taps.
        layer.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** What the layer draws for the text on top. */
    private ShadowCanvas.TextHistoryEvent drawnText() {
        ShadowCanvas drawn = drawLayer();
        // A fresh canvas starts with an empty history, so the last index is the last text drawn in
        // this one pass.
        return drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1);
    }

    private ShadowCanvas drawLayer() {
        // A new Canvas on each call, so text from earlier draws never mixes into the history.
        Canvas canvas = new Canvas();
        layer.draw(canvas);
        return shadowOf(canvas);
    }

    @Test
    public void addTextCentresItInTheCurrentColourAndFont() {
        click(R.id.lin1);
        assertTrue(shown(R.id.contextOfTextId));
        click(R.id.addTextButId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without adding anything. Blank text (spaces and a newline) adds
        // nothing either, so no sticker is current.
        dialog.findViewById(R.id.cancelId).performClick();
        assertFalse(dialog.isShowing());
        assertNull(addText("  \n "));

        TextSticker sticker = addText("Hello");
        assertEquals("Hello", sticker.getText());
        ShadowCanvas.TextHistoryEvent drawn = drawnText();
        assertEquals("Hello", drawn.text);
        assertEquals(editor.getColor(R.color.colorAccent), drawn.paint.getColor());
        // Compared by identity: the paint must hold the very Typeface object the editor keeps in
        // its static field.
        assertSame(ResultActivity.custom_font, drawn.paint.getTypeface());
        tapCentre(0);
        // A single tap on the new text keeps it selected instead of clearing the selection.
        assertSame(sticker, layer.getCurrentSticker());
    }

    @Test
    public void doubleTapEditsTheTextInPlace() {
        click(R.id.lin1);
        TextSticker first = addText("Hello");
        // Taps 200 ms apart form a double tap, which opens the edit dialog prefilled with the
        // sticker's text.
        tapCentre(1000);
        tapCentre(1200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Hello", ((EditText) dialog.findViewById(R.id.editText)).getText().toString());
        ResultActivityTest.enterText("Bye");
        TextSticker edited = (TextSticker) layer.getCurrentSticker();
        // Editing puts a new TextSticker in place of the old one. The single text event drawn
        // shows the old one no longer draws.
        assertNotSame(first, edited);
        assertEquals("Bye", edited.getText());
        assertEquals(1, drawLayer().getTextHistoryCount());
        tapCentre(2000);
        assertSame(edited, layer.getCurrentSticker());
    }

    @Test
    public void fontListsToggleAndAFontRestylesTextAndBecomesTheDefault() {
        click(R.id.lin1);
        click(R.id.typeFontButId);
        assertTrue(shown(R.id.linTypeFontId));
        assertTrue(shown(R.id.linArabicFontsId));
        TextView toggle = editor.findViewById(R.id.arOrEnButId);
        // Each press swaps which font list is visible and changes the toggle's label; two presses
        // bring back the first list and label.
        toggle.performClick();
        assertTrue(shown(R.id.linEnglishFontsId));
        assertFalse(shown(R.id.linArabicFontsId));
        assertEquals("انجليزى", toggle.getText().toString());
        toggle.performClick();
        assertTrue(shown(R.id.linArabicFontsId));
        assertEquals("عربى", toggle.getText().toString());

        addText("Hello");
        TextView font = editor.findViewById(R.id.enFont3);
        // A picked font restyles the current text and stays in use, so the next text is drawn with
        // the same Typeface object.
        font.performClick();
        assertSame(font.getTypeface(), drawnText().paint.getTypeface());
        addText("Later");
        assertEquals("Later", drawnText().text);
        assertSame(font.getTypeface(), drawnText().paint.getTypeface());
    }

    @Test
    public void swatchesAndPickerRecolourTheText() {
        click(R.id.lin1);
        addText("Hello");
        click(R.id.colorFontButId);
        assertTrue(shown(R.id.linColorId));
        // The text colour panel hides the background bar, which the background panel below shows.
        assertFalse(shown(R.id.RelForSeekBarId));
        click(R.id.color4);
        // A swatch sets both the drawn colour and the static current colour.
        assertEquals(Color.parseColor("#6ef9f7"), drawnText().paint.getColor());
        assertEquals(Color.parseColor("#6ef9f7"), ResultActivity.currentColor);

        click(R.id.chooseColorId);
        // The colour the helper reports choosing must reach both the paint and the static colour,
        // as a swatch does.
        int green = ResultActivityTest.pickColor(120);
        assertEquals(green, drawnText().paint.getColor());
        assertEquals(green, ResultActivity.currentColor);
    }

    @Test
    public void swatchesPickerAndBarStyleTheTextBackground() {
        click(R.id.lin1);
        TextSticker sticker = addText("Hello");
        click(R.id.bgFontButId);
        assertTrue(shown(R.id.linColorId));
        assertTrue(shown(R.id.RelForSeekBarId));
        click(R.id.color2);
        // Background swatches tint the sticker's drawable with an SRC_ATOP colour filter rather
        // than replacing the drawable.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#fab93c"), PorterDuff.Mode.SRC_ATOP),
                sticker.getDrawable().getColorFilter());
        click(R.id.chooseColorId);
        int blue = ResultActivityTest.pickColor(240);
        assertEquals(new PorterDuffColorFilter(blue, PorterDuff.Mode.SRC_ATOP),
                sticker.getDrawable().getColorFilter());
        // The bar sets a fresh background, whose alpha replaces the tint.
        ((SeekBar) editor.findViewById(R.id.seekbarColor)).setProgress(3);
        // Progress 3 gives the new background alpha 7, and no filter is left from the colour
        // picked before.
        assertEquals(7, sticker.getDrawable().getAlpha());
        assertNull(sticker.getDrawable().getColorFilter());

        // Each text keeps a background of its own.
        addText("Bye");
        click(R.id.bgFontButId);
        click(R.id.color5);
        // The swatch now goes to the current sticker, "Bye". The first text keeps the alpha 7 and
        // null filter left by the bar.
        assertNull(sticker.getDrawable().getColorFilter());
        assertEquals(7, sticker.getDrawable().getAlpha());
    }

    @Test
    public void tabsAndTextButtonsHighlightAndTogglePanels() {
        click(R.id.lin1);
        // The selected tab gets the highlight while the others keep their normal colour; the text
        // tool buttons follow the same rule.
        assertEquals(HIGHLIGHT, background(R.id.lin1));
        assertEquals(Color.parseColor("#1f2531"), background(R.id.lin4));
        click(R.id.typeFontButId);
        assertEquals(HIGHLIGHT, background(R.id.typeFontButId));
        assertEquals(Color.parseColor("#4fc0e8"), background(R.id.addTextButId));
        // Pressing the open tab again closes its panel. Reopening it shows the text panel with the
        // font list closed.
        click(R.id.lin1);
        assertFalse(shown(R.id.contextOfTextId));
        click(R.id.lin1);
        assertTrue(shown(R.id.contextOfTextId));
        assertFalse(shown(R.id.linTypeFontId));

        click(R.id.lin4);
        assertTrue(shown(R.id.linMainId));
        assertFalse(shown(R.id.contextOfTextId));
        assertEquals(HIGHLIGHT, background(R.id.lin4));
        // Opening this tab's panel hides the one opened before, and a second press closes it.
        click(R.id.lin5);
        assertTrue(shown(R.id.linOpacityId));
        assertFalse(shown(R.id.linMainId));
        click(R.id.lin5);
        assertFalse(shown(R.id.linOpacityId));
        // The first press reopens the main panel and the second closes it again.
        click(R.id.lin4);
        click(R.id.lin4);
        assertFalse(shown(R.id.linMainId));
    }
}
