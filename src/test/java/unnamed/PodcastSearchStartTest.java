package unnamed;

import static org.junit.Assert.assertEquals;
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
 * Saved is chosen, and an emptied query gives the browse list back; a tab's shown answer has no placeholder tile above
 * it, and a saved show that the browse list also holds is listed once.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastSearchStartTest {

    @Test
    public void theSearchIconOpensASearchThatListsItsAnswerOrSaysNothingMatched() throws Exception {
        try (LocalWebServices web = new LocalWebServices(Map.of())) {
            savedAndListedShows(web);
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

            noPlaceholderUnderAShownAnswer(activity, root);
        }
    }

    /** Quarry Tales joins the directory (the Popular list); it and Ledger Talk, which the directory lacks, are saved. */
    private static void savedAndListedShows(LocalWebServices web) throws Exception {
        java.lang.reflect.Field catalogue = webservices.StandInWebServer.class.getDeclaredField("catalogue");
        catalogue.setAccessible(true);
        ((org.json.JSONObject) catalogue.get(web.server)).getJSONArray("podcasts").put(new org.json.JSONObject()
                .put("id", 7101).put("title", "Quarry Tales").put("artist", "Stone Yard").put("genre", "History")
                .put("episodes", new org.json.JSONArray().put(new org.json.JSONObject().put("guid", "quarry-1").put("title", "Ep. 1")
                        .put("date", "Fri, 03 May 2024 08:00:00 +0000").put("audio", true))));
        PodcastLibraryRepository library = new PodcastLibraryRepository(org.robolectric.RuntimeEnvironment.getApplication());
        for (String[] show : new String[][] {{"podcast_7101", "Quarry Tales"}, {"podcast_7102", "Ledger Talk"}}) {
            com.privelor.jukebox.model.Station station = new com.privelor.jukebox.model.Station();
            station.setStationIdProperty(show[0]);
            station.name = show[1];
            library.setShowFavorite(station);
        }
    }

    private static void noPlaceholderUnderAShownAnswer(MainActivity activity, View root) throws Exception {
        BrowseViewModel2 model = JobsStart.fragment(activity.getSupportFragmentManager(), PodcastBrowseFragment.class).getBrowseViewModel();
        JobsStart.find(root, "Search").get(0).performClick();
        EditText field = JobsStart.view(root, EditText.class);
        // "quarry" is typed on Saved (after the emptied query there), "tales" and "ledger" on Online, then Saved chosen.
        for (String query : new String[] {"quarry", "tales", "ledger"}) {
            field.setText(query);
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            View online = LocalWebServices.find(root, "Online", false);
            View saved = LocalWebServices.find((View) online.getParent(), "Saved", false);
            // Saved, Saved again, Online (a new request), Saved, Online: the taps after it find their tab's answer there.
            for (View tab : new View[] {saved, saved, online, saved, online}) {
                tab.performClick();
                if (!answered(model)) {
                    // While a tab's answer is awaited, placeholders stand in for it.
                    assertEquals(query, 8, JobsStart.fragment(activity.getSupportFragmentManager(), PodcastBrowseFragment.class).getListHolder().verticalAdapter.itemCount);
                }
                LocalWebServices.idleUntil(() -> answered(model));
                JobsStart.idle(10);
                assertEquals(query + " " + model.stateStore.current().browseState.tab, 0, placeholders(root));
                // Only Online's "ledger" matches nothing, listed or answered; its message shows, and no other.
                assertEquals(query, query.equals("ledger") && tab == online, LocalWebServices.find(root, "No results", false) != null);
                assertNull(query, LocalWebServices.find(root, "No saved matches", false));
                // Quarry Tales, saved and listed, shows once on either tab.
                assertEquals(query, query.equals("ledger") ? 0 : 1, JobsStart.text(root).stream().filter("Quarry Tales"::equals).count());
            }
        }
    }

    private static boolean answered(BrowseViewModel2 model) {
        PodcastBrowseSearchState search = model.stateStore.current().browseState;
        return (search.tab == TabKind.REMOTE ? search.remoteResults : search.localResults) != null;
    }

    /** The shown shimmer views of grey placeholder tiles (none when no tile shows). */
    private static int placeholders(View view) {
        int count = view instanceof ShimmerView && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            count += placeholders(((android.view.ViewGroup) view).getChildAt(i));
        }
        return count;
    }
}
