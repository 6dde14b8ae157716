/*
 * Checks the share screen. With no extras it still opens with its picture view, share button and
 * text showing. With a file path in the "url" extra it shows that picture and passes the same file
 * on through a system chooser that wraps an image send.
 */
package com.fenvebex.FunnyEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SharePicsTest {

    @Test
    public void opensWithoutUrl() {
        SharePics share = Robolectric.setupActivity(SharePics.class);
        assertTrue(share.findViewById(R.id.outImgId).isShown());
        assertTrue(share.findViewById(R.id.ButshareId).isShown());
        assertTrue(share.findViewById(R.id.txtShare).isShown());
    }

    @Test
    public void showsThePictureAtUrlAndSharesItThroughAChooser() {
        // Made absolute so the "url" extra and the expected stream Uri name the same file. It
        // resolves against the working directory, which must hold src/main/res/drawable/a5.png.
        File picture = new File("src/main/res/drawable/a5.png").getAbsoluteFile();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SharePics.class)
                .putExtra("url", picture.getPath());
        SharePics share = Robolectric.buildActivity(SharePics.class, open).setup().get();
        ImageView shown = share.findViewById(R.id.outImgId);
        // The cast expects the view to hold a BitmapDrawable decoded from the file; 64 x 64 is
        // that file's size.
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals(64, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());
        share.findViewById(R.id.ButshareId).performClick();
        // The chooser carries the real send intent in EXTRA_INTENT, so action, type and stream are
        // read from that inner intent rather than from the chooser.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
