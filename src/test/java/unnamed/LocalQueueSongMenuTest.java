/*
 * Starts playback with LocalPlayStartTest.play, which leaves the second song playing. The test
 * then creates a playlist named Road straight in the store and opens the queue from the player's
 * up-next peek. The second song is added to Road twice through its queue row menu. The first add
 * goes in with no prompt. The second shows a dialog naming the song and artist, and only its
 * positive button makes Road hold two entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.QueueFragment;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J11: a song added to a playlist from the queue's row menu; added again, it is asked about first and then added. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalQueueSongMenuTest {

    @Test
    public void aSongAddedAgainFromTheQueueIsAskedAboutFirst() throws Exception {
        MainActivity activity = LocalPlayStartTest.play();
        LocalPlaylistStore store = LocalPlaylistStore.getInstance();
        // Made directly in the store so the row menu's playlist list includes Road.
        long road = store.createSystemPlaylist("Road").id;
        JobsStart.fragment(activity.getSupportFragmentManager(), PlayerFragment.class).getView().findViewById(R.id.player_up_next_peek).performClick();
        JobsStart.idle(10);
        View queue = JobsStart.fragment(activity.getSupportFragmentManager(), QueueFragment.class).getView();

        // First add: nothing asks, so the playlist simply gains its first entry.
        addToRoad(activity, queue);
        JobsStart.waitFor(() -> store.getPlaylistItemRefs(road).size() == 1);

        addToRoad(activity, queue);
        JobsStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppAlertDialog ask = (AppAlertDialog) ShadowDialog.getLatestDialog();
        // The prompt names the song as "title - artist".
        assertTrue(JobsStart.text(ask.getWindow().getDecorView()).contains("Second song - Artist is already in this playlist. Add it again?"));
        ask.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
        JobsStart.waitFor(() -> store.getPlaylistItemRefs(road).size() == 2);
        // The added-again entry is second in the list and is song 2.
        assertEquals(2L, store.getPlaylistItemRefs(road).get(1).songId);
    }

    /** The second song's row menu in the queue: Add to…, Add to playlist, Road. */
    private static void addToRoad(MainActivity activity, View queue) throws Exception {
        // Opens the overflow button on the queue row for the second song.
        LocalWebServices.row(queue, "Second song").findViewById(R.id.btn_overflow).performClick();
        // Three menu levels are walked in order, each tap opening the next popup window.
        for (String item : new String[]{"Add to…", "Add to playlist", "Road"}) {
            // Idles so the popup opened by the previous tap is showing before it is searched.
            JobsStart.idle(5);
            View entry = LocalWebServices.find(Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), item, false);
            while (!entry.hasOnClickListeners() && !(entry.getParent() instanceof AdapterView)) entry = (View) entry.getParent();
            // List rows usually have no click listener of their own, so the tap is delivered
            // through performItemClick at the row's position and id.
            if (entry.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) entry.getParent();
                int position = list.getPositionForView(entry);
                list.performItemClick(entry, position, list.getItemIdAtPosition(position));
            } else {
                entry.performClick();
            }
        }
        // Lets the final tap's work run before the caller checks the store.
        JobsStart.idle(5);
    }
}
