package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BaseController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioStackDestination;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

/**
 * The genre screen's navigation into a genre: it logs each step and opens a genre's station list
 * as a screen of its own.
 */
public final class FavoriteNavigator {
    public final int kind;
    public final RadioGenreFragment fragment;

    public FavoriteNavigator(int kind, RadioGenreFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /** Logs a navigation step: the level, the genre id (-1 for none), the action and the genre's name. */
    public final void logEvent(Integer level, Integer genreId, String action, String name) {
        AppLog.d("RADIO_CONTEXT", "GENRE_NAV level=" + level + " genreId=" + genreId + " action=" + action + " name=" + name);
    }

    /**
     * Opens the station list of genre genreId under parentId as a screen on the navigation stack,
     * so that back (RadioGenreStationFragment.consumeBackPress) returns to the genre list.
     */
    public final void navigate(int genreId, int parentId, String name, String parentName) {
        if (!fragment.isAdded() || fragment.getChildFragmentManager().isStateSaved()) {
            return;
        }
        BaseController.findNavigationController(fragment)
                .pushDestination(RadioStackDestination.Companion.genreStations(genreId, parentId, name, parentName));
    }
}
