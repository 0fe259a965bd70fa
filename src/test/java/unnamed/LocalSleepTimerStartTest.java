package unnamed;

import static org.junit.Assert.assertFalse;

import android.view.View;
import androidx.media3.common.Player;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J15: the local player's sleep button set to stop after the current song: playback pauses when that song ends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalSleepTimerStartTest {

    @Test
    public void afterTheCurrentSongPlaybackPausesWhenItEnds() throws Exception {
        JobsStart.songs();
        // A 12 s first song: the wait for its end stays short, and the timer is set before it ends on a busy machine.
        TaggerDialogTest.writeSilentWav(LocalLibraryPlaybackTest.Songs.files[0], 12);
        MainActivity activity = JobsStart.launch();
        JobsStart.tab(activity, "Library");
        View root = activity.getWindow().getDecorView();
        JobsStart.waitFor(() -> !JobsStart.find(root, "First song").isEmpty());
        View row = JobsStart.find(root, "First song").get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        JobsStart.waitForPlay(row::performClick);
        activity.findViewById(R.id.parentMini).performClick();
        JobsStart.idle(5);
        Player player = ((LocalPlaybackService) JobsStart.SERVICES.get(LocalPlaybackService.class)).getSessions().get(0).getPlayer();
        String current = player.getCurrentMediaItem().mediaId;

        JobsStart.fragment(activity.getSupportFragmentManager(), PlayerFragment.class).getView().findViewById(R.id.player_action_sleep).performClick();
        JobsStart.idle(2);
        LocalWebServices.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "After the current song", false).performClick();
        // The song ends: the player pauses instead of playing on (the first song's next one waits paused).
        JobsStart.waitFor(() -> !player.getPlayWhenReady());
        assertFalse(current.equals("1") && player.getCurrentMediaItem().mediaId.equals("1"));
        assertFalse(player.isPlaying());
        assertFalse(SleepTimer.getInstance().isRunning());
    }
}
