/*
 * Guards and starts the loading of a top-stations list for a RadioGenreFragment. fetchTop500 reads
 * fragment state through the injected ProxyFunction0 providers. It returns early with a debug log
 * if the fragment is not added and resumed, has no top adapter, or already has a fetch under way.
 * Otherwise it raises its busy flags, shows the adapter's footer, publishes an updated UI state
 * and launches Top500Loader on the IO dispatcher. The busy flags are only ever set in this class,
 * so no further fetch starts until other code clears them.
 */
package unnamed;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

public final class Top500Fetcher {
    /**
     * Set together with loadRequested when a fetch starts; either one being true makes fetchTop500
     * refuse to start.
     */
    public boolean fetching;
    public boolean loadRequested;
    /**
     * Cleared only when a fetch started with reset=true gets past the guards.
     */
    public boolean resetPending;
    public boolean initialized;
    /** The top list was found empty while the screen was not resumed: onResume fetches it then. */
    public boolean fetchDeferred;
    public RecyclerView recyclerView;
    public RecyclerView.OnScrollListener scrollListener;
    public final ProxyFunction0 isAddedProvider;
    public final ProxyFunction0 isResumedProvider;
    public final ProxyFunction0 fragmentHolder;
    public final ProxyFunction0 viewCreatedProvider;
    public final ProxyFunction0 fragmentSource;
    public final ProxyFunction0 tabProvider;
    public final ProxyFunction0 leafVisibleProvider;
    public final ProxyFunction0 radioFragmentSource;
    public final ProxyFunction0 adapterProvider;

    public Top500Fetcher(ProxyFunction0 isAddedProvider, ProxyFunction0 isResumedProvider, ProxyFunction0 fragmentHolder, ProxyFunction0 viewCreatedProvider, ProxyFunction0 fragmentSource, ProxyFunction0 tabProvider, ProxyFunction0 leafVisibleProvider, ProxyFunction0 radioFragmentSource, ProxyFunction0 adapterProvider) {
        this.isAddedProvider = isAddedProvider;
        this.isResumedProvider = isResumedProvider;
        this.fragmentHolder = fragmentHolder;
        this.viewCreatedProvider = viewCreatedProvider;
        this.fragmentSource = fragmentSource;
        this.tabProvider = tabProvider;
        this.leafVisibleProvider = leafVisibleProvider;
        this.radioFragmentSource = radioFragmentSource;
        this.adapterProvider = adapterProvider;
    }

    public final void fetchTop500(boolean reset) {
        // The fragments are read straight from the providers' fragment fields rather than by
        // invoking them: one supplies topItems, the other topAdapter.
        RadioGenreFragment radioGenreFragment = this.fragmentSource.fragment;
        RadioGenreFragment radioGenreFragment2 = this.fragmentHolder.fragment;
        // Also skips when the fragment is added and has an adapter but is not resumed, and logs
        // under the same tag.
        if (!((Boolean) this.isAddedProvider.invoke()) || radioGenreFragment2.topAdapter == null || !((Boolean) this.isResumedProvider.invoke())) {
            AppLog.d("RADIO_CONTEXT", "TOP500_FETCH_SKIPPED not_added_or_adapter_null");
            return;
        }
        // A skipped call leaves resetPending untouched, so a reset asked for during a fetch is not
        // recorded here.
        if (this.fetching || this.loadRequested) {
            AppLog.d("RADIO_CONTEXT", "TOP500_FETCH_SKIPPED already_loading reset=" + reset + " currentSize=" + radioGenreFragment.topItems.size());
            return;
        }
        int size = radioGenreFragment.topItems.size();
        Object tab = this.tabProvider.invoke();
        Object leafVisible = this.leafVisibleProvider.invoke();
        AppLog.d("RADIO_CONTEXT", "TOP500_FETCH_START reset=" + reset + " currentSize=" + size + " tab=" + tab + " leafVisible=" + leafVisible);
        // Both flags are raised before anything is launched, so a call that arrives before the
        // loader finishes is refused by the check above.
        this.fetching = true;
        this.loadRequested = true;
        // Only a reset fetch clears resetPending; a plain fetch leaves it as it was.
        if (reset) {
            this.resetPending = false;
        }
        TopStationsAdapter topStationsAdapter = radioGenreFragment2.topAdapter;
        if (topStationsAdapter != null) {
            topStationsAdapter.setFooterVisible(true);
        }
        // The view model comes from a third provider, and its loading flag and UI state are both
        // updated before the IO work starts, so observers see them first.
        RadioGenreViewModel radioGenreViewModel = this.radioFragmentSource.fragment.genreViewModel;
        if (radioGenreViewModel != null) {
            radioGenreViewModel.isLoading = true;
            MutableStateFlow uiState = radioGenreViewModel.uiStateHolder;
            // Publishes a copy of the current FavoritesState built with the positional arguments
            // shown, with the same mask passed to both copy and publish.
            FavoritesState.publish(uiState,
                    FavoritesState.copy((FavoritesState) uiState.getValue(), 0, 0, null, false, null, null, null, null, true, null, null, null,
                    null, null, false, 65279), 65279);
            // The loader receives the reset flag and runs on Dispatchers.IO in the scope that
            // MediaUtils3 gives for the view model.
            CoroutineLauncher.launch(MediaUtils3.scopeOf(radioGenreViewModel), Dispatchers.getIO(), null, new Top500Loader(radioGenreViewModel, reset, null, 0), 2);
        }
    }
}
