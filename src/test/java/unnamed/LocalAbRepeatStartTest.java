package unnamed;

import static org.junit.Assert.assertTrue;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import androidx.media3.common.Player;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalAbRepeatController;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/** J10: points A and B set from the player's menu while a song plays: playback goes back to A each time it reaches B. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp", shadows = LocalAbRepeatStartTest.TimedAudioTrack.class)
public class LocalAbRepeatStartTest {

    /**
     * Robolectric's AudioTrack counts every frame written as played, so once the loader is ahead a silent song can run
     * to its end at once, before A and B are set. Here it plays no faster than the looper's clock runs while playing.
     */
    @Implements(AudioTrack.class)
    public static class TimedAudioTrack extends ShadowAudioTrack {
        @RealObject private AudioTrack track;
        private long playedMs;
        private long checkedAt;

        @Implementation
        @Override
        protected void play() {
            super.play();
            checkedAt = SystemClock.uptimeMillis();
        }

        @Implementation
        @Override
        protected void flush() {
            super.flush();
            playedMs = 0;
        }

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            long now = SystemClock.uptimeMillis();
            if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) playedMs += now - checkedAt;
            checkedAt = now;
            return (int) Math.min(super.getPlaybackHeadPosition(), playedMs * track.getSampleRate() / 1000);
        }
    }

    @Test
    public void playbackLoopsBetweenThePointsSetWhilePlaying() throws Exception {
        MainActivity activity = LocalPlayStartTest.play();
        PlayerFragment screen = JobsStart.fragment(activity.getSupportFragmentManager(), PlayerFragment.class);
        Player player = ((LocalPlaybackService) JobsStart.SERVICES.get(LocalPlaybackService.class)).getSessions().get(0).getPlayer();
        LocalPlayStartTest.menu(screen, "A-B repeat");
        pick(activity, "Set point A");
        JobsStart.idle(20);
        LocalPlayStartTest.menu(screen, "A: ");
        pick(activity, "Set point B");
        assertTrue(LocalAbRepeatController.state().isActive());

        // Longer than A to B: without the loop the song would have passed B.
        JobsStart.idle(60);
        assertTrue(player.isPlaying() && player.getCurrentPosition() <= LocalAbRepeatController.state().getEndMs() + 200);
    }

    /** Taps the item of the menu popup shown last. */
    static void pick(MainActivity activity, String item) throws Exception {
        View row = LocalWebServices.find(Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), item, false);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        JobsStart.idle(5);
    }
}
