package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.session.MediaSessionService;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingShareLauncher;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The radio browse jobs against the web services' stand-in (LocalWebServices, its catalogue's stations and genres);
 * the web services host setting (WebServiceHosts) points the app's directory requests at it.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioBrowseJobsTest {
    /** The playback services, made once: their sessions' ids stay taken for the whole run. */
    private static final java.util.Map<Class<?>, IBinder> binders = new java.util.HashMap<>();
    private LocalWebServices web;
    private List<String> requests;
    private static ActivityController<MainActivity> launched;

    @Before
    public void startDirectory() throws Exception {
        web = new LocalWebServices(java.util.Map.of());
        requests = web.requests;
    }

    @After
    public void stopDirectory() {
        web.close();
    }

    @Test
    public void theSavedScreenListsTheDirectorysGenres() throws Exception {
        MainActivity activity = openSavedScreen();
        // The directory's answers come on background threads: the test waits for them, not for a fixed time.
        JobsStart.waitFor(() -> shownText(activity.getWindow().getDecorView(), new ArrayList<>()).contains("Jazz"));
        assertTrue(requests.toString(), requests.contains("/genre/primary"));
        // The radio tab's browse list (its Top 500 source, radio-browser's "music" tag) holds the server's station.
        RadioPagingAdapter list = find(activity.getSupportFragmentManager(), Browse3RadioFragment.class).getResultsController().pagingAdapter;
        JobsStart.waitFor(() -> list.getItemCount() > 0);
        assertEquals(2, list.getItemCount());
        assertEquals("Pop Hits One", list.getItemSafely(0).title);
    }

    @Test
    public void aGenreTapShowsItsStations() throws Exception {
        MainActivity activity = openSavedScreen();
        View decor = activity.getWindow().getDecorView();
        // The genre's row (the Top 500 rows' subtitles start with their genre too).
        JobsStart.waitFor(() -> shownText(decor, new ArrayList<>()).contains("Jazz"));
        exactRow(decor, "Jazz").performClick();
        JobsStart.waitFor(() -> shownText(decor, new ArrayList<>()).contains("Smooth Jazz Cafe"));
        // The genre's fixed directory (genre_-1_12) loads from the directory's genre search into its screen's list.
        assertTrue(requests.toString(), requests.contains("/station/advancedsearch"));
        Fragment genre = find(activity.getSupportFragmentManager(), RadioGenreStationFragment.class).getChildFragmentManager().getFragments().get(0);
        RadioPagingAdapter list = ((Browse3RadioFragment) genre).getResultsController().pagingAdapter;
        assertEquals(2, list.getItemCount());
        assertTrue(list.getItemSafely(0).title + list.getItemSafely(1).title, (list.getItemSafely(0).title + list.getItemSafely(1).title).contains("Smooth Jazz Cafe"));
        assertTrue(shownText(decor, new ArrayList<>()).contains("Smooth Jazz Cafe"));
        // Back leaves the genre's screen (its list stops) for the saved screen's genres.
        activity.getOnBackPressedDispatcher().onBackPressed();
        JobsStart.waitFor(() -> find(activity.getSupportFragmentManager(), RadioGenreStationFragment.class) == null
                && find(activity.getSupportFragmentManager(), RadioSavedFragment.class) != null
                && shownText(decor, new ArrayList<>()).contains("Jazz"));
    }

    @Test
    public void aCategoryChipChangesTheList() throws Exception {
        MainActivity activity = openRadioTab();
        Browse3RadioFragment radio = find(activity.getSupportFragmentManager(), Browse3RadioFragment.class);
        LocalWebServices.find(radio.getView(), "Jazz", false).performClick();
        JobsStart.waitFor(() -> jazzShown(radio) && radio.getState().transientState.categoryCounts.get("radio/global/jazz") != null);
        // The list holds the Jazz source's rows instead of the music source's.
        String first = radio.getResultsController().pagingAdapter.getItemSafely(0).title;
        assertTrue(first, first.contains("Jazz"));
        assertTrue(shownText(radio.getView(), new ArrayList<>()).contains(first));
        // The chips' station counts (what BrowseCategories.getVisibleChips filters by) reach the screen's state.
        assertEquals(1, radio.getState().transientState.categoryCounts.get("radio/global/jazz"));
        // A chip not tapped yet counts the rows its source loads: the directory's two blues stations.
        assertEquals(2, radio.getState().transientState.categoryCounts.get("radio/global/blues"));
    }

    @Test
    public void aCategoryWithNoStationsShowsItsEmptyState() throws Exception {
        MainActivity activity = openRadioTab();
        Browse3RadioFragment radio = find(activity.getSupportFragmentManager(), Browse3RadioFragment.class);
        // No station of the directory has the rock tag: the list is empty and its panel says so.
        LocalWebServices.find(radio.getView(), "Rock", false).performClick();
        JobsStart.waitFor(() -> JobsStart.text(radio.getView()).contains("No global stations in rock"));
        assertEquals(0, radio.getResultsController().pagingAdapter.getItemCount());
        // The load did not fail, so the panel offers no retry (and the source offers no action of its own).
        assertFalse(radio.adapterHolder.hasOnClickListeners());
    }

    @Test
    public void theRadioTabTakesAMarketChosenElsewhereOnReturn() throws Exception {
        MainActivity activity = openRadioTab();
        Browse3RadioFragment radio = find(activity.getSupportFragmentManager(), Browse3RadioFragment.class);
        // Another radio screen's language picker stores the market; the tab takes it when it shows again.
        LocaleUtils.setOverrides(activity, "GB", "en");
        launched.pause().resume();
        assertEquals("GB", radio.getState().selection.country);
        LocaleUtils.loaded = false;
    }

    @Test
    public void aMoodChipRanksTheStationsOfThatMood() throws Exception {
        MainActivity activity = openRadioTab();
        Browse3RadioFragment radio = find(activity.getSupportFragmentManager(), Browse3RadioFragment.class);
        // The music source, picked from the chips, lists its two stations; Calm keeps the ambient one.
        LocalWebServices.find(radio.getView(), "Jazz", false).performClick();
        JobsStart.waitFor(() -> jazzShown(radio));
        LocalWebServices.find(radio.getView(), "Music", false).performClick();
        JobsStart.waitFor(() -> shownText(radio.getView(), new ArrayList<>()).contains("Pop Hits One"));
        assertEquals(2, radio.getResultsController().pagingAdapter.getItemCount());
        LocalWebServices.find(radio.getView(), "Calm", false).performClick();
        JobsStart.waitFor(() -> radio.getResultsController().pagingAdapter.getItemCount() == 1);
        assertEquals(DownloadSource.CALM, radio.getMood());
        assertEquals("Calm Waves", radio.getResultsController().pagingAdapter.getItemSafely(0).title);
        idle();
        List<String> shown = shownText(radio.recyclerView, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Calm Waves") && !shown.contains("Pop Hits One"));
    }

    @Test
    public void aRowMenusFavouriteShowsUnderTheFavouritesChip() throws Exception {
        MainActivity activity = openRadioTab();
        Browse3RadioFragment radio = find(activity.getSupportFragmentManager(), Browse3RadioFragment.class);
        JobsStart.waitFor(() -> shownText(radio.getView(), new ArrayList<>()).contains("Calm Waves"));
        LocalWebServices.row(radio.getView(), "Calm Waves").performLongClick();
        View menu = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        LocalWebServices.find(menu, radio.getString(R.string.radio_action_add_to_favorites), false).performClick();
        idle();
        // The Favourites chip switches the list to the saved stations.
        LocalWebServices.find(radio.getView(), "Favourites", false).performClick();
        JobsStart.waitFor(() -> radio.getState().selection.personalSource == PlaylistSource.FAVORITES
                && shownText(radio.recyclerView, new ArrayList<>()).contains("Calm Waves")
                && !shownText(radio.recyclerView, new ArrayList<>()).contains("Pop Hits One"));
        // The load's reason key is logged: the panel under the list neither shows it nor holds it for later.
        assertFalse((radio.adapterHolder.messageView.getText() + " " + radio.getMessagePresenter().stateHolder.pending).contains("personal-"));
    }

    @Test
    public void aSearchFindsMatchingStationsOnce() {
        // Both stations match by name, and again by tag (fewer than the limit came back): each shows once.
        List<RadioStation> found = new RadioBrowserProvider().queryItemsRange(10, 0, "jazz");
        assertEquals(2, found.size());
        assertEquals("Smooth Jazz Cafe", found.get(0).name);
        assertEquals("Jazz Lounge", found.get(1).name);
        assertEquals(requests.toString(), 2, requests.stream().filter(p -> p.equals("/json/stations/search")).count());
        assertTrue(((RadioStation) new RadioBrowserProvider().queryItemsRange(10, 0, "lounge").get(0)).streamUrl.endsWith("/stream/u2"));
    }

    @Test
    public void theTop500ListsWholeAfterAFetchUnderALimit() throws Exception {
        // The radio tab's cache warm-up fetches the Top 500 under a limit; the Saved screen's list asks for it whole.
        RadioRepository repository = new RadioRepository(RuntimeEnvironment.getApplication());
        java.util.concurrent.CompletableFuture.runAsync(() -> {
            assertEquals(2, repository.getStations("top500", false, 2).size());
            // Both directories' seven stations.
            assertEquals(14, repository.getStations("top500", false, null).size());
        }).get();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp")
    public void typingInTheRadioSearchShowsTheMatchingStation() throws Exception {
        // This class's launch: JobsStart.launch would make the playback services (and their session ids) again.
        MainActivity activity = openRadioTab();
        Browse3RadioFragment radio = JobsStart.fragment(activity.getSupportFragmentManager(), Browse3RadioFragment.class);
        // The Saved tab searches the saved stations (a library snapshot built afresh).
        assertTrue(RadioStationStore.toggleFavorite(station("rb_s1", "Pop Classics")));
        assertTrue(RadioStationStore.toggleFavorite(station("rb_s2", "Talk Daily")));
        AppHelpers.cachedLibrary = null;
        radio.runSearch();
        JobsStart.idle(5);
        // A query no saved station matches: the list says so.
        radio.getSearchBarController().searchField.setText("zq");
        JobsStart.waitFor(() -> JobsStart.text(radio.getView()).contains(radio.getString(R.string.radio_search_no_local_matches_clear)));
        radio.getSearchBarController().searchField.setText("pop");
        JobsStart.waitFor(() -> JobsStart.text(radio.getView()).contains("Pop Classics"));
        assertFalse(JobsStart.text(radio.getView()).contains("Talk Daily"));
        // The Online tab asks the directory's search for the query.
        radio.getSearchBarController().modeBar.remoteView.performClick();
        // (The Saved tab's rows hold Pop Hits One too, from the fetched legacy lists.)
        JobsStart.waitFor(() -> JobsStart.text(radio.getView()).contains("Pop Hits One") && !JobsStart.text(radio.getView()).contains("Pop Classics"));
        assertTrue(requests.toString(), requests.contains("/json/stations/search"));
        // The keyboard's search key runs the query on that tab: the field stays, with the directory's rows.
        radio.getSearchBarController().searchField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        JobsStart.idle(5);
        JobsStart.waitFor(() -> JobsStart.text(radio.getView()).contains("Pop Hits One"));
        assertTrue(radio.isSearchShown());
        // An online query the directory matches with nothing: the list says so.
        radio.getSearchBarController().searchField.setText("zq");
        JobsStart.waitFor(() -> JobsStart.text(radio.getView()).contains(radio.getString(R.string.radio_search_no_remote_matches_clear)));
        // Closing the search: the list holds the browse source's rows again.
        radio.closeSearch();
        JobsStart.waitFor(() -> JobsStart.text(radio.getView()).contains("Pop Hits One")
                && !radio.getResultsController().pagingAdapter.getItemSafely(0).itemId.startsWith("radio/search/"));
    }

    @Test
    public void aFavouriteStaysSavedAfterAReload() throws Exception {
        assertTrue(RadioStationStore.toggleFavorite(station()));
        // A new process: the in-memory favourites are gone, the database keeps them.
        RadioStationStore.favoriteIds.clear();
        RadioStationStore.loaded = false;
        MainActivity activity = openSavedScreen();
        JobsStart.waitFor(() -> shownText(activity.getWindow().getDecorView(), new ArrayList<>()).contains("Jazz One"));
        assertTrue(RadioStationStore.isFavorite("rb_u1"));
        assertFalse(RadioStationStore.toggleFavorite(station()));
    }

    @Test
    public void aStationOnlyAddedToAPlaylistIsNotRecentlyPlayed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Station played = station("rb_r1", "Played One");
        RadioStationStore.toggleFavorite(played);
        RadioPlaylistRepo repo = new RadioPlaylistRepo(app);
        // Played for a moment (the played rows hold it, the stored recent list not yet); another station only added to a
        // playlist (what AddToPlaylistTask stores).
        java.util.concurrent.CompletableFuture.runAsync(() -> {
            repo.recordRecentPlay(1, played.getStationId());
            RadioPlaylistRepo.cacheStations(repo, new ArrayList<>(List.of(station("rb_p1", "Listed One"))));
            repo.appendPlaylistItems(repo.getOrCreatePlaylistId("Road Trip"), List.of("rb_p1"));
        }).join();
        MainActivity activity = openSavedScreen();
        View decor = activity.getWindow().getDecorView();
        JobsStart.waitFor(() -> shownText(decor, new ArrayList<>()).containsAll(List.of("Road Trip", "Recently Played")));
        List<String> shown = shownText(decor, new ArrayList<>());
        int recent = shown.indexOf("Recently Played");
        assertEquals(List.of("Recently Played", "1", "Played One"), shown.subList(recent, recent + 3));
    }

    @Test
    public void aSharedLinkCarriesTheStation() throws Exception {
        MainActivity activity = openSavedScreen();
        Fragment saved = activity.getSupportFragmentManager().getFragments().get(0);
        RadioNowPlayingShareLauncher.share(saved, new RadioNowPlayingSnapshot(station(), "Jazz One", "", null,
                false, true, false, false, 0, 1, null));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.indexOf("https://play.google.com/"));
        SharedRadioTarget target = SharedRadioLinks.parseSharedRadioTarget(Uri.parse(link).getQueryParameter("referrer"));
        assertEquals("rb_u1", target.stationId);
        assertEquals("http://127.0.0.1:9/a", target.streamUrl);
        Uri deepLink = Uri.parse("radioplayer://radio/play?payload=" + target.payload);
        assertEquals("rb_u1", SharedRadioLinks.parsePayload(deepLink.getQueryParameter("payload")).stationId);
    }

    @Test
    public void theLanguageItemAppliesTheChosenCountryAndLanguage() throws Exception {
        MainActivity activity = openRadioTab();
        Browse3RadioFragment radio = find(activity.getSupportFragmentManager(), Browse3RadioFragment.class);
        JobsStart.waitFor(() -> radio.getResultsController().pagingAdapter.getItemCount() > 0);
        int generation = radio.getState().transientState.browseGeneration;
        // The toolbar's Language item lists the country's languages in a dialog.
        shadowOf(activity).clickMenuItem(R.id.action_language);
        JobsStart.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && LocalWebServices.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "English - United Kingdom", false) != null);
        View option = LocalWebServices.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "English - United Kingdom", false);
        ListView list = (ListView) option.getParent();
        list.performItemClick(option, list.getPositionForView(option), 0);
        // The choice closes the dialog, becomes the screen's country and language, and the list loads again.
        JobsStart.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && "GB".equals(radio.getCountry()) && "en".equals(radio.getLanguage()));
        assertTrue(radio.getState().transientState.browseGeneration > generation);
        JobsStart.waitFor(() -> shownText(radio.getView(), new ArrayList<>()).contains("Pop Hits One"));
    }

    /** The list's first row is a Jazz source's station, and it is shown. */
    private static boolean jazzShown(Browse3RadioFragment radio) {
        BrowseItem first = radio.getResultsController().pagingAdapter.getItemSafely(0);
        return first != null && first.title.contains("Jazz") && shownText(radio.getView(), new ArrayList<>()).contains(first.title);
    }

    private static Station station() {
        return station("rb_u1", "Jazz One");
    }

    private static Station station(String id, String name) {
        Station station = new Station();
        station.setStationId(id);
        station.setName(name);
        station.setUriString("http://127.0.0.1:9/a");
        return station;
    }

    /** The launcher start, then the Radio tab. */
    private static MainActivity openRadioTab() throws Exception {
        bindable(LocalPlaybackService.class, MediaSessionService.SERVICE_INTERFACE);
        bindable(RadioPlaybackService.class, null);
        launched = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        MainActivity activity = launched.get();
        idle();
        BottomNavigationView tabs = find(activity.getWindow().getDecorView(), BottomNavigationView.class);
        tabs.setSelectedItemId(tabs.getMenu().getItem(0).getItemId());
        idle();
        return activity;
    }

    /** The Radio tab, then its saved-stations action (the toolbar's favourites item). */
    private static MainActivity openSavedScreen() throws Exception {
        MainActivity activity = openRadioTab();
        RadioFragment radio = find(activity.getSupportFragmentManager(), RadioFragment.class);
        radio.openRadioFavoritesLegacy();
        idle();
        return activity;
    }

    private static void idle() throws InterruptedException {
        // The directory answers on a background thread; its result comes back through the main looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            Object found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null) return type.cast(found);
        }
        return null;
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void bindable(Class<? extends Service> service, String action) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setComponent(new ComponentName(app, service));
        IBinder binder = binders.computeIfAbsent(service, s -> Robolectric.buildService(service, intent).create().get().onBind(intent));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** The list row holding a shown text that is exactly text. */
    private static View exactRow(View view, String text) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = exactRow(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> shownText(View view, List<String> text) {
        if (!view.isShown()) return text;
        if (view instanceof TextView) text.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownText(((ViewGroup) view).getChildAt(i), text);
        }
        return text;
    }
}
