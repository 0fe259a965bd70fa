/*
 * Restores from a hand-built backup ZIP through the home-screen prompt and checks that its
 * playlist and radio favourite come back. The test backdates the install's first-seen time,
 * creates a local playlist and marks the backup destination as missing. It then launches the main
 * screen, taps Choose file and picks the first dialog entry. It answers the open-document request
 * with the ZIP's URI and waits for the restored playlist and for that URI to become the backup
 * destination. Finally it reads the favourite back on the database thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.privelor.jukebox.model.Station;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Restore from the home screen: an existing backup file chosen at the backup prompt brings its data back. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreStartTest {

    @Test
    public void anExistingBackupChosenAtTheHomePromptBringsBackItsPlaylist() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("backup_restore_auto_state", 0).edit()
                .putLong("first_seen_ms", System.currentTimeMillis() - 8L * 24 * 3600_000L).commit();
        // A playlist that exists before the restore, distinct from the backup's "Road trip".
        LocalPlaylistStore.getInstance().createSystemPlaylist("Mix");
        // A backup the app wrote on an earlier install: its playlist "Road trip" is not on this one.
        File file = File.createTempFile("backup", ".zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("metadata.json"));
            zip.write("{\"version\":1,\"createdAt\":1}".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("playlists.json"));
            zip.write("[{\"name\":\"Road trip\",\"createdAt\":1,\"updatedAt\":1,\"items\":[]}]".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("radio_favorites.json"));
            // The favourite's station field is itself a JSON array written as a string, hence the
            // doubled escaping.
            zip.write("[{\"stationId\":\"bk2\",\"station\":\"[{\\\"stationId\\\":\\\"bk2\\\",\\\"name\\\":\\\"Harbour FM\\\"}]\"}]".getBytes(StandardCharsets.UTF_8));
        }
        Uri uri = Uri.fromFile(file);
        BackupRestoreAutoBackupManager.markMissingDestinationAfterDataChange(app);

        MainActivity activity = JobsStart.launch();
        View root = activity.getWindow().getDecorView();
        LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Choose file", false) != null);
        LocalWebServices.find(root, "Choose file", false).performClick();
        JobsStart.idle(5);
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks the first list entry through the adapter's own view, the way a tap on it would.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        JobsStart.idle(5);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent open = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        // Delivers the chosen ZIP as the OK result of the exact open-document intent the activity
        // started.
        shadow.receiveResult(open, Activity.RESULT_OK, new Intent().setData(uri));
        LocalWebServices.idleUntil(() -> LocalPlaylistStore.getInstance().findPlaylistIdByName("Road trip") > 0
                && uri.equals(BackupRestoreAutoBackupManager.destinationUri(app)));
        assertTrue(LocalPlaylistStore.getInstance().findPlaylistIdByName("Road trip") > 0);
        assertEquals(uri, BackupRestoreAutoBackupManager.destinationUri(app));
        // The backup's radio favourite is saved again on the database thread.
        LocalWebServices.idleUntil(() -> RadioStationStore.favoriteIds.contains("bk2"));
        // Runs the lookup as a task on the same executor, so it reads the favourite only after the
        // save queued there.
        Station favourite = RadioStationSync.executor.submit(() -> new StationRepository(app).findFavoriteStation("bk2")).get();
        assertEquals("Harbour FM", favourite.getName());
    }
}
