/*
 * Tests the sticker picker. Views bg0 to bg95 each show a drawable and the cancel control is
 * visible. A tap on a sticker finishes with RESULT_OK and that sticker's drawable id in the
 * "image" extra, and cancel finishes with RESULT_CANCELED.
 */
package com.fenvebex.FunnyEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    @Test
    public void opensWithEveryStickerAndCancel() {
        StickerActivity picker = Robolectric.setupActivity(StickerActivity.class);
        for (int n = 0; n < 96; n++) {
            // Ids are found by name because the stickers are numbered 0 to 95; getIdentifier
            // returns 0 for a name with no resource.
            int id = picker.getResources().getIdentifier("bg" + n, "id", picker.getPackageName());
            ImageView sticker = (ImageView) picker.findViewById(id);
            assertTrue("bg" + n, sticker.getDrawable() != null);
        }
        assertTrue(picker.findViewById(R.id.cancelAllPackege).isShown());
    }

    @Test
    public void tapOnAStickerReturnsItsDrawable() {
        // One sticker of each handler: packege2, packege3 and packege4.
        int[][] picks = {{R.id.bg35, R.drawable.a35}, {R.id.bg61, R.drawable.a61},
                {R.id.bg60, R.drawable.a60}};
        for (int[] pick : picks) {
            // A fresh picker for each pick, since a click finishes the activity.
            StickerActivity picker = Robolectric.setupActivity(StickerActivity.class);
            picker.findViewById(pick[0]).performClick();
            assertTrue(picker.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            // The default 0 is no resource id, so a missing extra fails this comparison.
            assertEquals(pick[1], shadowOf(picker).getResultIntent().getIntExtra("image", 0));
        }
    }

    @Test
    public void cancelReturnsCanceled() {
        StickerActivity picker = Robolectric.setupActivity(StickerActivity.class);
        picker.findViewById(R.id.cancelAllPackege).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
