/*
 * Exercises one album's grid of hidden pictures: hiding chosen pictures through the picker,
 * unhiding, deleting to the recycle bin, sharing with its timed cleanup, and a hidden file missing
 * from disk. Each test starts on the vault's album list, opens "My Image" with tapItem(d, 0), and
 * mostly fills it with VaultPhone.hideAll. It then checks the VAULT_HIDE and recycle-bin rows and
 * the files on disk. A long press starts selection mode; taps then toggle items, and each action
 * button refuses an empty selection with a toast.
 */
package com.telterio.showhideimage;

import static com.telterio.showhideimage.VaultPhone.hidden;
import static com.telterio.showhideimage.VaultPhone.picture;
import static com.telterio.showhideimage.VaultPhone.pressItem;
import static com.telterio.showhideimage.VaultPhone.recycled;
import static com.telterio.showhideimage.VaultPhone.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.renbeza.galleryview.GalleryExample;
import com.telterio.hidepicturesgalleryvault.Device;
import com.telterio.hidepicturesgalleryvault.R;
import com.telterio.sharedp.TimeAlarm;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** An album's grid of hidden pictures: add pictures from the phone's albums, unhide, delete and share several. */
@RunWith(RobolectricTestRunner.class)
public class Show_Hide_image_GridviewTest {

    @Test
    public void hidePicturesPickedFromThePhonesAlbum() throws IOException {
        Device d = VaultPhone.vault();
        // picture waits past the file clock between shots, so b.jpg is newer. The picker lists
        // newest first, so position 0 below is b.jpg and a.jpg stays behind.
        File keep = picture(d, "a.jpg");
        File photo = picture(d, "b.jpg");
        tapItem(d, 0);
        assertTrue(d.texts().contains(d.app.getString(R.string.No_Images_available_V)));
        d.tap("addbutton_new");
        assertTrue(d.texts().contains("Camera"));
        // Position 0 of the picker's album list is "Camera". Hiding with nothing selected only
        // shows a toast.
        tapItem(d, 0);
        d.tap("hideripple");
        assertEquals(d.app.getString(R.string.Please_Select_image_to_hide_V), ShadowToast.getTextOfLatestToast());
        tapItem(d, 0);
        // The title counts selected over available pictures, here one of two.
        assertTrue(d.texts().contains(d.app.getString(R.string.Select_Images_V) + "(1/2)"));
        d.tap("hideripple");
        d.waitFor(d.app.getString(R.string.Done_V));
        d.tap("ripple");

        List<List<String>> rows = hidden("My Image");
        assertEquals(1, rows.size());
        assertEquals(Arrays.asList(photo.getPath(), "image", "My Image"), Arrays.asList(rows.get(0).get(0), rows.get(0).get(2), rows.get(0).get(3)));
        File hiddenCopy = new File(rows.get(0).get(1));
        // Hidden copies go under the vault's .Image folder in a numbered subfolder, named by a dot
        // and digits, and they keep the picture's bytes.
        assertTrue(hiddenCopy.getPath().matches(".*/Android/data/\\.DonotDLT_Mallow Vault/\\.Image/\\d+/\\.\\d+"));
        assertEquals("picture b.jpg", FileUtils.readFileToString(hiddenCopy, "UTF-8"));
        assertFalse(photo.exists());
        assertTrue(keep.exists());
        // MediaStore lists only the picture left behind, so the hidden picture's media row is gone
        // as well as its file.
        Cursor left = d.app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
        assertTrue(left.moveToFirst());
        assertEquals(keep.getPath(), left.getString(0));
        assertEquals(1, left.getCount());
        assertTrue(d.top() instanceof Show_Hide_image_Gridview);
        // The grid now shows its one hidden picture.
        assertEquals(1, ((RecyclerView) d.find("recyclerView")).getAdapter().getItemCount());
        // Back leads to the vault's album list, as before the hide
        d.back();
        assertTrue(d.top() instanceof GalleryVaultActivityMain);
    }

    @Test
    public void unhideSeveralToTheirOriginalPlaces() throws IOException {
        Device d = VaultPhone.vault();
        File a = picture(d, "a.jpg");
        File b = picture(d, "b.jpg");
        tapItem(d, 0);
        VaultPhone.hideAll(d);
        List<List<String>> rows = hidden("My Image");
        pressItem(d, 0);
        // chakebutton selects every picture, shown as 2/2.
        d.tap("chakebutton");
        assertTrue(d.texts().contains(d.app.getString(R.string.Select_Images_V) + "(2/2)"));
        d.tap("unhiderapple");
        d.tap("utext");
        d.waitFor(d.app.getString(R.string.Done_V));

        // Each picture is written back to its original path with its bytes, and the hidden copies
        // are deleted.
        assertEquals("picture a.jpg", FileUtils.readFileToString(a, "UTF-8"));
        assertEquals("picture b.jpg", FileUtils.readFileToString(b, "UTF-8"));
        assertEquals(0, hidden("My Image").size());
        assertFalse(new File(rows.get(0).get(1)).exists());
        assertFalse(new File(rows.get(1).get(1)).exists());
        // After Done the grid stays open and shows its empty message.
        d.tap("ripple");
        assertTrue(d.top() instanceof Show_Hide_image_Gridview);
        assertTrue(d.texts().contains(d.app.getString(R.string.No_Images_available_V)));
    }

