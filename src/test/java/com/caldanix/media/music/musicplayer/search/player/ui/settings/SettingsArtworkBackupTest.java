/*
 * Drives the settings screens under Robolectric to check that a backup can be written and then
 * restored. A station is made a favourite, and the Artwork screen's backup row is tapped. The
 * ACTION_CREATE_DOCUMENT request that the tap starts is answered with a temporary zip. After the
 * "Backup saved" toast, the favourite is toggled off. The restore row's ACTION_OPEN_DOCUMENT
 * request is then answered with the same file, and the test passes only if the favourite comes
 * back.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.JobsStart.find;
import static unnamed.JobsStart.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.privelor.jukebox.RadioStationPlayTest;
import com.privelor.jukebox.model.Station;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import unnamed.JobsStart;
import unnamed.RadioStationStore;
import unnamed.RadioStationSync;

/** Settings → Artwork backs the user's data up to the file the document picker gives, and restores it from one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingsArtworkBackupTest {

    @Test
    public void artworkSettingsBackUpToThePickedFileAndRestoreFromIt() throws Exception {
        // Port 1 on loopback serves nothing; the station is never played here, only stored as a
        // favourite.
        Station station = RadioStationPlayTest.station("bk1", "Harbour FM", "http://127.0.0.1:1/none");
        RadioStationStore.toggleFavorite(station);
        // The favourite is saved on RadioStationSync's executor, so an empty task queued behind it
        // and awaited with get() returns only after the save has run.
        RadioStationSync.executor.submit(() -> { }).get();
        MainActivity activity = JobsStart.launch(new Intent(Intent.ACTION_MAIN));
        View root = activity.getWindow().getDecorView();
        // Sends the settings item as the options panel would, so no real menu has to be inflated.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.action_settings));
        // The settings fragment is added asynchronously, so the test polls until the Artwork entry
        // is in the view tree.
        waitFor(() -> !find(root, "Artwork").isEmpty());
        tap(find(root, "Artwork").get(0));
        waitFor(() -> !find(root, "Back up tags and artwork").isEmpty());

        tap(find(root, "Back up tags and artwork").get(0));
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric records the picker request instead of starting it, and the test reads that
        // request back from the shadow.
        Intent create = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        Uri file = Uri.fromFile(File.createTempFile("backup", ".zip"));
        // Returning RESULT_OK with the temp file's Uri gives the app the location it writes the
        // backup to.
        shadow.receiveResult(create, Activity.RESULT_OK, new Intent().setData(file));
        waitFor(() -> "Backup saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Backup saved", ShadowToast.getTextOfLatestToast());

        // The favourite removed since comes back from the backup picked to restore.
        RadioStationStore.toggleFavorite(station);
        // Waits for the removal to be saved, so the favourite is really gone before the restore
        // runs.
        RadioStationSync.executor.submit(() -> { }).get();
        tap(find(root, "Restore tags and artwork").get(0));
        Intent open = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        // Picking the same file makes the restore read exactly what the backup wrote.
        shadow.receiveResult(open, Activity.RESULT_OK, new Intent().setData(file));
        waitFor(() -> "Restore complete".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(RadioStationStore.isFavorite("bk1"));
    }

    /** A tap on the row the text stands in. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // The walk stops at the nearest ancestor with a click listener, which is the row that owns
        // the text.
        view.performClick();
    }
}
