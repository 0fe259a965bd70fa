package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The podcast tab from the program's start: its Recommended list is loaded from the podcast
 * directory (a local server) and shown; a language of the language button's list loads its own; a category lists its own shows; a personal tab shows its own rows; the saved screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastBrowseStartTest {

    @Test
    public void recommendedShowsAreListedAndTheSavedScreenOpens() throws Exception {
        try (LocalWebServices web = new LocalWebServices(Map.of())) {
            MainActivity activity = JobsStart.launch();
            View root = activity.getWindow().getDecorView();
            JobsStart.tab(activity, "Podcasts");
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Harbour Histories", false) != null);
            assertTrue(web.requests.contains("/search"));
            assertNotNull(LocalWebServices.find(root, "Old Maps Radio \u2022 3 episodes", false));

            // The language button lists the languages loaded for the market, "English (global)" first;
            // a local one chosen loads its list.
            LocalWebServices.find(root, "Language", true).performClick();
            LocalWebServices.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            ListView languages = JobsStart.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            assertEquals("English (global)", String.valueOf(languages.getItemAtPosition(0)));
            int sent = web.requests.size();
            languages.performItemClick(languages.getChildAt(1), 1, 1);
            LocalWebServices.idleUntil(() -> web.requests.size() > sent && LocalWebServices.find(root, "Harbour Histories", false) != null);
            assertNotNull(LocalWebServices.find(root, "Harbour Histories", false));

            // A category (first chip, then its name) lists the shows of its own answer.
            try (LocalWebServices topic = new LocalWebServices(Map.of("/search", "itunes-lighthouse.json"))) {
                JobsStart.find(JobsStart.view(root, ChipScrollView.class), "Podcasts").get(0).performClick();
                ListView choices = JobsStart.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
                for (int i = 0; i < choices.getCount(); i++) {
                    if ("History".equals(String.valueOf(choices.getItemAtPosition(i)))) choices.performItemClick(choices.getChildAt(i), i, i);
                }
                LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Lighthouse Keepers", false) != null);
                assertNotNull(LocalWebServices.find(root, "Lighthouse Keepers", false));
            }

            JobsStart.overflow(activity, "Favourites");
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "No favourite podcasts yet", false) != null);
            assertNotNull(LocalWebServices.find(root, "No favourite podcasts yet", false));
        }
    }

    @Test
    public void aShowsMenuBlacklistsItAndTheSnackbarOffersItsDismiss() throws Exception {
        try (LocalWebServices web = new LocalWebServices(Map.of())) {
            // One launch per class (its services' session ids): the podcast tab's screen is hosted as the other tests do.
            androidx.appcompat.app.AppCompatActivity activity = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PodcastBrowseFragment()).commitNow();
            View root = activity.getWindow().getDecorView();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Harbour Histories", false) != null);
            LocalWebServices.row(root, "Harbour Histories").performLongClick();
            LocalWebServices.idleUntil(() -> org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow() != null);
            View menu = org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
            LocalWebServices.find(menu, activity.getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.blacklist_title), false).performClick();
            // The "Station hidden" snackbar shows, with its own dismiss button beside the action.
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Got it", false) != null);
            assertNotNull(LocalWebServices.find(root, "Got it", false));
            assertNotNull(LocalWebServices.find(root, "Station hidden", false));
        }
    }
}