    @Test
    public void deleteSelectedToTheRecycleBin() {
        Device d = VaultPhone.vault();
        picture(d, "a.jpg");
        picture(d, "b.jpg");
        tapItem(d, 0);
        VaultPhone.hideAll(d);
        List<List<String>> rows = hidden("My Image");
        // The long press selects item 1 and the tap deselects it, so every action below meets an
        // empty selection.
        pressItem(d, 1);
        tapItem(d, 1);
        d.tap("deleteripple");
        assertEquals(d.app.getString(R.string.Please_Select_image_to_delete_V), ShadowToast.getTextOfLatestToast());
        d.tap("unhiderapple");
        assertEquals(d.app.getString(R.string.Please_Select_image_to_unhide_V), ShadowToast.getTextOfLatestToast());
        d.tap("shareripple");
        assertEquals(d.app.getString(R.string.Please_Select_image_to_share_V), ShadowToast.getTextOfLatestToast());
        tapItem(d, 1);
        d.tap("deleteripple");
        d.tap("utext");
        d.waitFor(d.app.getString(R.string.Done_V));
        d.tap("ripple");

        // Only the second row goes: the first is unchanged, and the second moves to the recycle
        // bin as (hidden path, type, original path) with its hidden file kept.
        assertEquals(Arrays.asList(rows.get(0)), hidden("My Image"));
        assertEquals(Arrays.asList(Arrays.asList(rows.get(1).get(1), "image", rows.get(1).get(0))), recycled());
        assertTrue(new File(rows.get(1).get(1)).exists());
    }

    @Test
    public void shareCopiesAreClearedAnHourLater() {
        Device d = VaultPhone.vault();
        picture(d, "a.jpg");
        tapItem(d, 0);
        VaultPhone.hideAll(d);
        pressItem(d, 0);
        d.tap("shareripple");
        // leftApp records intents sent outside the app, and the last one is this share.
        Intent sent = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        List<Uri> streams = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, streams.size());
        // The grid shares a content URI pointing at a dot-prefixed copy in the app's external
        // cache folder.
        File gridCopy = new File(Environment.getExternalStorageDirectory(), "Android/data/com.telterio.hidepicturesgalleryvault/cache/.Imageshare/.a.jpg");
        assertEquals("content", streams.get(0).getScheme());
        assertTrue(streams.get(0).getPath().endsWith("/.Imageshare/.a.jpg"));
        assertTrue(gridCopy.exists());

        // the viewer's share, to a messaging app (the app's own share screen takes pictures too)
        ResolveInfo messages = new ResolveInfo();
        messages.activityInfo = new ActivityInfo();
        messages.activityInfo.packageName = "com.example.messages";
        messages.activityInfo.name = "com.example.messages.Share";
        // Registers an activity of another package for image/png sends.
        shadowOf(d.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/png"), messages);
        // backbutton leaves selection mode; tapping the picture then opens the full-screen viewer.
        d.tap("backbutton");
        tapItem(d, 0);
        assertTrue(d.top() instanceof GalleryExample);
        d.tap("shareripple");
        sent = d.leftApp.get(d.leftApp.size() - 1);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The viewer shares a fixed-name PNG copy kept in a separate folder.
        File viewerCopy = new File(Environment.getExternalStorageDirectory(), "Android/data/.Imageshare/.shareamage.png");
        assertTrue(viewerCopy.exists());

        // TimeAlarm is set for an hour after the share
        ShadowAlarmManager.ScheduledAlarm cleanup = null;
        // Of all scheduled alarms, the one whose intent targets TimeAlarm is kept, the last one if
        // there are several.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) d.app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(TimeAlarm.class.getName())) {
                cleanup = alarm;
            }
        }
        long in = cleanup.getTriggerAtMs() - System.currentTimeMillis();
        // The 55-to-60-minute window allows for time spent in the test since the alarm was set.
        // For example, an alarm set 40 s earlier is 59 min 20 s away.
        assertTrue(in > 55 * 60 * 1000 && in <= 60 * 60 * 1000);
        try {
            // Firing the alarm's intent now runs the cleanup without waiting the hour, and settle
            // lets its receiver run.
            cleanup.operation.send();
        } catch (PendingIntent.CanceledException e) {
            // send fails only if the pending intent was cancelled, which ends the test.
            throw new RuntimeException(e);
        }
        d.settle();
        assertFalse(gridCopy.exists());
        assertFalse(viewerCopy.exists());
    }

    @Test
    public void aMissingHiddenFileIsReportedNotShown() {
        Device d = VaultPhone.vault();
        picture(d, "a.jpg");
        tapItem(d, 0);
        VaultPhone.hideAll(d);
        String hiddenPath = hidden("My Image").get(0).get(1);
        // The row stays in VAULT_HIDE while its file is deleted from disk.
        assertTrue(new File(hiddenPath).delete());
        tapItem(d, 0);
        // The message names the file as "Image/" plus the hidden name with its dots removed, so
        // ".1234" shows as "1234".
        String name = new File(hiddenPath).getName().replace(".", "");
        assertTrue(d.texts().contains(d.app.getString(R.string.The_hidden_file_V) + "(Image/" + name + ")" + d.app.getString(R.string.is_missing_V)));
        // The grid still opens and reports the missing file instead of leaving.
        assertTrue(d.top() instanceof Show_Hide_image_Gridview);
    }
}
