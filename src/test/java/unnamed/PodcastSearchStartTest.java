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
 * The podcast search from the program's start: the tab's search icon opens the field; an online search lists its
 * answer, says at once when nothing matched, and an emptied query gives the browse list back.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastSearchStartTest {

    @Test
    public void theSearchIconOpensASearchThatListsItsAnswerOrSaysNothingMatched() throws Exception {
        MainActivity activity;
        View root;
        try (LocalWebServices web = new LocalWebServices(Map.of("/search", "itunes-search.json"))) {
            activity = JobsStart.launch();
            root = activity.getWindow().getDecorView();
            JobsStart.tab(activity, "Podcasts");
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Harbour Histories", false) != null);
        }
        try (LocalWebServices web = new LocalWebServices(Map.of("/search", "itunes-lighthouse.json"))) {
            JobsStart.find(root, "Search").get(0).performClick();
            EditText field = JobsStart.view(root, EditText.class);
            field.setText("lighthouse");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            LocalWebServices.find(root, "Online", false).performClick();
            FocusSafeRecyclerView list = JobsStart.view(root, FocusSafeRecyclerView.class);
            LocalWebServices.idleUntil(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return LocalWebServices.find(root, "Lighthouse Keepers", false) != null;
            });
            assertNotNull(LocalWebServices.find(root, "Lighthouse Keepers", false));
        }
        try (LocalWebServices web = new LocalWebServices(Map.of("/search", "itunes-empty.json"))) {
            EditText field = JobsStart.view(root, EditText.class);
            field.setText("zzz");
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "No results. Clear the search", false) != null);
            assertNotNull(LocalWebServices.find(root, "No results. Clear the search", false));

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
