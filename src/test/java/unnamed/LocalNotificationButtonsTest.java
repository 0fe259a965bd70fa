/*
 * Plays a song from the local library over the fake media store used by LocalLibraryPlaybackTest,
 * then checks its notification and how the media-button receiver handles a noisy-audio event and
 * the play/pause key. The setup writes the two WAV files, hosts the library fragment and binds a
 * hand-built LocalPlaybackService. It then taps the second row and waits until playback starts.
 * After that the test changes the headset-disconnect preference, sends the receiver a noisy event
 * with each setting, and reads the outcome from Media3LocalPlaybackControllerStore's snapshot. The
 * steps depend on each other: each check assumes playback is in the state the step before left it
 * in.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.session.MediaSessionService;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.playback.Media3LocalPlaybackControllerStore;
import com.caldanix.media.music.musicplayer.search.player.utils.MediaButtonIntentReceiver;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowService;

/** A song tapped in the library plays with its notification (id 150); the headset and media buttons control it. */
// The song plays no faster than the looper's clock: with every frame written counted as played, it had ended before the
// unplugged headphones were checked.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = LocalAbRepeatStartTest.TimedAudioTrack.class)
public class LocalNotificationButtonsTest {

    @Test
    public void aTappedSongsNotificationAndTheMediaButtons() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        for (int i = 0; i < 2; i++) {
            LocalLibraryPlaybackTest.Songs.files[i] = new File(app.getCacheDir(), "song" + i + ".wav");
            // 60-second files, longer than the 10 seconds LocalLibraryPlaybackTest writes, so the
            // song is still playing through the later checks.
            TaggerDialogTest.writeSilentWav(LocalLibraryPlaybackTest.Songs.files[i], 60);
        }
        Robolectric.setupContentProvider(LocalLibraryPlaybackTest.Songs.class, "media");
        // The local library hosted as LocalLibraryPlaybackTest hosts it; the session service binds as Android would bind it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                DummyMediaDrm.newLocalMusicFragment$default(new SectionKey(MediaCategory.SONGS), null, false, 2)).commitNow();
        // The service is bound by hand so the library's controller reaches this instance, whose
        // foreground notification is read below.
        LocalPlaybackService playback = Robolectric.buildService(LocalPlaybackService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalPlaybackService.class),
                playback.onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
        View root = activity.getWindow().getDecorView();
        LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Second song", false) != null);
        View row = LocalWebServices.find(root, "Second song", false);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The row is tapped inside waitForPlay, so the test goes on only once playback of the
        // tapped song has started.
        JobsStart.waitForPlay(row::performClick);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowService service = Shadows.shadowOf(playback);
        // Either place counts: a notification posted with id 150, or id 150 recorded as the
        // service's last foreground notification.
        JobsStart.waitFor(() -> Shadows.shadowOf(manager).getNotification(150) != null || service.getLastForegroundNotificationId() == 150);
        assertTrue(Shadows.shadowOf(manager).getNotification(150) != null || service.getLastForegroundNotificationId() == 150);

        // Headphones unplugged: playback goes on while the setting is off, and pauses while it is on.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_headset_disconnect", false).commit();
        // The receiver is called directly with the noisy-audio action, and the preference written
        // just before decides what it does.
        new MediaButtonIntentReceiver().onReceive(app, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // A fixed idle rather than a wait, since what is checked is that nothing changes.
        JobsStart.idle(10);
        assertTrue(Media3LocalPlaybackControllerStore.INSTANCE.snapshot().isPlaying());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_headset_disconnect", true).commit();
        new MediaButtonIntentReceiver().onReceive(app, new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // With the preference on, the same event must bring the snapshot to not playing.
        JobsStart.waitFor(() -> !Media3LocalPlaybackControllerStore.INSTANCE.snapshot().isPlaying());
        assertFalse(Media3LocalPlaybackControllerStore.INSTANCE.snapshot().isPlaying());

        // The play/pause key starts it again.
        JobsStart.waitForPlay(() -> app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MediaButtonIntentReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, 0))));
    }
}
