package com.fenvebex.FunnyEditor;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharePicsTest {

    @Test
    public void opensWithoutUrl() {
        SharePics share = Robolectric.setupActivity(SharePics.class);
        assertTrue(share.findViewById(R.id.outImgId).isShown());
        assertTrue(share.findViewById(R.id.ButshareId).isShown());
        assertTrue(share.findViewById(R.id.txtShare).isShown());
    }
}
