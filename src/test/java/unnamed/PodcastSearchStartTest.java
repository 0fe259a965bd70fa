package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.views.FocusSafeRecyclerView;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The podcast search from the program's start: the tab's search icon opens the field; a search lists the shows that
 * match it, says at once when nothing matched (each time), answers a query typed on Online from the saved shows once
 * Saved is chosen, and an emptied query gives the browse list back.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastSearchStartTest {

    @Test
    public void theSearchIconOpensASearchThatListsItsAnswerOrSaysNothingMatched() throws Exception {
        try (LocalWebServices web = new LocalWebServices(Map.of())) {
            MainActivity activity = JobsStart.launch();
            View root = activity.getWindow().getDecorView();
            JobsStart.tab(activity, "Podcasts");
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Harbour Histories", false) != null
                    && LocalWebServices.find(root, "Night Sky Notes", false) != null);
            assertNotNull(LocalWebServices.find(root, "Night Sky Notes", false));

            // A query matching one of the two listed shows lists that one only, and no "No results" beside it.
            int sent = web.requests.size();
            JobsStart.find(root, "Search").get(0).performClick();
            EditText field = JobsStart.view(root, EditText.class);
            field.setText("night");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            LocalWebServices.find(root, "Online", false).performClick();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Night Sky Notes", false) != null
                    && LocalWebServices.find(root, "Harbour Histories", false) == null);
            assertNotNull(LocalWebServices.find(root, "Night Sky Notes", false));
            assertNull(LocalWebServices.find(root, "Harbour Histories", false));
            LocalWebServices.idleUntil(() -> web.requests.subList(sent, web.requests.size()).contains("/search"));
            JobsStart.idle(40);
            assertNull(LocalWebServices.find(root, "No results", false));

            // Each empty answer says so, the second as the first.
            for (String query : new String[] {"zzz", "qqq"}) {
                field.setText(query);
                field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "No results. Clear the search", false) != null);
                assertNotNull(query, LocalWebServices.find(root, "No results. Clear the search", false));
            }

            // A query typed on Online is answered from the saved shows once Saved is chosen, and Online's again.
            View online = LocalWebServices.find(root, "Online", false);
            View saved = LocalWebServices.find((View) online.getParent(), "Saved", false);
            saved.performClick();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "No saved matches", false) != null);
            assertNotNull(LocalWebServices.find(root, "No saved matches", false));
            online.performClick();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "No results. Clear the search", false) != null);
            assertNotNull(LocalWebServices.find(root, "No results. Clear the search", false));
            field.setText("night");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Night Sky Notes", false) != null);
            saved.performClick();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Night Sky Notes", false) != null
                    && LocalWebServices.find(root, "No saved matches", false) == null);
            JobsStart.idle(40);
            assertNotNull(LocalWebServices.find(root, "Night Sky Notes", false));
            assertNull(LocalWebServices.find(root, "No saved matches", false));

            // An emptied query sends nothing and gives the browse list back.
            field.setText("");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            JobsStart.view(root, FocusSafeRecyclerView.class).scrollToPosition(0);
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Harbour Histories", false) != null);
            assertNotNull(LocalWebServices.find(root, "Harbour Histories", false));
            assertNull(LocalWebServices.find(root, "No results", false));
        }
    }
}
