package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import androidx.media3.common.Player;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.playback.Media3LocalPlaybackControllerStore;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.QueueBottomSheetDialogFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.QueueFragment;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J10: a song tapped in the launched app's library tab plays; its player shows the queue (where a tap plays an earlier song from its start), sets and resets the speed and keeps bookmarks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalPlayStartTest {

    @Test
    public void aSongTappedInTheLibraryTabPlaysAndItsPlayerShowsTheQueueSpeedAndBookmarks() throws Exception {
        MainActivity activity = play();
        Player player = ((LocalPlaybackService) JobsStart.SERVICES.get(LocalPlaybackService.class)).getSessions().get(0).getPlayer();
        assertEquals("2", player.getCurrentMediaItem().mediaId);
        assertEquals(2L, Media3LocalPlaybackControllerStore.INSTANCE.snapshot().getCurrentItem().getId());
        // The snapshot's position moves on with the player between events.
        JobsStart.idle(20);
        assertEquals(player.getCurrentPosition(), Media3LocalPlaybackControllerStore.INSTANCE.snapshot().getPositionMs(), 100);

        PlayerFragment screen = JobsStart.fragment(activity.getSupportFragmentManager(), PlayerFragment.class);
        screen.getView().findViewById(R.id.player_up_next_peek).performClick();
        JobsStart.idle(10);
        QueueFragment queue = JobsStart.fragment(activity.getSupportFragmentManager(), QueueFragment.class);
        assertTrue(JobsStart.text(queue.getView()).containsAll(java.util.List.of("First song", "Second song")));
        // An earlier song tapped in the queue is sought to at its start. (Robolectric's AudioTrack counts every frame
        // written as played, so the silent file then runs to its end at once.)
        java.util.List<String> seeks = new java.util.concurrent.CopyOnWriteArrayList<>();
        player.addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo old, Player.PositionInfo now, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks.add(now.mediaItem.mediaId + "@" + now.positionMs);
            }
        });
        LocalWebServices.row(queue.getView(), "First song").performClick();
        JobsStart.waitFor(() -> seeks.contains("1@0"));
        JobsStart.fragment(activity.getSupportFragmentManager(), QueueBottomSheetDialogFragment.class).dismiss();

        // Speed: 1.5x from the speed list.
        menu(screen, "Speed and pitch");
        AppAlertDialog rate = (AppAlertDialog) ShadowDialog.getLatestDialog();
        LocalWebServices.find(rate.getWindow().getDecorView(), "Speed:", false).performClick();
        JobsStart.idle(5);
        ListView speeds = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        speeds.performItemClick(speeds.getChildAt(4), 4, 4);
        JobsStart.idle(10);
        assertEquals(1.5f, activity.getSharedPreferences("local_playback_rate", 0).getFloat("speed", 0f), 0f);
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0f);
        rate.getButtonByWhich(DialogInterface.BUTTON_NEUTRAL).performClick();
        JobsStart.idle(10);
        assertEquals(1f, player.getPlaybackParameters().speed, 0f);

        // A bookmark added at the position is listed the next time.
        menu(screen, "Bookmarks");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        menu(screen, "Bookmarks");
        assertTrue(JobsStart.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Clear all"));
    }

    /** Launches the app with two songs, taps the second in the library tab, and opens the player from the mini player once it plays. */
    static MainActivity play() throws Exception {
        JobsStart.songs();
        MainActivity activity = JobsStart.launch();
        JobsStart.tab(activity, "Library");
        View root = activity.getWindow().getDecorView();
        JobsStart.waitFor(() -> !JobsStart.find(root, "Second song").isEmpty());
        View row = JobsStart.find(root, "Second song").get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        JobsStart.waitForPlay(row::performClick);
        activity.findViewById(R.id.parentMini).performClick();
        JobsStart.idle(10);
        return activity;
    }

    /** Opens the player's overflow and taps the item. */
    static void menu(PlayerFragment screen, String item) throws Exception {
        screen.getView().findViewById(R.id.player_toolbar_more_action).performClick();
        JobsStart.idle(2);
        View content = Shadows.shadowOf(screen.getActivity().getApplication()).getLatestPopupWindow().getContentView();
        LocalWebServices.find(content, item, false).performClick();
        JobsStart.idle(5);
    }
}
