/*
 * Bundles many RadioGenreFragment callbacks into one action object, where the action code fixed at
 * construction picks what invoke() does to the target fragment. Some codes run a side effect and
 * return Unit. Others answer a Boolean question about the fragment's lists, tabs and adapters, or
 * hand back a view or title held by the fragment. Codes 26 and 27 form a register/unregister pair
 * for shared listener sets, and any code outside 0–28 falls to the default branch.
 */
package unnamed;

import kotlin.Unit;
import android.view.View;

import java.util.concurrent.CopyOnWriteArraySet;
import kotlinx.coroutines.Job;

public final class FragmentAction implements ZeroArgAction {
    public final int action;
    public final RadioGenreFragment target;

    public FragmentAction(RadioGenreFragment radioGenreFragment, int n) {
        this.action = n;
        this.target = radioGenreFragment;
    }

    @Override
    public final Object invoke() {
        int n = action;
        // success stays false unless a case sets it, so the Boolean cases that use it answer false
        // by default.
        boolean success = false;
        Unit unit = Unit.INSTANCE;
        RadioGenreFragment fragment = target;
        boolean bl;
        switch (n) {
            case 0:
                // Codes 0 and 15 do the same thing: refresh the fragment's empty-state display.
                fragment.updateEmptyState();
                return unit;
            case 1:
                // Codes 1, 3–7 and 12 store their answer in bl, which is returned autoboxed after
                // the switch.
                bl = fragment.isAdded();
                break;
            case 2: {
                RadioLibraryAdapter favoritesAdapter = fragment.favoritesAdapter;
                // True only when the favorites adapter exists and holds no items; a missing
                // adapter gives false.
                return favoritesAdapter != null && favoritesAdapter.items.size() == 0 ? true : success;
            }
            case 3:
                bl = fragment.featuredItems.isEmpty();
                break;
            case 4:
                bl = fragment.relatedItems.isEmpty();
                break;
            case 5:
                bl = fragment.favoritesItems.isEmpty();
                break;
            case 6:
                bl = fragment.genreItems.isEmpty();
                break;
            case 7:
                bl = fragment.topItems.isEmpty();
                break;
            case 8:
                // Codes 8 and 9 are true when previousTab is 2 or 0 respectively.
                return fragment.previousTab == 2 ? true : success;
            case 9:
                return fragment.previousTab == 0 ? true : success;
            case 10:
                return fragment.favoritesSectionTitle;
            case 11:
                // Codes 11 and 21 both return the top-stations RecyclerView, while 10 and 20
                // return the favorites and genres section titles.
                return fragment.topRecyclerView;
            case 12:
                bl = fragment.tabRowBinder.fetchDeferred;
                break;
            case 13:
                // True only when the leaf view is hidden and the genre adapter is missing or
                // empty; a visible leaf always gives false.
                if (!fragment.leafBinder.isLeafVisible()) {
                    GenreAdapter genreListAdapter = fragment.genreAdapter;
                    if (genreListAdapter == null || genreListAdapter.genres.size() == 0) {
                        success = true;
                    }
                }
                return success;
            case 14:
                fragment.adapterBinder.attach();
                return unit;
            case 15:
                fragment.updateEmptyState();
                return unit;
            case 16: {
                // The view model is taken from the fragment that uiStateBinder.viewModelSource
                // returns, not directly from the target; nothing happens when it has no view
                // model.
                RadioGenreViewModel genreViewModel = ((RadioGenreFragment) fragment.uiStateBinder.viewModelSource.invoke()).genreViewModel;
                if (genreViewModel != null) {
                    // pendingReset is set before the RadioShelfLoader coroutine is launched on the
                    // view model's scope with mutex.io as its context.
                    genreViewModel.pendingReset = true;
                    CoroutineLauncher.launch(MediaUtils3.scopeOf(genreViewModel), genreViewModel.mutex.io, null,
                            new RadioShelfLoader(3, null, genreViewModel), 2);
                }
                return unit;
            }
            case 17:
                fragment.lifecycleBinder.restoreScroll.invoke();
                return unit;
            case 18:
                fragment.adapterBinder.release();
                return unit;
            case 19:
                fragment.updateSectionTitles();
                return unit;
            case 20:
                return fragment.genresSectionTitle;
            case 21:
                return fragment.topRecyclerView;
            case 22:
                fragment.refreshContent();
                return unit;
            case 23:
                fragment.refreshTabRow();
                return unit;
            case 24:
                fragment.loadGenres();
                return unit;
            case 25: {
                NavigationHelper navigationHelper = fragment.navigationHelper;
                Job timer = (Job) navigationHelper.timerHandle;
                if (timer != null) {
                    // Cancels any running timer job and clears the handle so no stale job is kept,
                    // then hides the progress view if there is one.
                    timer.cancel(null);
                }
                navigationHelper.timerHandle = null;
                View view = fragment.progressView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return unit;
            }
            case 26: {
                // Adds positionedItem, fragmentCallback and fragmentListener to three static
                // listener sets; the two CopyOnWriteArraySet sets ignore a duplicate add. Code 27
                // has to run later to take them out, or the static sets keep referring to this
                // fragment's objects.
                PlaylistWriteListeners.listeners.add(fragment.positionedItem);
                ThemeRefreshListener playerListener = fragment.fragmentCallback;
                CopyOnWriteArraySet playerListeners = ThemeManager.refreshListeners;
                // getClass() throws NullPointerException for a null listener before anything is
                // added to the set.
                playerListener.getClass();
                ThemeManager.refreshListeners.add(playerListener);
                CatalogVisibilityListener favoriteListener = fragment.fragmentListener;
                CopyOnWriteArraySet favoriteListeners = WidgetUpdater.catalogListeners;
                favoriteListener.getClass();
                WidgetUpdater.catalogListeners.add(favoriteListener);
                return unit;
            }
            case 27: {
                // Removes the same three objects that code 26 added; removing one from the
                // CopyOnWriteArraySet sets when it was never added has no effect.
                PlaylistWriteListeners.listeners.remove(fragment.positionedItem);
                ThemeRefreshListener playerListener = fragment.fragmentCallback;
                CopyOnWriteArraySet playerListeners = ThemeManager.refreshListeners;
                playerListener.getClass();
                ThemeManager.refreshListeners.remove(playerListener);
                CatalogVisibilityListener favoriteListener = fragment.fragmentListener;
                CopyOnWriteArraySet favoriteListeners = WidgetUpdater.catalogListeners;
                favoriteListener.getClass();
                WidgetUpdater.catalogListeners.remove(favoriteListener);
                return unit;
            }
            case 28:
                fragment.stateBinder.restore();
                return unit;
            default: {
                // Any other code refreshes the top adapter's playback state when the adapter
                // exists.
                TopStationsAdapter musicArtistGridAdapter = fragment.topAdapter;
                if (musicArtistGridAdapter != null) {
                    musicArtistGridAdapter.refreshPlaybackState();
                }
                return unit;
            }
        }
        return bl;
    }
}
