/*
 * Helpers shared by the editor tests, and a test of the editor's state when it opens. openEditor
 * goes through ResultActivity.startWithUri from a bare activity and launches the intent that call
 * started, so the editor gets the same extras it would in use. enterText and pickColor drive the
 * text dialog and the colour picker that an earlier click opened.
 */
package com.fenvebex.FunnyEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    static ResultActivity openEditor() {
        // The default picture is a drawable from the source tree;
        // opensOnThePictureWithTheLayerOverIt expects it to be 64 pixels wide.
        return openEditor(new File("src/main/res/drawable/a5.png"));
    }

    /** Opens the editor on a picture the way startWithUri hands it over, with window focus. */
    static ResultActivity openEditor(File picture) {
        Activity caller = Robolectric.setupActivity(Activity.class);
        ResultActivity.startWithUri(caller, Uri.parse(picture.getAbsolutePath()));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ResultActivity editor = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // Window focus is given by hand; the layer-size checks in the tests run after this call.
        editor.onWindowFocusChanged(true);
        return editor;
    }

    /** Types the text into the open text dialog and presses Done. */
    static void enterText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.doneId).performClick();
        // Done must close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** Moves the open colour picker's bars to the hue at full saturation and value, presses OK. */
    static int pickColor(int hue) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) shadowOf(picker).getView();
        // Bars are set in layout order to hue, saturation and value, with 100 as full saturation
        // and value, which is the colour the return value assumes.
        int[] values = {hue, 100, 100};
        // i walks every child, while bar advances only on SeekBars, so other views between the
        // bars are skipped.
        for (int i = 0, bar = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof SeekBar) {
                ((SeekBar) content.getChildAt(i)).setProgress(values[bar++]);
            }
        }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog hands the click on through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the colour the tests should expect; hue 120 gives Color.GREEN and hue 240 gives
        // Color.BLUE.
        return Color.HSVToColor(new float[]{hue, 1, 1});
    }

    @Test
    public void opensOnThePictureWithTheLayerOverIt() {
        ResultActivity editor = openEditor();
        ImageView picture = editor.findViewById(R.id.Image_main);
        assertEquals(64, picture.getDrawable().getIntrinsicWidth());
        View layer = editor.findViewById(R.id.sticker_view);
        // The layer is expected to take the picture's laid-out size.
        assertEquals(picture.getWidth(), layer.getLayoutParams().width);
        assertEquals(picture.getHeight(), layer.getLayoutParams().height);
        assertTrue(editor.findViewById(R.id.endLayout1Id).isShown());
        assertTrue(editor.findViewById(R.id.showAdsId).getBackground() instanceof AnimationDrawable);
        // Every tool panel starts hidden.
        for (int panel : new int[]{R.id.contextOfTextId, R.id.linMainId, R.id.linOpacityId}) {
            assertFalse(editor.findViewById(panel).isShown());
        }
    }
}
