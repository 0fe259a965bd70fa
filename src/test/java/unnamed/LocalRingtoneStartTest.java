package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.JobsStart.find;
import static unnamed.JobsStart.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J6: a song set as the ringtone from its menu in the library tab, once the user lets the app write system settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalRingtoneStartTest {

    @Test
    public void aSongSetAsRingtoneFromItsMenuBecomesTheRingtoneOnceSettingsMayBeWritten() throws Exception {
        android.app.AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        appOps.setMode(android.app.AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app, android.app.AppOpsManager.MODE_ERRORED);
        new LocalSongDeleteTest().songsOnTheDevice();
        AppCompatActivity activity = JobsStart.launch(new Intent(Intent.ACTION_MAIN));
        View root = activity.getWindow().getDecorView();
        ((BottomNavigationView) activity.findViewById(R.id.homeBottomNav)).setSelectedItemId(R.id.nav_library);
        waitFor(() -> !find(root, "Second song").isEmpty());

        LocalSongDeleteTest.menu(root, "Second song", "Set as ringtone");
        // J6: the app may not write system settings yet: it asks, then opens the system's screen for it.
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
        JobsStart.idle(2);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The user allows it and comes back: the song becomes the phone's ringtone.
        appOps.setMode(android.app.AppOpsManager.OP_WRITE_SETTINGS, android.os.Process.myUid(), app, android.app.AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        waitFor(() -> android.media.RingtoneManager.getActualDefaultRingtoneUri(activity, android.media.RingtoneManager.TYPE_RINGTONE) != null);
        assertEquals("2", android.media.RingtoneManager.getActualDefaultRingtoneUri(activity, android.media.RingtoneManager.TYPE_RINGTONE).getLastPathSegment());
    }
}
