package unnamed;

import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The genre screen's navigation into a genre: it logs each step and opens a genre's station list
 * as the leaf in genreContentContainer.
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
     * Opens the station list of genre genreId under parentId as the leaf, on the child back stack so
     * that back returns to the genre list, and hides the list behind it.
     */
    public final void navigate(int genreId, int parentId, String name, String parentName) {
        if (!fragment.isAdded() || fragment.getChildFragmentManager().isStateSaved()) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt("genre_id", genreId);
        args.putInt("parent_genre_id", parentId);
        args.putString("title", name);
        args.putString("parent_title", parentName);
        RadioGenreStationFragment leaf = new RadioGenreStationFragment();
        leaf.setArguments(args);
        fragment.getChildFragmentManager().beginTransaction()
                .replace(R.id.genreContentContainer, leaf)
                .addToBackStack("genre_" + genreId)
                .commit();
        fragment.getChildFragmentManager().executePendingTransactions();
        // The leaf shows over the list (IntProvider 18).
        new IntProvider(fragment, 18).invoke();
    }
}
