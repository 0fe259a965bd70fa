/*
 * Shows and hides the sections of a radio browsing screen by a tab index (0 genres, 1 favorites, 2
 * top list), and starts loading when the shown section has no data. The constructor only stores
 * injected accessors. Every view and list is reached through the RadioGenreFragment each holder
 * exposes, so those fragments are the shared state. applyTabModeUiState does nothing unless
 * tabModeEnabled yields true. Otherwise it sets each section's visibility and hands the chip row
 * to updateRecyclerVisibility. It may then trigger a genre refresh or a top-list fetch, rebind the
 * top adapter from its item list, log, and fire four callbacks in a fixed order.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Collection;

public final class TabModeUiUpdater {

    /**
     * Holders are read at call time, not at construction, so each pass sees the fragments' current
     * fields.
     */
    public final FragmentPropertyGetter tabModeEnabled;
    public final RadioStateAccessor isLeafVisible;
    public final BooleanProvider loadState;
    public final BooleanProvider tabState;
    public final RadioStateAccessor selectedPosition;
    public final RadioFragmentAction cacheFirstEnabled;
    public final ViewAction genresHolder;
    public final ViewAction genreFragmentHolder;
    public final ViewAction favoritesBreadcrumbHolder;
    public final ActionGetter genresContainerHolder;
    public final ActionGetter favoritesContainerHolder;
    public final ActionGetter breadcrumbTitleHolder;
    public final ProxyFunction0 favoritesTitleHolder;
    public final ProxyFunction0 favoritesRecyclerHolder;
    public final ProxyFunction0 fabHolder;

    public final RadioFragmentAction secondaryAction;

    public final RadioStateAccessor genreAdapterHolder;
    public final RadioStateAccessor chipHolder;
    public final RadioFragmentAction2 initialTab;
    public final FragmentAction genresTitleHolder;
    public final RadioStateAccessor top500Holder;
    public final FragmentAction topHolder;
    public final RadioStateAccessor top500Adapter;
    public final RadioStateAccessor isTopLoading;
    public final RadioCallback callback;
    public final RadioStateAccessor auxiliaryAccessor;
    public final ValueGetter onGenresShown;
    public final LambdaBinding setTop500Fetching;
    public final LambdaBinding setDeferredFetch;
    public final ValueGetter onDeferredFetch;
    public final RadioStateAccessor refreshTop500;
    public final ValueGetter onRenderStart;
    public final ValueGetter onRenderEnd;
    public final ValueGetter onTabSettled;
    public final ValueGetter onTabRendered;
    public final RadioStateAccessor refreshRecycler;

    /**
     * No argument is checked for null; a null one used by the methods below fails only when that
     * method first dereferences it.
     */
    public TabModeUiUpdater(
            FragmentPropertyGetter tabModeEnabled,
            RadioFragmentAction cacheFirstEnabled,
            RadioFragmentAction secondaryAction,
            BooleanProvider loadState,
            RadioCallback callback,
            BooleanProvider tabState,
            RadioFragmentAction2 initialTab,
            ViewAction genresHolder,
            ViewAction genreFragmentHolder,
            ViewAction favoritesBreadcrumbHolder,
            FragmentAction topHolder,
            FragmentAction genresTitleHolder,
            ActionGetter genresContainerHolder,
            ActionGetter favoritesContainerHolder,
            ActionGetter breadcrumbTitleHolder,
            ProxyFunction0 favoritesTitleHolder,
            ProxyFunction0 favoritesRecyclerHolder,
            ProxyFunction0 fabHolder,
            RadioStateAccessor refreshRecycler,
            RadioStateAccessor chipHolder,
            RadioStateAccessor genreAdapterHolder,
            RadioStateAccessor top500Adapter,
            RadioStateAccessor top500Holder,
            RadioStateAccessor isTopLoading,
            RadioStateAccessor selectedPosition,
            RadioStateAccessor isLeafVisible,
            FragmentFunction firstBinding,
            RadioStateAccessor auxiliaryAccessor,
            RadioStateAccessor firstSpareAccessor,
            RadioStateAccessor secondSpareAccessor,
            RadioStateAccessor refreshTop500,
            LambdaBinding setTop500Fetching,
            LambdaBinding setDeferredFetch,
            ValueGetter onDeferredFetch,
            ValueGetter onGenresShown,
            FragmentFunction secondBinding,
            ValueGetter onRenderStart,
            ValueGetter onRenderEnd,
            ValueGetter onTabSettled,
            ValueGetter onTabRendered
    ) {
        this.tabModeEnabled = tabModeEnabled;
        this.cacheFirstEnabled = cacheFirstEnabled;
        this.secondaryAction = secondaryAction;
        this.loadState = loadState;
        this.callback = callback;
        this.tabState = tabState;
        this.initialTab = initialTab;
        this.genresHolder = genresHolder;
        this.genreFragmentHolder = genreFragmentHolder;
        this.favoritesBreadcrumbHolder = favoritesBreadcrumbHolder;
        this.topHolder = topHolder;
        this.genresTitleHolder = genresTitleHolder;
        this.genresContainerHolder = genresContainerHolder;
        this.favoritesContainerHolder = favoritesContainerHolder;
        this.breadcrumbTitleHolder = breadcrumbTitleHolder;
        this.favoritesTitleHolder = favoritesTitleHolder;
        this.favoritesRecyclerHolder = favoritesRecyclerHolder;
        this.fabHolder = fabHolder;
        this.refreshRecycler = refreshRecycler;
        this.chipHolder = chipHolder;
        this.genreAdapterHolder = genreAdapterHolder;
        this.top500Adapter = top500Adapter;
        this.top500Holder = top500Holder;
        this.isTopLoading = isTopLoading;
        this.selectedPosition = selectedPosition;
        this.isLeafVisible = isLeafVisible;
        this.auxiliaryAccessor = auxiliaryAccessor;
        this.refreshTop500 = refreshTop500;
        this.setTop500Fetching = setTop500Fetching;
        this.setDeferredFetch = setDeferredFetch;
        this.onDeferredFetch = onDeferredFetch;
        this.onGenresShown = onGenresShown;
        this.onRenderStart = onRenderStart;
        this.onRenderEnd = onRenderEnd;
        this.onTabSettled = onTabSettled;
        this.onTabRendered = onTabRendered;
    }

    /**
     * Needs the holders' fragments and the bottom fragment's topItems list to be set already,
     * since they are dereferenced without null checks; views inside those fragments may still be
     * null.
     */
    public final void applyTabModeUiState() {
        RadioGenreFragment genreFragment = genresHolder.fragment;
        RadioGenreFragment geFragment = genreFragmentHolder.fragment;
        RadioGenreFragment topFragment = topHolder.target;
        RadioGenreFragment favFragment = top500Adapter.fragment;
        RadioGenreFragment bottomFragment = top500Holder.fragment;
        // The cast unboxes, so tabModeEnabled must return a non-null Boolean; false leaves every
        // view as it was.
        if (!(Boolean) tabModeEnabled.invoke()) return;

        // state may be null, and each later use of it is guarded. An index outside 0..2 sets all
        // three flags false: for tab 3 every section, title and list below is hidden and neither
        // loading branch runs.
        FavoritesState state = (FavoritesState) tabState.invoke();
        int tab = ((Number) initialTab.invoke(state)).intValue();

        boolean showGenres = tab == 0;
        boolean showFavorites = tab == 1;
        boolean showTop500 = tab == 2;
        boolean isLeafVisible = (Boolean) this.isLeafVisible.invoke();
        // Favorites with the leaf view up keeps the top section title and both containers visible
        // but hides the favorites recycler. Example: tab 1 with the leaf visible gives
        // showRecycler true and favoritesRecyclerView GONE.
        boolean showRecycler = showFavorites && isLeafVisible;
        // Prefers the state's topLoading flag and asks isTopLoading only when there is no state.
        boolean topLoading = state != null
                ? state.topLoading
                : (Boolean) this.isTopLoading.invoke();
        // topItems is both logged here and used below as the top list's source data, so it must be
        // non-null.
        int topCount = bottomFragment.topItems.size();

        AppLog.d(
                "RADIO_CONTEXT",
                "APPLY_TAB_MODE_UI_STATE initialTab=" + tab
                        + " genres=" + showGenres
                        + " favorites=" + showFavorites
                        + " top500=" + showTop500
                        + " topStationsSize=" + topCount
                        + " topLoading=" + topLoading
                        + " leafVisible=" + this.isLeafVisible.invoke()
        );

        // The top section title serves the top tab and the favorites-with-leaf case; the two
        // containers serve genres and that same case. Since !Boolean.FALSE is always true, the
        // breadcrumb follows showGenres alone. The genres and favorites section titles are hidden
        // on every pass.
        setViewVisible(favoritesBreadcrumbHolder.fragment.topSectionTitle, showTop500 || showRecycler);
        setViewVisible(topFragment.topRecyclerView, showTop500);
        setViewVisible(genresTitleHolder.target.genresSectionTitle, false);
        setViewVisible(genresContainerHolder.fragment.genresSectionContainer, showGenres || showRecycler);
        setViewVisible(favoritesContainerHolder.fragment.favoritesSectionContainer, showGenres || showRecycler);
        setViewVisible(breadcrumbTitleHolder.fragment.breadcrumbTitleView, showGenres && !Boolean.FALSE);
        setViewVisible(favoritesTitleHolder.fragment.favoritesSectionTitle, false);
        setViewVisible(favoritesRecyclerHolder.fragment.favoritesRecyclerView, showFavorites && !isLeafVisible);
        // The scroll-to-top button is hidden on every pass past the guard, whatever the tab; the
        // null check covers an unbound button.
        FloatingActionButton fab = fabHolder.fragment.scrollTopButton;
        if (fab != null) {
            fab.setVisibility(View.GONE);
        }

        // The chip row follows its own rule from loadState, chip count and leaf visibility rather
        // than the tab flags.
        updateRecyclerVisibility();

        // Both dividers around the genres block are always hidden; with no rootView the lookup is
        // skipped and setViewVisible receives null, which it ignores.
        setViewVisible(
                geFragment.rootView != null
                        ? geFragment.rootView.findViewById(R.id.divider_before_genres)
                        : null,
                false
        );
        setViewVisible(
                geFragment.rootView != null
                        ? geFragment.rootView.findViewById(R.id.divider_after_genres)
                        : null,
                false
        );

        // Genres tab: decides whether genre data needs reloading, then reports the tab as shown
        // whether or not a refresh was requested.
        if (showGenres) {
            GenreAdapter adapter = genreAdapterHolder.fragment.genreAdapter;
            // A null adapter counts as having no genres.
            boolean hasGenres = adapter != null && adapter != null && (int) adapter.genres.size() > 0;
            boolean hasFavorites = state != null && !((Collection<?>) state.favoriteGenres).isEmpty();
            boolean isRefreshing = state != null && state.genresLoading;
            // Position -1 with no favorite genres counts as an initial load; any other position
            // with an empty genre adapter asks for a refresh. Example: position -1 and state null
            // give hasFavorites false and isInitialLoad true. With the leaf hidden and no genre
            // load running, refreshTop500 is invoked. Position 4 with 12 genres sets neither flag,
            // so nothing is requested.
            boolean isInitialLoad = ((Number) selectedPosition.invoke()).intValue()
                    == -1 && !hasFavorites && !(boolean) Boolean.FALSE;
            boolean shouldRefreshGenres = ((Number) selectedPosition.invoke())
                    .intValue() != -1 && !hasGenres;
            // No refresh is requested while the leaf is visible or while genresLoading is set.
            if (!(Boolean) this.isLeafVisible.invoke() && !isRefreshing && (isInitialLoad || shouldRefreshGenres)) {
                refreshTop500.invoke();
            }
            onGenresShown.invoke();
        }

        // Top tab with an empty list. With cache-first on, both fetch flags are cleared and the
        // view model is marked not ready. With it off, the deferred flag is set and the view model
        // is marked ready. onDeferredFetch runs in either case, and a null genreViewModel only
        // skips setReady.
        if (showTop500 && bottomFragment.topItems.isEmpty()) {
            boolean useCache = (Boolean) cacheFirstEnabled.invoke();
            if (useCache) {
                AppLog.d("RADIO_CONTEXT", "TOP500_UI_EMPTY -> triggering cache-first fetch");
                setTop500Fetching.invoke(false);
                setDeferredFetch.invoke(false);
                if (genreFragment.genreViewModel != null) {
                    genreFragment.genreViewModel.setReady(false);
                }
            } else {
                setDeferredFetch.invoke(true);
                if (genreFragment.genreViewModel != null) {
                    genreFragment.genreViewModel.setReady(true);
                }
                AppLog.d("RADIO_CONTEXT", "TOP500_UI_EMPTY -> deferred fetch until resume");
            }
            onDeferredFetch.invoke();
        } else if (showTop500
                && favFragment.topAdapter != null && !bottomFragment.topItems.isEmpty()
                && favFragment.topAdapter != null
                && favFragment.topAdapter.getItemCount() == 0) {
            // The list holds data but the adapter shows none, so the adapter is refilled from
            // topItems and the footer is shown only while topLoading. Example: 500 items, adapter
            // count 0 and loading false give 500 stations with no footer. An adapter that already
            // has items is left untouched.
            if (favFragment.topAdapter != null) {
                favFragment.topAdapter.replaceStations(bottomFragment.topItems);
            }
            if (favFragment.topAdapter != null) {
                favFragment.topAdapter.setFooterVisible(topLoading);
            }
            AppLog.d(
                    "RADIO_CONTEXT",
                    "TOP500_ADAPTER_REBOUND_FROM_CACHE size="
                            + bottomFragment.topItems.size()
                            + " loading=" + topLoading
                            + " adapterCount=" + (
                            favFragment.topAdapter != null
                                    ? favFragment.topAdapter.getItemCount()
                                    : null
                    )
            );
        }

        // Diagnostic snapshot only: -1 marks a missing recycler for alpha or a missing adapter for
        // the count, and no view is changed here.
        View recycler = topFragment.topRecyclerView;
        boolean recyclerVisible = recycler != null
                && recycler.getVisibility() == View.VISIBLE;
        float recyclerAlpha = recycler != null ? recycler.getAlpha() : -1f;
        int dataSize = (int) bottomFragment.topItems.size();
        AppLog.d(
                "RADIO_CONTEXT",
                "TOP500_UI_RENDER tab=" + tab
                        + " recyclerVisible=" + recyclerVisible
                        + " recyclerAlpha=" + recyclerAlpha
                        + " dataSize=" + dataSize
                        + " adapterCount=" + (favFragment.topAdapter != null ? favFragment.topAdapter.getItemCount() : -1)
                        + " loading=" + topLoading
        );

        // These four hooks run in this order on every pass past the guard, after all visibility
        // and data changes.
        onRenderStart.invoke();
        onRenderEnd.invoke();
        onTabSettled.invoke();
        onTabRendered.invoke();
    }

    /**
     * Shows the chip row only when loadState returns 0, the chip adapter holds at least one genre
     * and the leaf view is hidden; !Boolean.FALSE adds nothing. Example: state 0 with 5 chips and
     * the leaf hidden gives VISIBLE; state 1 or a null adapter gives GONE. Returns without change
     * if the chip RecyclerView is not bound.
     */
    public final void updateRecyclerVisibility() {
        RadioGenreFragment page = refreshRecycler.fragment;

        RecyclerView leaf = page.chipRecyclerView;
        if (leaf == null) return;

        GenreChipAdapter adapter = chipHolder.fragment.genreChipAdapter;
        int itemCount = adapter != null ? (int) adapter.genres.size() : 0;

        boolean canShow = ((Number) loadState.invoke()).intValue() == 0
                && itemCount > 0
                && !(Boolean) isLeafVisible.invoke()
                && !(boolean) Boolean.FALSE;

        setViewVisible(leaf, canShow);
    }

    /**
     * Null views are ignored, so callers can pass optional lookups directly. false maps to GONE
     * rather than INVISIBLE, so a hidden section gives up its layout space.
     */
    public static void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
