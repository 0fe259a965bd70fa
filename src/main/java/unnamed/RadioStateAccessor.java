/*
 * Turns one RadioGenreFragment into many zero-argument callbacks. The $id given at construction
 * picks a branch of invoke, and every branch works on the same fragment. Some branches return a
 * fragment field or computed value at call time, so callers see the current value rather than the
 * one at construction. Others run a fragment step, such as hiding navigation, showing the leaf
 * container, reloading genres or clearing the cached favorites list, and return Unit. Several ids
 * return the same thing: 15 and 17, 16 and 18, 2 and 19, and 11 and 23.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.Unit;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.ArrayList;
import java.util.Objects;

public final class RadioStateAccessor implements ZeroArgAction {
    /**
     * Values 0 to 28 each have their own case; any other value runs updateLeafVisibility.
     */
    public final int $id;
    public final RadioGenreFragment fragment;

    public RadioStateAccessor(RadioGenreFragment radioGenreFragment, int i) {
        this.$id = i;
        this.fragment = radioGenreFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RadioGenreFragment radioGenreFragment = this.fragment;
        switch (this.$id) {
            case 0:
                // Returns a name with id -1 whose label depends on whether the favorites tab is
                // active.
                return new IdentifiedName(-1, radioGenreFragment.isFavoritesTab() ? "Favorites" : "Genres");
            case 1:
                GenreAdapter genreAdapter = radioGenreFragment.genreAdapter;
                if (genreAdapter != null) {
                    // Returns a new list copied from the adapter's genres, so later changes to the
                    // adapter's list do not reach the caller. With no adapter yet, the result is
                    // the shared empty list.
                    return new ArrayList(genreAdapter.genres);
                }
                return EmptyList.INSTANCE;
            case 2:
                return radioGenreFragment.topItems;
            case 3:
                return radioGenreFragment.leafContainer;
            case 4:
                radioGenreFragment.adapterBinder.reset();
                return unit;
            case 5:
                return radioGenreFragment.featuredItems;
            case 6:
                return radioGenreFragment.relatedItems;
            case 7:
                return radioGenreFragment.favoritesItems;
            case 8:
                return radioGenreFragment.genreItems;
            case 9:
                return ((FragmentFunction) radioGenreFragment.emptyStateBinder.binding).invoke();
            case 10:
                BrowseTab genreRowState = radioGenreFragment.genreRowState;
                // Returns the tab enum's name, or null while no tab state is set.
                if (genreRowState != null) {
                    return genreRowState.name();
                }
                return null;
            case 11:
                return radioGenreFragment.leafBinder.isLeafVisible();
            case 12:
                // TabModeUiUpdater's chipHolder: the favourite genre chips' adapter.
                return radioGenreFragment.genreChipAdapter;
            case 13:
                radioGenreFragment.navigationHelper.hide();
                return unit;
            case 14:
                NavigationHelper navigationHelper = radioGenreFragment.navigationHelper;
                // Cancels the pending timer job if one exists, then clears the handle whether or
                // not there was one.
                Job timerHandle = (Job) navigationHelper.timerHandle;
                if (timerHandle != null) {
                    timerHandle.cancel(null);
                }
                navigationHelper.timerHandle = null;
                // Hides the progress view if it exists, then invokes the helper's show callback
                // and then hideCallback, in that order.
                View view = radioGenreFragment.progressView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                ((ProgressHolder) navigationHelper.show).invoke();
                ((ProgressHolder) navigationHelper.hideCallback).invoke();
                return unit;
            case 15:
                return radioGenreFragment.genreAdapter;
            case 16:
                return radioGenreFragment.topAdapter;
            case 17:
                return radioGenreFragment.genreAdapter;
            case 18:
                return radioGenreFragment.topAdapter;
            case 19:
                return radioGenreFragment.topItems;
            case 20:
                ActionGroup mediaHelper2 = radioGenreFragment.leafBinder;
                // The leaf container is read through the binder's getter's fragment, not this
                // fragment. It is made visible when present, and the visibility callback runs
                // whether or not the view existed.
                View view2 = ((ValueGetter) mediaHelper2.leafContainerSource).fragment.leafContainer;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                ((ValueGetter) mediaHelper2.onVisibilityChanged).invoke();
                return unit;
            case 21:
                // TabModeUiUpdater's isTopLoading, read when there is no state: the top list fetch
                // under way, as the empty state's loadingCheck (ValueGetter 14) reads it.
                return radioGenreFragment.tabRowBinder.fetching;
            case 22:
                return radioGenreFragment.currentGenreId();
            case 23:
                return radioGenreFragment.leafBinder.isLeafVisible();
            case 24:
                // The tab-change step of selectTab: a station selection belongs to the list it began in.
                radioGenreFragment.stateBinder.dismissActionMode();
                return unit;
            case 25:
                radioGenreFragment.updateBreadcrumb();
                return unit;
            case 26:
                // With no context the branch does nothing and returns Unit.
                Context context = radioGenreFragment.getContext();
                if (context != null) {
                    SQLiteDatabase sQLiteDatabase = null;
                    try {
                        try {
                            sQLiteDatabase = new MusicDatabaseHelper(Objects.requireNonNull(context.getApplicationContext()),
                                    "radio_station_cache.db", null, 1, 5).getWritableDatabase();
                            // Deletes only the row whose cache_key is favorites; rows under other
                            // cache keys are untouched.
                            sQLiteDatabase.delete("cached_station_lists", "cache_key=?", new String[]{"favorites"});
                        } catch (Exception e) {
                            // Failures are logged and not rethrown. The database is closed on
                            // every path where it was opened; when opening itself failed, there is
                            // nothing to close and the branch returns at once.
                            AppLog.w("RadioStationListCache", "invalidate failed for ".concat("favorites"), e);
                            if (sQLiteDatabase == null) {
                                return unit;
                            }
                        }
                    } catch (Throwable th) {
                        if (sQLiteDatabase != null) {
                            sQLiteDatabase.close();
                        }
                        throw th;
                    }
                    sQLiteDatabase.close();
                }
                return unit;
            case 27:
                radioGenreFragment.adapterBinder.bind();
                return unit;
            case 28:
                radioGenreFragment.loadGenres();
                return unit;
            default:
                radioGenreFragment.updateLeafVisibility();
                return unit;
        }
    }
}
