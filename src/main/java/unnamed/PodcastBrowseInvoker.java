/*
 * A single zero-argument action whose invoke switches on the kind fixed at construction, with
 * every case working on the same fragment. Some kinds return fragment state, some trigger UI side
 * effects and return Unit, and some resolve a view model through a ViewModelProvider keyed by the
 * class's qualified name. Kinds 17 and 26 build larger handler objects from method references plus
 * further invokers of this class, so one fragment is shared by all of them. Any kind without a
 * case, including negative values or values above 28, runs the default branch, which resolves
 * BrowseViewModel2.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;
import kotlin.Unit;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

// Runs one of the podcast browse fragment's deferred actions, chosen by kind.
public final class PodcastBrowseInvoker implements ZeroArgAction {
    /**
     * Chooses the switch branch in invoke; only 0 to 28 have their own cases.
     */
    public final int kind;
    public final PodcastBrowseFragment fragment;

    public PodcastBrowseInvoker(PodcastBrowseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // flag is read only by kinds 12 and 22; viewModel stays null on the branches that call
        // CoroutineErrors.fail.
        boolean flag = true;
        ViewModel viewModel = null;
        Unit unit = Unit.INSTANCE;
        PodcastBrowseFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Kinds 0, 11 and 18 return the same browse state; kinds 2, 7, 20 and 21 all
                // report isAdded.
                return fragment.getBrowseState();
            case 1: {
                String country = fragment.getCountry();
                String language = fragment.getLanguage2();
                // The pair holds country first and language second.
                return new kotlin.Pair(country, language);
            }
            case 2:
                return Boolean.valueOf(fragment.isAdded());
            case 3:
                fragment.getPlayerController().resetSearch();
                return unit;
            case 4:
                // Same call as kind 15.
                EmptyMessageResolver.resetSourceToDefault(fragment.getGridController(), null, 3);
                return unit;
            case 5: {
                GridSpanController controller = fragment.getListHolder();
                Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                // These getClass calls throw NullPointerException on a null controller or
                // lifecycle before any adapter is touched.
                controller.getClass();
                lifecycle.getClass();
                GridAdapter gridAdapter = controller.horizontalAdapter;
                if (gridAdapter != null) {
                    // Clears the horizontal grid adapter by dropping its item count to zero; this
                    // is the same step as kind 16.
                    gridAdapter.setItemCount(0);
                }
                RadioPagingAdapter pagingAdapter = controller.horizontalEvenSpanAdapter;
                if (pagingAdapter != null) {
                    // Submits an empty page set to the search results list (the search ended; the
                    // browse list stays), launched in the view lifecycle's scope.
                    Object cachedPages = ImageLoaderConfig.sCachedPages;
                    List emptyList = EmptyList.INSTANCE;
                    StaticListEvent collector = new StaticListEvent(emptyList);
                    kotlinx.coroutines.flow.Flow channelSpec = kotlinx.coroutines.flow.FlowKt.flowOf(collector);
                    ConfigHelper config = ImageLoaderConfig.sCachedLists;
                    PagingScope scope = PagingScope.INSTANCE;
                    ObjectPool pool = ImageLoaderConfig.sCachedPages;
                    ImageLoaderConfig loader = new ImageLoaderConfig(channelSpec, pool, config, scope);
                    PrefetchPager pager = pagingAdapter.pagingCore;
                    pager.getClass();
                    // incrementAndGet gives each submit a number above all earlier ones, for
                    // example counter 4 becomes request 5, and PrefetchJob carries that id with
                    // the new loader.
                    int requestId = ((AtomicInteger) pager.requestCounter).incrementAndGet();
                    // The job is launched in the scope obtained from the view lifecycle, so it is
                    // tied to the fragment's view rather than to the fragment itself.
                    CoroutineLauncher.launch(StationUtils.getOrCreateScope(lifecycle), null, null,
                            new PrefetchJob(pager, requestId, loader, null), 3);
                }
                return unit;
            }
            case 6:
                // Same as kind 13.
                fragment.getListHolder().scrollToTop(false);
                return unit;
            case 7:
                return Boolean.valueOf(fragment.isAdded());
            case 8:
                return fragment.getParentFragment();
            case 9: {
                StoreOwner owner = PlaybackHelpers.getInstance(fragment.getApplication());
                androidx.lifecycle.ViewModelStore viewModelStore = fragment.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = fragment.getDefaultViewModelCreationExtras();
                viewModelStore.getClass();
                creationExtras.getClass();
                // The provider combines the fragment's store, the application-level owner as
                // factory and the default creation extras.
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, owner, creationExtras);
                KClass kClass = Reflection.getOrCreateKotlinClass(BrowseViewModel.class);
                String name = kClass.getQualifiedName();
                if (name != null) {
                    // The key is the DefaultKey prefix plus the qualified name, so repeated calls
                    // against the same store return the same BrowseViewModel instance.
                    viewModel = (BrowseViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), kClass);
                } else {
                    // getQualifiedName is null for local and anonymous classes, which cannot serve
                    // as ViewModel keys.
                    CoroutineErrors.fail("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            case 10: {
                List list = fragment.requireActivity().getSupportFragmentManager().getFragments();
                list.getClass();
                return list;
            }
            case 11:
                return fragment.getBrowseState();
            case 12: {
                BrowseViewModel2 viewModel12 = fragment.getBrowseViewModel();
                // When the state is not active, the flow is left untouched and false is returned.
                if (!viewModel12.getState().active) {
                    flag = false;
                } else {
                    StateStore holder = viewModel12.stateStore;
                    holder.getClass();
                    MutableStateFlow stateFlow = (MutableStateFlow) holder.flow;
                    Object previous;
                    SearchViewState state;
                    SearchUiState next;
                    // Compare-and-set loop: read the current value, build the next one and retry
                    // if another writer changed the flow between the read and the write.
                    do {
                        Object value;
                        previous = value = stateFlow.getValue();
                        state = (SearchViewState) value;
                        state.getClass();
                        // The mask keeps every field of the UI state except the fifth, which becomes false.
                        next = SearchUiState.copy(state.searchState, null, null, null, false, false, null, 0L, 0L, null, null, 0L, 0L, null,
                                8175);
                    } while (!stateFlow.compareAndSet(previous, StateReducers.reduceStationState(state, new StateUpdateLambda(next))));
                }
                // true only when the state was active and the update was committed.
                return Boolean.valueOf(flag);
            }
            case 13:
                fragment.getListHolder().scrollToTop(false);
                return unit;
            case 14:
                // The planner's second argument: a source selection is still waiting for its load.
                return Boolean.valueOf(fragment.getBrowseViewModel().isPending());
            case 15:
                EmptyMessageResolver.resetSourceToDefault(fragment.getGridController(), null, 3);
                return unit;
            case 16: {
                GridAdapter adapter = fragment.getListHolder().horizontalAdapter;
                // A null adapter means there is nothing to clear.
                if (adapter != null) {
                    adapter.setItemCount(0);
                }
                return unit;
            }
            case 17: {
                PodcastBrowseFragment fragment1 = this.fragment;
                BrowseViewModel2 viewModel17 = fragment1.getBrowseViewModel();
                // Wraps the view model's pagesUpdatedDecision as a two-argument reference, so
                // PagesUpdatedHandler can ask it for a decision.
                BinaryFunctionReference pagesUpdated = new BinaryFunctionReference(2, viewModel17, BrowseViewModel2.class, "pagesUpdatedDecision",
                        "pagesUpdatedDecision(IZ)Lcom/privelor/jukebox/browse3/podcast/PodcastPagesUpdatedDecision;",
                        0, 9);
                EmptyMessageResolver resolver = fragment1.getGridController();
                ReferenceInvoker hideLoading = new ReferenceInvoker(0, resolver, EmptyMessageResolver.class, "hideLoading", "hideLoading()V", 0, 26);
                EmptyMessageResolver resolver1 = fragment1.getGridController();
                CatalogSource hideStatePanel = new CatalogSource(0, resolver1, EmptyMessageResolver.class, "hideStatePanel", "hideStatePanel()V", 0, 1);
                EmptyMessageResolver resolver2 = fragment1.getGridController();
                PodcastBrowseFunction personalEmptyState = new PodcastBrowseFunction(1, resolver2, EmptyMessageResolver.class, "showPersonalEmptyState",
                        "showPersonalEmptyState(Lcom/privelor/jukebox/browse3/podcast/PodcastPersonalSource;)V", 0,
                        18);
                PodcastBrowseFunction prewarm = new PodcastBrowseFunction(1, fragment1, PodcastBrowseFragment.class, "maybePrewarmTopPodcastShows",
                        "maybePrewarmTopPodcastShows(Lcom/privelor/jukebox/browse3/ui/Browse3RadioPagingAdapter;)V",
                        0, 19);
                // Invokers for kinds 12 to 16 are handed over unevaluated: ending the active
                // search state, scrolling to top, checking a pending source, resetting the source
                // and clearing the horizontal adapter.
                PodcastBrowseInvoker invoker12 = new PodcastBrowseInvoker(fragment1, 12);
                PodcastBrowseInvoker invoker13 = new PodcastBrowseInvoker(fragment1, 13);
                PodcastBrowseInvoker invoker14 = new PodcastBrowseInvoker(fragment1, 14);
                PodcastBrowseInvoker invoker15 = new PodcastBrowseInvoker(fragment1, 15);
                PodcastBrowseInvoker invoker16 = new PodcastBrowseInvoker(fragment1, 16);
                PodcastSourceHandler sourceHandler2 = new PodcastSourceHandler(fragment1, 2);
                PodcastSourceHandler sourceHandler3 = new PodcastSourceHandler(fragment1, 3);
                // The constructor is positional, so the argument order must match
                // PagesUpdatedHandler's parameters exactly.
                return new PagesUpdatedHandler(invoker12, invoker13, pagesUpdated, invoker14, invoker15, invoker16, hideLoading, sourceHandler2, hideStatePanel, personalEmptyState, prewarm, sourceHandler3);
            }
            case 18:
                return fragment.getBrowseState();
            case 19:
                return fragment.getPlayerController().currentSource();
            case 20:
                return Boolean.valueOf(fragment.isAdded());
            case 21:
                return Boolean.valueOf(fragment.isAdded());
            case 22:
                // true when the fragment has a view, false when getView returns null.
                return Boolean.valueOf(fragment.getView() == null ? false : flag);
            case 23:
                // The browse list's layout.
                return fragment.getBrowseState().record.viewMode;
            case 24:
                return Boolean.valueOf(fragment.getHeaderHolder().isSearchOpen());
            case 25:
                // Invalidates the toolbar holder so it refreshes; returns Unit.
                fragment.getToolbarHolder().invalidate();
                return unit;
            case 26: {
                PodcastBrowseFragment fragment1 = this.fragment;
                BrowseViewModel browseModel = fragment1.getCatalogRepository();
                BrowseViewModel2 viewModel26 = fragment1.getBrowseViewModel();
                PodcastSearchController searchController = fragment1.getMenuHolder();
                // Each one-argument reference binds a fragment method, so the controller can call
                // back into this fragment without holding a direct reference to its methods.
                PodcastBrowseFunction filteredBuilder = new PodcastBrowseFunction(1, fragment1, PodcastBrowseFragment.class, "buildFilteredPagingData",
                        "buildFilteredPagingData(Lcom/privelor/jukebox/browse3/podcast/PodcastPagingState;)Landroidx/paging/PagingData;",
                        0, 12);
                PodcastBrowseFunction initialHandler = new PodcastBrowseFunction(1, fragment1, PodcastBrowseFragment.class, "handleInitialBrowseResult",
                        "handleInitialBrowseResult(Lcom/privelor/jukebox/browse3/podcast/PodcastInitialBrowseResult;)V",
                        0, 13);
                PodcastSourceHandler sourceHandler4 = new PodcastSourceHandler(fragment1, 4);
                PodcastBrowseFunction sourceResultHandler = new PodcastBrowseFunction(1, fragment1, PodcastBrowseFragment.class, "handleSourceResult",
                        "handleSourceResult(Lcom/privelor/jukebox/browse3/podcast/PodcastBrowseSourceResult;)V", 0,
                        14);
                PodcastBrowseFunction effectHandler = new PodcastBrowseFunction(1, fragment1, PodcastBrowseFragment.class, "handleEffect",
                        "handleEffect(Lcom/privelor/jukebox/browse3/podcast/PodcastBrowseUiEffect;)V", 0, 15);
                PodcastBrowseFunction refreshHandler = new PodcastBrowseFunction(1, fragment1, PodcastBrowseFragment.class, "handleEpisodeCountRefreshRequest",
                        "handleEpisodeCountRefreshRequest(Lcom/privelor/jukebox/browse3/podcast/PodcastEpisodeCountRefreshRequest;)V",
                        0, 16);
                EmptyMessageResolver resolver = fragment1.getGridController();
                BinaryFunctionReference loadStateBinder = new BinaryFunctionReference(2, resolver, EmptyMessageResolver.class, "bindLoadState", "bindLoadState(Landroidx/paging/LoadState;I)V",
                        0, 8);
                // The pages handler is read from the fragment's preferenceCache and cast, then
                // wrapped as a one-argument reference to its handlePagesUpdated.
                PagesUpdatedHandler pagesHandler = (PagesUpdatedHandler) fragment1.preferenceCache.getValue();
                PodcastBrowseFunction pagesUpdatedHandler = new PodcastBrowseFunction(1, pagesHandler, PagesUpdatedHandler.class, "handlePagesUpdated",
                        "handlePagesUpdated(Lcom/privelor/jukebox/browse3/ui/Browse3RadioPagingAdapter;)V", 0, 17);
                // Groups the fragment callbacks, the load-state binder and the pages handler into
                // one object for the controller.
                PodcastBrowseCallbacks callbacks = new PodcastBrowseCallbacks(initialHandler, sourceHandler4, sourceResultHandler, effectHandler, refreshHandler, loadStateBinder, pagesUpdatedHandler);
                return new PodcastBrowseController(browseModel, viewModel26, searchController, filteredBuilder, callbacks);
            }
            case 27:
                // Refreshes the result count shown by the menu holder.
                fragment.getMenuHolder().updateResultCount();
                return unit;
            case 28: {
                StoreOwner owner = PlaybackHelpers.getInstance(fragment.getApplication());
                androidx.lifecycle.ViewModelStore viewModelStore = fragment.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = fragment.getDefaultViewModelCreationExtras();
                viewModelStore.getClass();
                creationExtras.getClass();
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, owner, creationExtras);
                // Same lookup as kind 9, keyed by PodcastSettings instead.
                KClass kClass = Reflection.getOrCreateKotlinClass(PodcastSettings.class);
                String name = kClass.getQualifiedName();
                if (name != null) {
                    viewModel = (PodcastSettings) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), kClass);
                } else {
                    CoroutineErrors.fail("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            default: {
                StoreOwner owner = PlaybackHelpers.getInstance(fragment.getApplication());
                androidx.lifecycle.ViewModelStore viewModelStore = fragment.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = fragment.getDefaultViewModelCreationExtras();
                viewModelStore.getClass();
                creationExtras.getClass();
                ViewModelProvider provider = new ViewModelProvider(viewModelStore, owner, creationExtras);
                // Same lookup as kind 9, keyed by BrowseViewModel2; every kind without its own
                // case lands here.
                KClass kClass = Reflection.getOrCreateKotlinClass(BrowseViewModel2.class);
                String name = kClass.getQualifiedName();
                if (name != null) {
                    viewModel = (BrowseViewModel2) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), kClass);
                } else {
                    CoroutineErrors.fail("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
        }
    }
}
