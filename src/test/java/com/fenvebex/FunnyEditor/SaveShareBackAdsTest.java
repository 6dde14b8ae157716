/*
 * Robolectric tests of saving, sharing, the back button and the connectivity-driven ads. Save and
 * share are first tapped without the storage write permission. The permission must then be
 * requested, and once it is granted the share screen must open on a JPEG file. A second tap, with
 * the permission already held, must go straight there. Back must close an open panel and otherwise
 * show a dialog whose exit button keeps the editor open and whose rate button finishes it.
 * Connectivity broadcasts show or hide the banner and the ad button.
 */
package com.fenvebex.FunnyEditor;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SaveShareBackAdsTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Taps the button without the permission, checks it is asked for, then grants it as the system would. */
    private static Intent tapThenGrant(ResultActivity editor, View button) {
        // Denying first makes the tap ask for the permission instead of acting.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE);
        button.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE}, asked.requestedPermissions);
        // The request appears as a started activity with the permission-request action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(editor).getNextStartedActivity().getAction());
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_DENIED});
        // A denied result must start nothing.
        assertNull(shadowOf(editor).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        // Granting and then reporting success must make the editor carry on with the tapped
        // action.
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_GRANTED});
        return shadowOf(editor).getNextStartedActivity();
    }

    /** The share screen was opened on a JPEG file at that path. */
    private static File assertSharesJpeg(Intent intent) throws IOException {
        assertEquals(SharePics.class.getName(), intent.getComponent().getClassName());
        // The url extra carries the written file's path.
        File file = new File(intent.getStringExtra("url"));
        try (FileInputStream in = new FileInputStream(file)) {
            // Every JPEG file starts with the bytes 0xFF 0xD8, the start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        return file;
    }

    @Test
    public void saveAsksForPermissionThenWritesJpegRowToastAndOpensShareScreen() throws IOException {
        ResultActivity editor = ResultActivityTest.openEditor();
        // The image container must have been laid out before saving.
        assertTrue(editor.findViewById(R.id.linImage_Id).getWidth() > 0);
        View save = editor.findViewById(R.id.butSaveId);
        File folder = new File(Environment.getExternalStorageDirectory(), "Funny_Pics");
        File afterGrant = assertSharesJpeg(tapThenGrant(editor, save));
        save.performClick();
        File direct = assertSharesJpeg(shadowOf(editor).getNextStartedActivity());
        ShadowContentResolver resolver = shadowOf(editor.getContentResolver());
        // One MediaStore row per save, two in all.
        assertEquals(2, resolver.getInsertStatements().size());
        for (File file : new File[]{afterGrant, direct}) {
            assertEquals(folder, file.getParentFile());
            // The name must be Img_, ten digits and .jpg; the name is also passed as the failure
            // message.
            assertTrue(file.getName(), file.getName().matches("Img_\\d{10}\\.jpg"));
        }
        // The second row belongs to the direct save.
        ShadowContentResolver.InsertStatement row = resolver.getInsertStatements().get(1);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        ContentValues values = row.getContentValues();
        assertEquals(direct.getAbsolutePath(), values.getAsString(MediaStore.Images.ImageColumns.DATA));
        // The _size column must equal the file's length on disk.
        assertEquals(direct.length(), (long) values.getAsLong("_size"));
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastId);
        assertEquals(editor.getString(R.string.SavedImage), toast.getText().toString());
    }

    @Test
    public void shareAsksForPermissionThenWritesProDesignAndOpensShareScreen() throws IOException {
        ResultActivity editor = ResultActivityTest.openEditor();
        // The share button is the parent of the t11 view.
        View share = (View) editor.findViewById(R.id.t11).getParent();
        File proDesign = new File(Environment.getExternalStorageDirectory(), "ProDesign.jpg");
        assertEquals(proDesign, assertSharesJpeg(tapThenGrant(editor, share)));
        // The delete must succeed, which proves the first tap wrote the file, and it makes the
        // second tap write the file again.
        assertTrue(proDesign.delete());
        share.performClick();
        assertEquals(proDesign, assertSharesJpeg(shadowOf(editor).getNextStartedActivity()));
    }

    @Test
    public void backClosesPanelsElsePremumDialogStaysOrLeaves() {
        ResultActivity editor = ResultActivityTest.openEditor();
        // Each pair is a tab and the panel that tab opens.
        int[][] tabs = {{R.id.lin1, R.id.contextOfTextId}, {R.id.lin4, R.id.linMainId}, {R.id.lin5, R.id.linOpacityId}};
        for (int[] tab : tabs) {
            // Two rounds check that a tab reopens its panel after back has closed it.
            for (int round = 0; round < 2; round++) {
                editor.findViewById(tab[0]).performClick();
                assertTrue(editor.findViewById(tab[1]).isShown());
                editor.onBackPressed();
                assertFalse(editor.findViewById(tab[1]).isShown());
            }
        }
        // Closing panels must not have shown any dialog.
        assertNull(ShadowDialog.getLatestDialog());
        editor.onBackPressed();
        Dialog premum = ShadowDialog.getLatestDialog();
        assertTrue(premum.isShowing());
        // Exit closes the dialog but keeps the editor open.
        premum.findViewById(R.id.exit).performClick();
        assertFalse(premum.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        // Rate is expected to finish the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void connectivityShowsOrHidesAdsAndAdButtonOffersInterstitial() {
        ResultActivity editor = ResultActivityTest.openEditor();
        View banner = editor.findViewById(R.id.endLayout1Id);
        View adButton = editor.findViewById(R.id.showAdsId);
        for (boolean connected : new boolean[]{false, true}) {
            // A Wi-Fi network info with subtype 0, marked available, whose state and connected
            // flag follow the loop.
            NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                    : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected);
            editor.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
            // The broadcast is delivered through the main looper, so it is idled before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(connected, banner.isShown());
            assertEquals(connected, adButton.isShown());
        }
        // After the connected round, pressing the ad button with no ad loaded must only log that
        // message under TAG and leave the editor open.
        adButton.performClick();
        assertTrue(ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> log.msg.equals("The interstitial wasn't loaded yet.")));
        assertFalse(editor.isFinishing());
    }
}
