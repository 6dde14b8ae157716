package com.fenvebex.FunnyEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /** Opens the editor on a picture the way startWithUri hands it over, with window focus. */
    static ResultActivity openEditor() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        ResultActivity.startWithUri(caller, Uri.parse(new File("src/main/res/drawable/a5.png").getAbsolutePath()));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ResultActivity editor = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        editor.onWindowFocusChanged(true);
        return editor;
    }

    @Test
    public void opensOnThePictureWithTheLayerOverIt() {
        ResultActivity editor = openEditor();
        ImageView picture = editor.findViewById(R.id.Image_main);
        assertEquals(64, picture.getDrawable().getIntrinsicWidth());
        View layer = editor.findViewById(R.id.sticker_view);
        assertEquals(picture.getWidth(), layer.getLayoutParams().width);
        assertEquals(picture.getHeight(), layer.getLayoutParams().height);
        assertTrue(editor.findViewById(R.id.endLayout1Id).isShown());
        assertTrue(editor.findViewById(R.id.showAdsId).getBackground() instanceof AnimationDrawable);
        for (int panel : new int[]{R.id.contextOfTextId, R.id.linMainId, R.id.linOpacityId}) {
            assertFalse(editor.findViewById(panel).isShown());
        }
    }
}
