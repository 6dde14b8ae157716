package com.fenvebex.FunnyEditor;

import static org.junit.Assert.assertTrue;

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
            int id = picker.getResources().getIdentifier("bg" + n, "id", picker.getPackageName());
            ImageView sticker = (ImageView) picker.findViewById(id);
            assertTrue("bg" + n, sticker.getDrawable() != null);
        }
        assertTrue(picker.findViewById(R.id.cancelAllPackege).isShown());
    }
}
