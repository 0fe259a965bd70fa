/*
 * Checks the home screen's backup setup end to end: state is seeded first (an install aged past a
 * week, a playlist, a radio favorite and a missing-destination mark), then the app launches. The
 * test taps the prompt and answers the create-document request with a temporary file. It then
 * reads that ZIP back and looks for the seeded data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/**
 * Backup from the home screen: after the first week, a data change with no backup file makes the
 * home screen ask for one; the file the user creates gets the backup and becomes the automatic
 * backup's destination.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupStartTest {

    @Test
    public void theHomePromptCreatesTheBackupFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Back-dates first use by 8 × 24 × 3,600,000 = 691,200,000 ms, so the install counts as
        // past its first week.
        app.getSharedPreferences("backup_restore_auto_state", 0).edit()
                .putLong("first_seen_ms", System.currentTimeMillis() - 8L * 24 * 3600_000L).commit();
        LocalPlaylistStore.getInstance().createSystemPlaylist("Road trip");
        assertTrue(RadioStationStore.toggleFavorite(com.privelor.jukebox.RadioStationPlayTest.station("bk1", "Harbour FM", "http://127.0.0.1:1/none")));
        // Blocks until an empty task submitted after the toggle has run on the sync executor,
        // giving earlier queued work its turn first.
        RadioStationSync.executor.submit(() -> { }).get();
        // What the automatic backup worker records when it finds no destination.
        BackupRestoreAutoBackupManager.markMissingDestinationAfterDataChange(app);

        MainActivity activity = JobsStart.launch();
        View root = activity.getWindow().getDecorView();
        LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Choose file", false) != null);
        LocalWebServices.find(root, "Choose file", false).performClick();
        JobsStart.idle(5);
        android.widget.ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the dialog's second row (position 1); performItemClick needs a row view, so one is
        // built from the adapter.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        JobsStart.idle(5);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        // The choice must have started a create-document request for a result; the result below is
        // delivered against this intent.
        Intent create = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        File file = File.createTempFile("backup", ".zip");
        // A file URI to a real temporary file lets the written ZIP be read straight from disk.
        Uri uri = Uri.fromFile(file);
        shadow.receiveResult(create, Activity.RESULT_OK, new Intent().setData(uri));
        // The destination is saved before the backup is written, and the setup ends once the file is whole.
        LocalWebServices.idleUntil(() -> uri.equals(BackupRestoreAutoBackupManager.destinationUri(app)) && !BackupRestoreAutoBackupManager.isBackupSetupInProgress());

        assertEquals(uri, BackupRestoreAutoBackupManager.destinationUri(app));
        StringBuilder backup = new StringBuilder();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // Appends each entry as its name, a newline, then its full content, so the regex
                // below can tie content to the entry named just before it.
                backup.append(entry.getName()).append('\n').append(new String(zip.readAllBytes()));
            }
        }
        assertTrue(backup.toString(), backup.toString().contains("Road trip"));
        // (?s) lets .* span lines; the match needs the radio_favorites.json name line followed by
        // content that opens with [ and reaches Harbour FM before any newline.
        assertTrue(backup.toString(), backup.toString().matches("(?s).*radio_favorites.json\n\\[[^\n]*Harbour FM.*"));
    }
}
