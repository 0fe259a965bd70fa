/*
 * Launches the program, opens the Podcasts tab and waits for the directory's Recommended shows. It
 * then switches to the Favourite episodes tab and back to Recommended, checking that each tab
 * shows only its own rows.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A personal podcast tab (favourite episodes) shows its own rows, not the directory's; Recommended shows them again. */
@RunWith(RobolectricTestRunner.class)
public class PodcastPersonalTabStartTest {

    @Test
    public void aPersonalTabShowsItsOwnRowsNotTheDirectorysOnes() throws Exception {
        try (LocalWebServices web = new LocalWebServices(Map.of())) {
            MainActivity activity = JobsStart.launch();
            View root = activity.getWindow().getDecorView();
            JobsStart.tab(activity, "Podcasts");
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Harbour Histories", false) != null);

            // No favourite episodes are saved in this run, so the tab's empty message is what must
            // appear.
            LocalWebServices.find(root, "Favourite episodes", false).performClick();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "No favourite podcasts yet", false) != null);
            assertNotNull(LocalWebServices.find(root, "No favourite podcasts yet", false));
            // find returns only shown views, so this fails only when a directory row is visible,
            // not when one is merely kept hidden.
            assertNull(LocalWebServices.find(root, "Harbour Histories", false));

            // Recommended lists the directory's shows again.
            LocalWebServices.find(root, "Recommended", false).performClick();
            // Polls for up to 60 s for the directory rows to reappear under Recommended.
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Harbour Histories", false) != null);
            assertNotNull(LocalWebServices.find(root, "Harbour Histories", false));
        }
    }
}
