/*
 * Routes one-argument callbacks from the podcast browse and local music screens to their handlers.
 * Each instance holds a receiver and a switch index, and invoke casts both the argument and the
 * receiver to the types that index expects. Most branches act for effect and return the unit
 * value. Others return a computed value: a string, a set of ids, a map entry, paging data, an
 * empty message or a retry action. The podcast branches read browse state from the fragment's view
 * model and state store and update it through compare-and-set loops or dispatched actions. They
 * then decide whether the empty panel, a message, a toast or a dialog is shown.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentCallbackBase;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * A function of one argument whose behaviour is fixed at construction by switchIndex. The receiver
 * held by the base class must be of the type the chosen branch casts it to, or the cast fails at
 * run time.
 */
public final class PodcastBrowseFunction extends FunctionReferenceBase implements OneArgFunction {
    /**
     * Selects the branch of invoke. It is final, so one instance keeps a single behaviour for its
     * lifetime. Values that no case handles fall to the default branch.
     */
    public final int switchIndex;

    /**
     * The receiver passed here is the object every branch casts and calls, so it must match the
     * switch index given in the last parameter.
     */
    public PodcastBrowseFunction(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int switchIndex) {
        // The superclass takes arity and flags first and the receiver after the owner class, which
        // differs from this constructor's parameter order. A change to either signature must keep
        // this mapping. The switch index is kept here and is not passed up.
        super(arity, flags, owner, receiver, name, signature);
        this.switchIndex = switchIndex;
    }

    // The ids of the shown personal rows (or the shown source's catalog rows, or else the adapter's
    // current items) that match the query: the browse list shows them during the search, and remote
    // search results leave them out.
    private final Object searchEntries(Object arg) {
        String query = (String) arg;
        PodcastBrowseFragment fragment = (PodcastBrowseFragment) this.receiver;
        // Both view model states are read once, when the query arrives, so the result reflects the
        // state at that moment and not any later update.
        PodcastPersonalBrowseState personal = (PodcastPersonalBrowseState) fragment.getBrowseViewModel().personalState.getValue();
        CachedRecords catalog = (CachedRecords) fragment.getBrowseViewModel().cachedRecords.getValue();
        String sourceId = ((BrowseEntry) fragment.getGridController().sourceProvider.invoke()).id;
        // Example: with no personal tab open and catalog records cached for source "a", the
        // catalog records are searched while "a" is shown. If "b" is shown, or the cached list is
        // empty, stations stays null and the adapter path below is taken. A non-null personal
        // state with no personal source set also falls through to the catalog check.
        List stations = personal != null && fragment.getBrowseState().record.personalSource != null ? personal.items
                : catalog != null && catalog.sourceId.equals(sourceId) && !catalog.records.isEmpty() ? catalog.records : null;
        Sequence source;
        // Shown personal rows are used even when empty. The adapter's items (filtered by the last
        // query) are used only when neither personal nor catalog rows are shown.
        if (stations != null) {
            source = CollectionsKt.asSequence(stations);
        } else {
            RadioPagingAdapter adapter = fragment.getListHolder().verticalSpanAdapter;
            Object items;
            if (adapter != null) {
                items = adapter.snapshot().items;
            } else {
                items = null;
            }
            // With no adapter or no items, the empty list is used so the filter is never given null.
            source = CollectionsKt.asSequence((Iterable) (items == null ? EmptyList.INSTANCE : items));
        }
        // The predicate receives the query and the value 3, whose meaning lies inside
        // RadioDbQuery. FilteringSequence with true keeps only the items the predicate accepts.
        RadioDbQuery predicate = new RadioDbQuery(query, 3);
        // The sequence is lazy until toSet pulls it, so filtering and mapping run here, once per
        // item. Building a set also drops repeated ids.
        return SequencesKt.toSet(SequencesKt.map(new FilteringSequence(source, true, predicate), new RadioQueryTask(0)));
    }

    /**
     * Runs when a personal tab publishes a paging snapshot. The receiver is the resolver that owns
     * the empty panel. Both outcomes return the unit value.
     */
    private final Object handlePagingSnapshot(Object arg) {
        PodcastPersonalBrowseState snapshot = (PodcastPersonalBrowseState) arg;
        EmptyMessageResolver resolver = (EmptyMessageResolver) this.receiver;
        // The tab is compared with the selected personal source by reference below, so the
        // snapshot must carry the same tab object the playback state holds.
        PodcastSource tabSource = snapshot.source;
        // The tab's empty message is shown only when every check passes: the tab's load has
        // finished, the snapshot is for the tab now selected, it holds no records, and no sync
        // is running. A snapshot for another tab, or one that arrives mid-sync, only clears the
        // pending load.
        if (snapshot.loaded && resolver.getPlaybackState().personalSource == tabSource
                && ((Collection) snapshot.items).isEmpty() && !resolver.catalogRepository.isPending()) {
            // The loading state is set to 0 first, and then the tab's empty caption is loaded with
            // no action attached.
            resolver.contextProvider.setLoadingState.invoke(0);
            resolver.loadWithCaption(resolver.emptyMessageForTab(tabSource), null);
        } else {
            resolver.clearPendingLoad();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the tab to the resolver and returns its empty message unchanged. Index 27 reaches
     * this.
     */
    private final Object emptyMessageForTab(Object arg) {
        PodcastSource tabSource = (PodcastSource) arg;
        return ((EmptyMessageResolver) receiver).emptyMessageForTab(tabSource);
    }

    /**
     * Forwards the source to the resolver's emptyMessageForQuery and returns the result. Index 28
     * reaches this.
     */
    private final Object emptyMessageForSource(Object arg) {
        BrowseEntry source = (BrowseEntry) arg;
        return ((EmptyMessageResolver) receiver).emptyMessageForQuery(source);
    }

    /**
     * Returns the unit value for the branches that act for effect. It returns null when an event
     * matches none of the handled types, and a computed value for the lookup and factory indexes.
     */
    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // The local music screen's references name its own row and section handlers.
        if (this.receiver instanceof LocalMusicFragment) {
            LocalMusicFragment fragment = (LocalMusicFragment) this.receiver;
            // Only indexes 2 to 4 are intercepted here. Any other index with a LocalMusicFragment
            // receiver continues into the main switch below.
            switch (this.switchIndex) {
                case 2:
                    fragment.onRowClick((PlaybackActionSpec) arg);
                    return unit;
                case 3:
                    fragment.onRowLongClick((Media) arg);
                    return unit;
                case 4:
                    fragment.selectRootSectionInternal((MediaCategory) arg);
                    return unit;
            }
        }
        switch (this.switchIndex) {
            // Passes the failure to the receiver's error handler and returns the unit value.
            // Nothing is rethrown.
            case 0: {
                Throwable error = (Throwable) arg;
                ((ErrorHandler) this.receiver).onError(error);
                return unit;
            }
            case 1: {
                // Returns whatever QueryResolver makes of the query, without further processing.
                String query = (String) arg;
                return QueryResolver.resolve(query);
            }
            case 2: {
                // A click on the home intro row does nothing. The UI state is read once before
                // branching, and only the Media branch uses it, to choose between selecting and
                // opening.
                PlaybackActionSpec event = (PlaybackActionSpec) arg;
                LocalMusicFragment controller = (LocalMusicFragment) this.receiver;
                LocalMusicUiState state = (LocalMusicUiState) controller.getViewModel().store.state.getValue();
                if (!event.equals(HomeIntroDestination.INSTANCE)) {
                    // A section row navigates even while items are selected. The breadcrumb row
                    // and a header row do nothing.
                    if (event instanceof Category) {
                        LocalMusicController dispatcher = controller.getViewModel();
                        BrowseTarget destination = ((Category) event).sectionItems;
                        // Every navigation in this branch passes the current media permission
                        // result and false as its last two arguments.
                        dispatcher.dispatch(new NavigateEvent(destination, controller.hasMediaPermission(), false));
                    } else if (!(event instanceof BreadcrumbList)) {
                        if (event instanceof DetailHeroState) {
                            BrowseTarget target = ((DetailHeroState) event).subtitleDestination;
                            if (target != null) {
                                controller.getViewModel().dispatch(new NavigateEvent(target, controller.hasMediaPermission(), false));
                            }
                        } else if (!(event instanceof HeaderItem)) {
                            if (event instanceof Media) {
                                // Example: with one item already selected, clicking another media
                                // row toggles that row's selection instead of opening it. With
                                // none selected, the row navigates when it has a destination and
                                // plays its playback target otherwise.
                                if (!((Collection) state.selectedItems).isEmpty()) {
                                    LocalMusicController dispatcher = controller.getViewModel();
                                    Identifier itemId = ((Media) event).key;
                                    dispatcher.dispatch(new ToggleSelection(itemId));
                                } else {
                                    Media click = (Media) event;
                                    BrowseTarget target = click.destination;
                                    if (target != null) {
                                        controller.getViewModel().dispatch(new NavigateEvent(target, controller.hasMediaPermission(), false));
                                    } else {
                                        LocalMusicController dispatcher = controller.getViewModel();
                                        MediaTarget playable = click.playbackTarget;
                                        dispatcher.dispatch(new PlayEvent(playable));
                                    }
                                }
                            } else {
                                // Any row type not handled above ends in Errors.noWhenBranchMatched,
                                // and invoke returns null instead of the unit value.
                                Errors.noWhenBranchMatched();
                                return null;
                            }
                        }
                    }
                }
                return unit;
            }
            case 3: {
                Media click = (Media) arg;
                // A long click dispatches a selection toggle for the row's key, whatever the
                // current selection holds.
                LocalMusicController dispatcher = ((LocalMusicFragment) this.receiver).getViewModel();
                Identifier itemId = click.key;
                dispatcher.dispatch(new ToggleSelection(itemId));
                return unit;
            }
            case 4: {
                // The category is wrapped in a SectionKey and navigated to with the current media
                // permission result, like a section row.
                MediaCategory event = (MediaCategory) arg;
                LocalMusicFragment controller = (LocalMusicFragment) this.receiver;
                LocalMusicController dispatcher = controller.getViewModel();
                boolean selectionMode = controller.hasMediaPermission();
                dispatcher.dispatch(new NavigateEvent(new SectionKey(event), selectionMode, false));
                return unit;
            }
            case 5: {
                // Forwards the action object to the controller without checking its type. Index 9
                // does the same.
                Object action = arg;
                ((LocalMusicController) this.receiver).dispatch(action);
                return unit;
            }
            case 6: {
                // The key is rewrapped in a new SongId, so the lookup depends on SongId's equals
                // and hashCode. A missing key returns null.
                long key = ((SongId) arg).id;
                return ((Map) this.receiver).get(new SongId(key));
            }
            case 7: {
                Identifier itemId = (Identifier) arg;
                // The boolean result is boxed, because invoke returns Object.
                return ((Set) this.receiver).contains(itemId);
            }
            case 8: {
                // Starts a drag for the given row holder on the receiver's ItemTouchHelper and
                // returns the unit value.
                androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) arg;
                ((ItemTouchHelper) this.receiver).startDrag(viewHolder);
                return unit;
            }
            case 9: {
                Object action = arg;
                ((LocalMusicController) this.receiver).dispatch(action);
                return unit;
            }
            case 10: {
                // Indexes 10 and 11 both resolve a string resource through the fragment.
                // Fragment.getString needs the fragment to be attached to a context, or it throws.
                int resId = ((Number) arg).intValue();
                return ((PodcastBrowseFragment) this.receiver).getString(resId);
            }
            case 11: {
                int resId = ((Number) arg).intValue();
                return ((PodcastBrowseFragment) this.receiver).getString(resId);
            }
            case 12: {
                // Builds the paging data that the browse list submits for one emission. It checks
                // the options in this order: an empty page for a stale source, the personal
                // snapshot rows, the cached catalog rows of the same source, or the live remote
                // paging data.
                PagingEmission emission = (PagingEmission) arg;
                PodcastBrowseFragment fragment = (PodcastBrowseFragment) this.receiver;
                PodcastPersonalBrowseState snapshot = emission.snapshot;
                BrowseSourcePagingData paging = emission.paging;
                // Both caches are static fields, so every ImageLoaderConfig built in this branch
                // shares the same list and page receivers.
                ConfigHelper hintReceiver = ImageLoaderConfig.sCachedLists;
                ObjectPool uiReceiver = ImageLoaderConfig.sCachedPages;
                ImageLoaderConfig result;
                // Staleness is checked only when there is no personal snapshot, so a snapshot is
                // shown even if the selected catalog source has changed. Example: paging for
                // source "x" that arrives after "y" was picked logs a skip and yields the empty
                // page.
                if (snapshot == null && !Intrinsics.areEqual(paging.sourceKey.id, fragment.getPlayerController().currentSource().id)) {
                    AppLog.d("PodcastBrowseFragment",
                            "skip stale podcast paging emission source=" + paging.sourceKey.id + " current="
                            + fragment.getPlayerController().currentSource().id);
                    // The emission belongs to a source that is no longer selected: publish an empty page.
                    StaticListEvent page = new StaticListEvent(EmptyList.INSTANCE);
                    kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOf(page);
                    PagingScope cachedEvent = PagingScope.INSTANCE;
                    result = new ImageLoaderConfig(flow, uiReceiver, hintReceiver, cachedEvent);
                } else {
                    CachedRecords cached = emission.cached;
                    ImageLoaderConfig pagingData;
                    if (snapshot != null) {
                        // The fragment sorts the snapshot rows before they are wrapped as one
                        // static page. The same sorted list seeds CachedPageEvent, so both carry
                        // identical rows.
                        List rows = fragment.sortShows(snapshot.items);
                        StaticListEvent page = new StaticListEvent(rows);
                        kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOf(page);
                        CachedPageEvent cachedEvent = new CachedPageEvent(rows, 1);
                        pagingData = new ImageLoaderConfig(flow, uiReceiver, hintReceiver, cachedEvent);
                    } else if (cached != null) {
                        List records = cached.records;
                        // Cached records replace the remote pages only when they belong to the
                        // paging's source and are not empty. Otherwise the remote paging data is
                        // used.
                        if (Intrinsics.areEqual(cached.sourceId, paging.sourceKey.id) && !records.isEmpty()) {
                            List rows = fragment.sortShows(records);
                            StaticListEvent page = new StaticListEvent(rows);
                            kotlinx.coroutines.flow.Flow flow = kotlinx.coroutines.flow.FlowKt.flowOf(page);
                            CachedPageEvent cachedEvent = new CachedPageEvent(rows, 1);
                            pagingData = new ImageLoaderConfig(flow, uiReceiver, hintReceiver, cachedEvent);
                        } else {
                            pagingData = paging.pagingData;
                        }
                    } else {
                        pagingData = paging.pagingData;
                    }
                    BrowseViewModel2 viewModel = fragment.getBrowseViewModel();
                    // Only the non-stale branches go through PagingTransforms.filter; the stale empty page is
                    // returned as built. While a search has a query, only the rows matching it are shown.
                    String query = fragment.getBrowseState().browseState.query;
                    // The query was read just above and is captured by the lambda, so a later
                    // change of query only applies when a new emission rebuilds this paging data.
                    // The view model's filter wraps the data first, and an item must pass both
                    // filters.
                    result = PagingTransforms.filter(PagingTransforms.filter(pagingData, new SuspendBlocks(viewModel, null, 11)),
                            (item, continuation) -> AudioUtil.matchesAllKeywords((BrowseItem) item, query));
                }
                return result;
            }
            case 13: {
                // Restores a saved podcast selection onto the browse view model. Nothing happens
                // unless the fragment is added, has a view and its list adapter exists, so a
                // selection that arrives before the list is built is dropped.
                PodcastSelectionEvent event = (PodcastSelectionEvent) arg;
                PodcastBrowseFragment fragment = (PodcastBrowseFragment) this.receiver;
                if (fragment.isAdded() && fragment.getView() != null) {
                    RadioPagingAdapter adapter = fragment.getListHolder().verticalSpanAdapter;
                    if (adapter != null) {
                        PodcastSelection selection = event.selection;
                        BrowseViewModel2 viewModel = fragment.getBrowseViewModel();
                        StateStore store = viewModel.stateStore;
                        Scope scope = selection.sourceMode;
                        String country = selection.country;
                        String language = selection.language;
                        String filterSeed = selection.categoryId;
                        // The steps run in a fixed order: source mode, country, language, filter
                        // key, sort mode, sort direction, tab and playlist. Only after these do
                        // syncSourceKey and rebuildMenu run.
                        viewModel.setSourceMode(scope);
                        if (country != null) {
                            MutableStateFlow state = (MutableStateFlow) store.flow;
                            Object current;
                            SearchViewState browseState;
                            PodcastRecord filters;
                            // Only the country is changed. Each pass re-reads the state, and the
                            // loop repeats until state.compareAndSet(current, next) returns true, so the
                            // reduce can run more than once.
                            do {
                                current = state.getValue();
                                browseState = (SearchViewState) current;
                                filters = PodcastRecord.copy(browseState.record, null, null, false, null,
                                        null, country, null, null, null, null, null, 2015);
                            } while (!state.compareAndSet(current, StateReducers.reduceStationState(browseState, new RecordChanged(filters))));
                        }
                        if (language != null) {
                            MutableStateFlow state = (MutableStateFlow) store.flow;
                            Object current;
                            SearchViewState browseState;
                            PodcastRecord filters;
                            // Same compare-and-set loop as for the country. Here the language goes
                            // into its own copy slot, with a different trailing mask.
                            do {
                                current = state.getValue();
                                browseState = (SearchViewState) current;
                                filters = PodcastRecord.copy(browseState.record, null, null, false, null,
                                        null, null, language, null, null, null, null, 1983);
                            } while (!state.compareAndSet(current, StateReducers.reduceStationState(browseState, new RecordChanged(filters))));
                        }
                        if (filterSeed != null) {
                            // A null category id leaves the current filter key unchanged, just as
                            // a null country or language above leaves those fields unchanged.
                            viewModel.setFilterKey(filterSeed);
                        }
                        SortMode sortMode = selection.sortMode;
                        // Sort mode and direction are dispatched on every restore, even when they
                        // already match the state.
                        viewModel.dispatch(new SortModeChanged(sortMode));
                        boolean ascending = selection.sortAscending;
                        viewModel.dispatch(new SortAscendingChanged(ascending));
                        PodcastSource tabSource = selection.personalSource;
                        Long playlistId = selection.playlistId;
                        viewModel.dispatch(new SourceAction(tabSource, playlistId));
                        fragment.syncSourceKey();
                        fragment.rebuildMenu();
                        View view = fragment.getView();
                        // The view is read again after the state updates. Navigation and the
                        // SelectionRestored effect run only if a view is present then.
                        if (view != null) {
                            fragment.navigateToSource(adapter, view, event.restoreState);
                            // The effect carries null and is emitted only after navigateToSource
                            // has run.
                            fragment.getBrowseViewModel().getEffects().emit.invoke(new SelectionRestored(null));
                        }
                    }
                }
                return unit;
            }
            case 14: {
                // Unwraps the screen event and handles one of five event types. Any other type
                // returns null through noWhenBranchMatched.
                Object event = ((PodcastBrowseEvent) arg).getEvent();
                PodcastBrowseFragment fragment = (PodcastBrowseFragment) this.receiver;
                // This boxed zero is the value passed to setLoadingState in each branch below that
                // clears the loading state.
                Integer zero = 0;
                if (event instanceof PodcastInternetLoadResult) {
                    EmptyMessageResolver resolver = fragment.getGridController();
                    PodcastInternetLoadResult result = (PodcastInternetLoadResult) event;
                    BrowseViewModel2 viewModel = resolver.catalogRepository;
                    PanelState callbacks = resolver.contextProvider;
                    List rows = result.items;
                    BrowseEntry source = result.sourceKey;
                    String sourceId = source.id;
                    Throwable error = result.failure;
                    // A failure is only logged. The rows and flags of the same result still decide
                    // what is shown, so a failed load with no rows and no temporary-unavailable
                    // flag shows the empty message.
                    if (error != null) {
                        AppLog.w("PodcastBrowseFragment", "podcast internet load failed source=" + sourceId, error);
                    }
                    if ((Boolean) callbacks.isViewActive.invoke()) {
                        String currentSourceId = ((BrowseEntry) resolver.sourceProvider.invoke()).id;
                        PodcastSource tabSource = resolver.getPlaybackState().personalSource;
                        boolean syncing = viewModel.isPending();
                        // The result is applied only when the view is active, no personal tab is
                        // open, no sync is running and the result belongs to the source now shown.
                        // Otherwise nothing is dispatched or shown.
                        if (tabSource == null && !syncing && currentSourceId.equals(sourceId)) {
                            callbacks.setLoadingState.invoke(zero);
                            ProgressMessageView emptyView = resolver.listener;
                            if (emptyView != null) {
                                emptyView.progressBar.setVisibility(View.GONE);
                            }
                            // A temporary outage takes priority over the rows: the unavailable
                            // message with a retry action is shown even if rows came back.
                            if (result.temporaryUnavailable) {
                                String message = ((Context) callbacks.context.invoke())
                                        .getString(R.string.podcast_remote_temporarily_unavailable);
                                resolver.showMessage(message, resolver.getRetryAction(source));
                                AppLog.w("PodcastBrowseFragment",
                                        "podcast internet load temporarily unavailable source=".concat(sourceId));
                            } else if (!rows.isEmpty()) {
                                // Non-empty rows are cached under this source id with a true flag.
                                // The panel controller is then reset and any pending load cleared,
                                // all before the search state is updated.
                                CachedRecords cached = new CachedRecords(rows, sourceId, true);
                                viewModel.dispatch(new CachedRecordsLoaded(cached, false));
                                ((PodcastPanelController) resolver.lazyStateHolder.getValue()).reset();
                                resolver.clearPendingLoad();
                                StateStore store = viewModel.stateStore;
                                MutableStateFlow state = (MutableStateFlow) store.flow;
                                Object current;
                                SearchViewState browseState;
                                SearchUiState loadState;
                                // Each pass re-reads the state and rebuilds the load state from
                                // it. The loop ends only when state.compareAndSet(current, next) returns true.
                                // The explicit arguments and the trailing mask of copy$default
                                // must change together.
                                do {
                                    current = state.getValue();
                                    browseState = (SearchViewState) current;
                                    loadState = SearchUiState.copy(browseState.searchState, null, null, null,
                                            false, true, null, 0L, 0L, null, null, 0L, 0L, null, 8175);
                                } while (!state.compareAndSet(current,
                                        StateReducers.reduceStationState(browseState, new StateUpdateLambda(loadState))));
                                LogHelper.logSize(rows.size(), "podcast internet load complete source=", sourceId,
                                        " rows=", "PodcastBrowseFragment");
                            } else {
                                BrowseEffects effects = viewModel.getEffects();
                                Job pendingJob = effects.pendingJob;
                                if (pendingJob != null) {
                                    // The pending job is cancelled and its reference cleared
                                    // before SourceEmpty is emitted, so the earlier job is stopped
                                    // before the source is reported empty.
                                    pendingJob.cancel(null);
                                }
                                effects.pendingJob = null;
                                effects.emit.invoke(new SourceEmpty(sourceId));
                                resolver.showMessage(resolver.emptyMessageForQuery(source),
                                        resolver.getRetryAction(source));
                                AppLog.d("PodcastBrowseFragment", "podcast internet load empty source=".concat(sourceId));
                            }
                        }
                    }
                } else if (event instanceof PodcastLanguagesLoaded) {
                    PodcastScreenComposer controller = fragment.getToolbarHolder();
                    PodcastLanguageOptions languages = ((PodcastLanguagesLoaded) event).getOptions();
                    PodcastRecord filters = controller.currentRecord();
                    PodcastBrowseControlsUi callbacks = controller.controls;
                    // Languages loaded for another source mode or country are ignored. The country
                    // match ignores case, so "us" and "US" count as the same country.
                    if ((Boolean) callbacks.isAttached.invoke() && controller.languageButton != null
                            && languages.getSourceMode() == filters.sourceMode && languages.getCountry().equalsIgnoreCase(filters.country)) {
                        List options = languages.getOptions();
                        String title = ((Context) callbacks.context.invoke())
                                .getString(R.string.podcast_language_filter_title);
                        // collectionSizeOrDefault sizes the label list to the option count when
                        // options is a Collection, and to 10 otherwise.
                        ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                        for (PodcastLanguageOption option : (Iterable<PodcastLanguageOption>) options) {
                            labels.add(option.label);
                        }
                        // The record is read again for the selection check. The labels and the
                        // index follow the same option order, so the index points at the matching
                        // label.
                        PodcastRecord current = controller.currentRecord();
                        Iterator iterator = options.iterator();
                        int selectedIndex = 0;
                        // Example: for options global, en and fr, a LOCAL scope with language "FR"
                        // stops at index 2, and a GLOBAL scope stops at the first global option.
                        // With no match the loop sets -1.
                        while (true) {
                            if (!iterator.hasNext()) {
                                selectedIndex = -1;
                                break;
                            }
                            PodcastLanguageOption option = (PodcastLanguageOption) iterator.next();
                            boolean global = option.global;
                            Scope scope = current.scope;
                            if (global ? scope == Scope.GLOBAL
                                    : scope == Scope.LOCAL && option.code.equalsIgnoreCase(current.language)) {
                                break;
                            }
                            selectedIndex++;
                        }
                        // An index of -1 is shown with the first entry selected. The choice action
                        // gets the full option list and the controller.
                        controller.showChoiceDialog(title, labels, selectedIndex < 0 ? 0 : selectedIndex,
                                new StationSwitchAction(options, controller, 1));
                    }
                } else if (event instanceof SourceSwitch) {
                    EmptyMessageResolver resolver = fragment.getGridController();
                    // Handles a switch to another catalog source. With the view inactive, the
                    // source is reset through resetSourceToDefault. Otherwise a decision is built
                    // from four facts: whether the local list was empty, whether a personal tab is
                    // open, whether a sync runs, and whether the switch is for the shown source.
                    SourceSwitch sourceSwitch = (SourceSwitch) event;
                    BrowseViewModel2 viewModel = resolver.catalogRepository;
                    PodcastBrowseInvoker currentSource = resolver.sourceProvider;
                    String sourceId = sourceSwitch.sourceId;
                    PanelState callbacks = resolver.contextProvider;
                    if (!(Boolean) callbacks.isViewActive.invoke()) {
                        EmptyMessageResolver.resetSourceToDefault(resolver, sourceId, 2);
                    } else {
                        boolean hasTab = resolver.getPlaybackState().personalSource != null;
                        boolean syncing = viewModel.isPending();
                        String currentSourceId = ((BrowseEntry) currentSource.invoke()).id;
                        SourceSwitchDecision decision;
                        // The three decisions differ only in their flags. A local list that was
                        // not empty, an empty one for the shown source with no tab or sync, and
                        // every other case each get their own combination.
                        if (!sourceSwitch.localEmpty) {
                            decision = new SourceSwitchDecision(false, true, false);
                        } else if (!hasTab && !syncing && currentSourceId.equals(sourceId)) {
                            decision = new SourceSwitchDecision(false, true, true);
                        } else {
                            decision = new SourceSwitchDecision(true, true, false);
                        }
                        // clearPendingBrowseSourceLoad is checked first and showStatePanel only in
                        // the else branch, so a decision with both set only clears the load. The
                        // grace-expired branch below tests them separately and can do both.
                        if (decision.clearPendingBrowseSourceLoad) {
                            boolean forceRefresh = decision.clearKnownEmpty;
                            resolver.catalogRepository.clearPendingBrowseSourceLoad(sourceId, forceRefresh);
                        } else if (decision.showStatePanel) {
                            callbacks.setLoadingState.invoke(zero);
                            ProgressMessageView emptyView = resolver.listener;
                            if (emptyView != null) {
                                emptyView.progressBar.setVisibility(View.GONE);
                            }
                            // The message is built for the source the provider returns now,
                            // together with a retry action for that source.
                            BrowseEntry source = (BrowseEntry) currentSource.invoke();
                            resolver.showMessage(resolver.emptyMessageForQuery(source),
                                    resolver.getRetryAction(source));
                            AppLog.d("PodcastBrowseFragment", "podcast source switch local empty source=" + sourceId);
                        }
                    }
                } else if (event instanceof PodcastSourceEmptyGraceResult) {
                    EmptyMessageResolver resolver = fragment.getGridController();
                    // Handles the end of the wait after a switch to an empty source. It repeats
                    // the switch checks and adds one more: the list must hold no items.
                    PodcastSourceEmptyGraceResult expiry = (PodcastSourceEmptyGraceResult) event;
                    BrowseViewModel2 viewModel = resolver.catalogRepository;
                    PodcastBrowseInvoker currentSource = resolver.sourceProvider;
                    String sourceId = expiry.sourceKey;
                    PanelState callbacks = resolver.contextProvider;
                    Function0 isViewActive = callbacks.isViewActive;
                    Function0 itemCountSupplier = callbacks.itemCount;
                    if (!(Boolean) isViewActive.invoke()) {
                        EmptyMessageResolver.resetSourceToDefault(resolver, sourceId, 2);
                    } else {
                        boolean hasTab = resolver.getPlaybackState().personalSource != null;
                        boolean syncing = viewModel.isPending();
                        String currentSourceId = ((BrowseEntry) currentSource.invoke()).id;
                        // The test itemCount <= 0 also treats a negative count as empty.
                        int itemCount = ((Number) itemCountSupplier.invoke()).intValue();
                        SourceSwitchDecision decision;
                        if (!hasTab && !syncing && currentSourceId.equals(sourceId) && itemCount <= 0) {
                            decision = new SourceSwitchDecision(true, false, true);
                        } else {
                            decision = new SourceSwitchDecision(true, true, false);
                        }
                        if (decision.clearPendingBrowseSourceLoad) {
                            boolean forceRefresh = decision.clearKnownEmpty;
                            resolver.catalogRepository.clearPendingBrowseSourceLoad(sourceId, forceRefresh);
                        }
                        if (decision.showStatePanel) {
                            callbacks.setLoadingState.invoke(zero);
                            BrowseEntry source = (BrowseEntry) currentSource.invoke();
                            resolver.showMessage(resolver.emptyMessageForQuery(source),
                                    resolver.getRetryAction(source));
                            // The item count in this log line is read again from the supplier, so
                            // it can differ from the value used for the decision.
                            AppLog.d("PodcastBrowseFragment",
                                    "source switch empty grace expired source=" + sourceId + " graceMs=" + expiry.graceMs
                                    + " itemCount=" + itemCountSupplier.invoke());
                        }
                    }
                } else if (event instanceof PendingMessageKey) {
                    EmptyMessageResolver resolver = fragment.getGridController();
                    // A deferred empty message is shown only when its key still matches the
                    // current screen and the list is empty.
                    PendingMessageKey key = (PendingMessageKey) event;
                    PanelState callbacks = resolver.contextProvider;
                    BrowseViewModel2 viewModel = resolver.catalogRepository;
                    PendingMessage pending = resolver.pendingMessage;
                    if (pending != null) {
                        boolean active = (Boolean) callbacks.isViewActive.invoke();
                        String currentSourceId = ((BrowseEntry) resolver.sourceProvider.invoke()).id;
                        PodcastSource tabSource = resolver.getPlaybackState().personalSource;
                        // With no personal tab the name is null, and areEqual treats two nulls as
                        // equal. So a key recorded with no tab matches only while no tab is open,
                        // and the same holds for a null playlist id.
                        String tabName = tabSource != null ? tabSource.name() : null;
                        Long playlistId = resolver.getPlaybackState().playlistId;
                        boolean syncing = viewModel.isPending();
                        int itemCount = ((Number) callbacks.itemCount.invoke()).intValue();
                        if (active && !syncing && Intrinsics.areEqual(key.sourceId, currentSourceId) && Intrinsics.areEqual(tabName, key.tabName)
                                && Intrinsics.areEqual(playlistId, key.playlistId) && itemCount <= 0) {
                            // The pending message is cleared before it is shown, even when there
                            // is no view to show it on, so it is displayed at most once. If any
                            // check fails, it stays stored for a later key event.
                            resolver.pendingMessage = null;
                            ProgressMessageView emptyView = resolver.listener;
                            if (emptyView != null) {
                                emptyView.showMessage(pending.text, pending.action);
                            }
                        }
                    }
                } else {
                    Errors.noWhenBranchMatched();
                    return null;
                }
                return unit;
            }
            case 15: {
                // Handles one-off UI effects of the podcast browse view model. Each kind is
                // ignored when the view is not active, and an unknown kind returns null.
                PodcastBrowseUiEffect event = (PodcastBrowseUiEffect) arg;
                PodcastBrowseFragment fragment = (PodcastBrowseFragment) this.receiver;
                if (event instanceof AddToPlaylistRequested) {
                    PodcastActions handler = fragment.getSearchController();
                    PlaylistRequest request = ((AddToPlaylistRequested) event).request;
                    ReferenceInvoker contextProvider = handler.context;
                    Station show = request.show;
                    List playlists = request.playlists;
                    List episodes = request.episodes;
                    PodcastBrowseInvoker isViewActive = handler.isViewActive;
                    if ((Boolean) isViewActive.invoke()) {
                        // Example: a request with three episodes and no playlists goes straight to
                        // addToNewPlaylist. With two playlists, a dialog lists both names plus a
                        // create-new entry, three choices in all.
                        if (episodes.isEmpty()) {
                            RadioStreamUtils.makeToastRes((Context) contextProvider.invoke(),
                                    R.string.podcast_playlist_no_episodes, 0).show();
                        } else if (playlists.isEmpty()) {
                            handler.addToNewPlaylist(episodes, show);
                        } else if ((Boolean) isViewActive.invoke()) {
                            Context context = (Context) contextProvider.invoke();
                            ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(playlists, 10));
                            for (PodcastPlaylist entry : (Iterable<PodcastPlaylist>) playlists) {
                                names.add(entry.name);
                            }
                            // The last choice creates a new playlist.
                            List choices = CollectionsKt.plus((Collection) names, (Object) context.getString(R.string.podcast_playlist_create_new));
                            DialogBuilder builder = new DialogBuilder(context);
                            builder.setTitleResource(R.string.podcast_playlist_add_title);
                            builder.setItems((CharSequence[]) choices.toArray(new String[0]),
                                    new PlaylistChoiceListener(playlists, handler, show, episodes, 2));
                            AppAlertDialog dialog = builder.create();
                            dialog.setOnShowListener(new DialogShowListener4(dialog, 11));
                            dialog.show();
                        }
                    }
                } else if (event instanceof EpisodesAdded) {
                    PodcastActions handler = fragment.getSearchController();
                    EpisodesAddedResult result = ((EpisodesAdded) event).result;
                    if ((Boolean) handler.isViewActive.invoke() && result.notify) {
                        Context context = (Context) handler.context.invoke();
                        Resources resources = context.getResources();
                        // The count selects the plural form and also fills the message, so 1 and 5
                        // can produce differently worded strings.
                        int count = result.count;
                        RadioStreamUtils.makeToast(context,
                                resources.getQuantityString(R.plurals.podcast_playlist_added_episodes, count,
                                Integer.valueOf(count)), 0).show();
                        // The list is refreshed after adding only when the playlists tab is open.
                        if (((SearchViewState) handler.browseState.invoke()).record.personalSource == PodcastSource.PLAYLISTS) {
                            handler.refresh();
                        }
                    }
                } else if (event instanceof StationMenuRequested) {
                    PodcastActions handler = fragment.getSearchController();
                    StationMenuRequest request = ((StationMenuRequested) event).request;
                    long generation = request.generation;
                    View anchor;
                    // Only show the menu for the latest request (its generation is the request version) and an
                    // attached, active anchor.
                    if (handler.viewModel.getState().requestVersion != generation || (anchor = handler.anchorView) == null
                            || !(Boolean) handler.isViewActive.invoke() || !anchor.isAttachedToWindow()) {
                        anchor = null;
                    }
                    if (anchor != null) {
                        Station station = request.station;
                        BrowseViewModel2 viewModel = handler.viewModel;
                        // The menu gets a function reference to incrementBlacklistGeneration, the
                        // handlers built from the handler and the request, and null for the unused
                        // slots. The trailing mask goes with that argument list and must change
                        // with it.
                        RadioBlacklistUi.showStationMenu(anchor, station,
                                new ReceiverFunction(0, viewModel, BrowseViewModel2.class,
                                "incrementBlacklistGeneration", "incrementBlacklistGeneration()V", 0, 21),
                                new ThunkDispatcher(24, handler), new StationPlaybackAction(handler, request, 0),
                                new ThunkDispatcher(25, request), null, new StationPlaybackAction(handler, request, 1),
                                null, null, null, 1856);
                    }
                } else if (event instanceof FavoriteChanged) {
                    PodcastActions handler = fragment.getSearchController();
                    FavoriteResult result = ((FavoriteChanged) event).result;
                    if ((Boolean) handler.isViewActive.invoke()) {
                        boolean episode = result.episode;
                        boolean added = result.added;
                        // Example: a show that is unfavourited picks
                        // podcast_show_favorite_removed, and an episode that is favourited picks
                        // podcast_episode_favorite_added. In each case the list is then refreshed.
                        int messageId = episode
                                ? added ? R.string.podcast_episode_favorite_added
                                : R.string.podcast_episode_favorite_removed
                                : added ? R.string.podcast_show_favorite_added : R.string.podcast_show_favorite_removed;
                        RadioStreamUtils.makeToastRes((Context) handler.context.invoke(), messageId, 0).show();
                        handler.refresh();
                    }
                } else if (event instanceof EpisodePlayRequested) {
                    PodcastActions handler = fragment.getSearchController();
                    PlayRequest request = ((EpisodePlayRequested) event).request;
                    if ((Boolean) handler.isViewActive.invoke()) {
                        EpisodePlayback episode = request.episode;
                        // A null episode shows the request's error message and is not passed to
                        // the player.
                        if (episode == null) {
                            RadioStreamUtils.makeToast((Context) handler.context.invoke(), request.errorMessage, 0).show();
                        } else {
                            // The episode alone is the queue.
                            List queueStations = CollectionsKt.listOf(episode.episodeStation);
                            // The queue starts at index 0. The single-station list is passed both
                            // as the stations and as a second list argument, next to the constant
                            // "podcast_episodes".
                            PlaybackRequest queue = new PlaybackRequest(episode.episodeStation, episode.showStation, queueStations, 0,
                                    episode.subtitle, episode.extras, queueStations, "podcast_episodes");
                            RadioFragmentCallbackBase callback = handler.getRadioFragment();
                            if (callback != null) {
                                String stationId = queue.stationId;
                                String title = queue.contextId;
                                Collection queueItems = (Collection) queue.stations;
                                // The queue stations are copied into a new ArrayList before they
                                // are handed to the callback.
                                ArrayList items = new ArrayList<>(queueItems);
                                int startIndex = queue.index;
                                String subtitle = episode.subtitle;
                                Station show = episode.showStation;
                                String showName;
                                if (show != null) {
                                    showName = show.name;
                                } else {
                                    showName = null;
                                }
                                // Missing show fields become empty strings, so this code never
                                // passes null for the context name, query or uri.
                                String contextName = showName == null ? "" : showName;
                                String ctqueryString;
                                if (show != null) {
                                    ctqueryString = show.ctqueryString;
                                } else {
                                    ctqueryString = null;
                                }
                                String contextQuery = ctqueryString == null ? "" : ctqueryString;
                                String uriString;
                                if (show != null) {
                                    uriString = show.uriString;
                                } else {
                                    uriString = null;
                                }
                                String contextUri = uriString == null ? "" : uriString;
                                // contextId fills two parameter positions of
                                // syncQueueContextFromNavigation. The queue context is synced
                                // before the station is selected.
                                callback.syncQueueContextFromNavigation(items, startIndex, "podcast", "podcast_episode",
                                        title, stationId, subtitle, title, contextName, contextQuery, contextUri,
                                        episode.extras);
                                Station station = episode.episodeStation;
                                String name = station.name;
                                String stationName = name == null ? "" : name;
                                String stationQuery = station.ctqueryString;
                                String stationQueryString = stationQuery == null ? "" : stationQuery;
                                String logo = station.logo;
                                // onStationSelected gets the episode station's name, query and
                                // logo, each replaced by an empty string when null, and the
                                // queue's start index.
                                callback.onStationSelected(stationId, stationName, stationQueryString,
                                        logo == null ? "" : logo, "podcast", "podcast_episode", title, queue.index);
                            }
                            // The played episode is handed to the player even when no radio
                            // fragment was found.
                            handler.player.play(queue);
                        }
                    }
                } else {
                    Errors.noWhenBranchMatched();
                    return null;
                }
                return unit;
            }
            case 16: {
                ScreenEvent request = (ScreenEvent) arg;
                PodcastBrowseFragment fragment = (PodcastBrowseFragment) this.receiver;
                // Refreshes podcast episode counts after a change, and the payload may be null. An
                // open personal tab reapplies its source with the event name as the reason. A
                // known change refreshes the catalog page only if a listed podcast is affected.
                // With no details, the page is refreshed without a check. CountsRefreshed(null) is
                // dispatched on every path.
                EpisodeCountInfo changed = (EpisodeCountInfo) request.payload;
                String reason = request.name;
                PodcastSource tabSource = fragment.getBrowseState().record.personalSource;
                if (tabSource != null) {
                    Long playlistId = fragment.getBrowseState().record.playlistId;
                    BrowseViewModel2 viewModel = fragment.getBrowseViewModel();
                    String defaultTitle = fragment.getString(R.string.podcast_saved_default_episode_title);
                    // The source is reapplied with the record's current selection and playlist id,
                    // two false flags and the saved-episode default title.
                    viewModel.applySource(tabSource, playlistId, reason, (List) fragment.getBrowseState().record.selectedPodcast,
                            false, false, defaultTitle);
                } else if (changed != null) {
                    RadioPagingAdapter adapter = fragment.getListHolder().verticalSpanAdapter;
                    ArrayList adapterItems;
                    if (adapter != null) {
                        adapterItems = adapter.snapshot().items;
                    } else {
                        adapterItems = null;
                    }
                    // With no adapter, or no items, the scan runs over an empty list and no
                    // refresh is triggered.
                    List items = EmptyList.INSTANCE;
                    if (adapterItems != null) {
                        items = adapterItems;
                    }
                    String sourceId = changed.stationId;
                    if (sourceId == null) {
                        sourceId = "";
                    }
                    String url = changed.uriString;
                    if (url == null) {
                        url = "";
                    }
                    // Counts only need a refresh when another listed podcast shares the changed source or feed.
                    boolean affected = false;
                    for (BrowseItem item : (Iterable<BrowseItem>) items) {
                        if (item.mediaType == StationType.PODCAST) {
                            Integer podcastId = item.episodeCount;
                            // Example: a change with stationId "abc" and count 7 matches a row
                            // whose itemId is "podcast:abc" and whose count is 5, while the same
                            // row with count 7 is skipped. When both the id and the url are blank,
                            // no row can match.
                            int changedId = changed.episodeCount;
                            // Only a row whose count is unknown or differs from the new count
                            // needs the refresh.
                            if ((podcastId == null || podcastId.intValue() != changedId) && (!StringsKt.isBlank(sourceId)
                                    && (StringsKt.equals(item.sourceStationId, sourceId, true)
                                    || StringsKt.removePrefix(item.itemId, "podcast:").equalsIgnoreCase(sourceId))
                                    || !StringsKt.isBlank(url) && StringsKt.equals(item.feedUrl, url, true))) {
                                affected = true;
                                break;
                            }
                        }
                    }
                    // The page is refreshed once, however many rows matched, because the scan
                    // stops at the first affected row.
                    if (affected) {
                        HashUtil.logConcat("refresh podcast counts reason=", reason, " source=",
                                fragment.getPlayerController().currentSource().id, "PodcastBrowseFragment");
                        fragment.getCatalogRepository().incrementPage();
                    }
                } else {
                    HashUtil.logConcat("refresh podcast counts reason=", reason, " source=",
                            fragment.getPlayerController().currentSource().id, "PodcastBrowseFragment");
                    fragment.getCatalogRepository().incrementPage();
                }
                BrowseViewModel2 viewModel = fragment.getBrowseViewModel();
                viewModel.dispatch(new CountsRefreshed(null));
                return unit;
            }
            case 17: {
                RadioPagingAdapter adapter = (RadioPagingAdapter) arg;
                // Runs after the adapter's pages update. The item count is read once and used for
                // every step. notifyChanged may run before the planner, which receives the count
                // and the current state.
                PagesUpdatedHandler handler = (PagesUpdatedHandler) this.receiver;
                int itemCount = adapter.getItemCount();
                if ((Boolean) handler.shouldNotify.invoke()) {
                    handler.notifyChanged.invoke();
                }
                // The plan's steps run in a fixed order: show empty, hide empty, show content,
                // report count, restore scroll, load tab, update count. A plan may request several
                // of them at once.
                AdapterUpdatePlan plan = (AdapterUpdatePlan) handler.planner.invoke(itemCount,
                        handler.currentState.invoke());
                if (plan.showEmpty) {
                    handler.showEmpty.invoke();
                }
                if (plan.hideEmpty) {
                    handler.hideEmpty.invoke();
                }
                if (plan.showContent) {
                    handler.showContent.invoke();
                }
                if (plan.reportCount) {
                    handler.reportCount.invoke(itemCount);
                }
                if (plan.restoreScroll) {
                    handler.restoreScroll.invoke();
                }
                if (plan.loadTab) {
                    // A loadTab request is skipped when the plan names no tab.
                    PodcastSource tab = plan.tab;
                    if (tab != null) {
                        handler.loadTab.invoke(tab);
                    }
                }
                if (plan.updateCount) {
                    handler.updateCount.invoke(itemCount);
                }
                // onUpdated runs last, with the adapter, whatever the plan contained.
                handler.onUpdated.invoke(adapter);
                return unit;
            }
            case 18: {
                PodcastSource tabSource = (PodcastSource) arg;
                // Loads the tab's empty caption with no action, without the loaded, selected-tab,
                // empty and sync checks that handlePagingSnapshot makes.
                EmptyMessageResolver resolver = (EmptyMessageResolver) this.receiver;
                resolver.loadWithCaption(resolver.emptyMessageForTab(tabSource), null);
                return unit;
            }
            case 19: {
                // Hands the adapter to the fragment's loadBrowseSource and returns the unit value.
                RadioPagingAdapter adapter = (RadioPagingAdapter) arg;
                ((PodcastBrowseFragment) this.receiver).loadBrowseSource(adapter);
                return unit;
            }
            case 20: {
                BrowseItem item = (BrowseItem) arg;
                PodcastActions handler = (PodcastActions) this.receiver;
                ReferenceInvoker contextProvider = handler.context;
                BrowseViewModel2 viewModel = handler.viewModel;
                String path = item.itemId;
                // A personal episode row (its id a podcast/personal/ path) starts a new local episode
                // load. Any previous loadJob is cancelled before the new job replaces it.
                if (StringsKt.startsWith(path, "podcast/personal/", false)) {
                    PodcastSource tabSource = ((SearchViewState) handler.browseState.invoke()).record.personalSource;
                    String emptyTitle = ((Context) contextProvider.invoke()).getString(R.string.podcast_episode_empty);
                    String localSource = ((Context) contextProvider.invoke()).getString(R.string.podcast_source_local);
                    PersonalSourceLoader loader = viewModel.getEpisodeLoader();
                    Job loadJob = loader.loadJob;
                    if (loadJob != null) {
                        loadJob.cancel(null);
                    }
                    loader.loadJob = CoroutineLauncher.launch(loader.scope, null, null,
                            new LocalEpisodeLoadTask(item, null, loader, tabSource, emptyTitle, localSource), 3);
                } else {
                    // Any other row is converted to a Station. A row whose station id is null or
                    // blank does nothing.
                    Station station = AppUtils.toStation(item);
                    String stationIdProperty = station.getStationIdProperty();
                    if (stationIdProperty != null && !StringsKt.isBlank(stationIdProperty)) {
                        PersonalSourceLoader loader = viewModel.getEpisodeLoader();
                        // A load for the station's episodes is launched on the loader's scope and
                        // dispatcher before navigation. Its Job is not kept on the loader.
                        CoroutineLauncher.launch(loader.scope, loader.dispatcher, null, new EpisodeLoader(false, loader.context, station, null), 2);
                        String currentStationId = station.getStationIdProperty();
                        String stationId = currentStationId == null ? "" : currentStationId;
                        String name = station.name;
                        EventBuilder.logActionClick("podcast", "paction", "podcast_browse3", stationId, name != null ? name : "");
                        // Navigation prefers the radio fragment. Without one, it walks up the
                        // parent fragments to the first LibraryController and, if none is found,
                        // searches the handler's fragment list.
                        RadioFragment radioFragment = handler.getRadioFragment();
                        if (radioFragment == null) {
                            Fragment parentFragment = (Fragment) handler.parentFragment.invoke();
                            LibraryController controller;
                            while (true) {
                                if (parentFragment == null) {
                                    controller = PodcastActions.findLibraryController((List) handler.fragments.invoke());
                                    break;
                                }
                                if (parentFragment instanceof LibraryController) {
                                    controller = (LibraryController) parentFragment;
                                    break;
                                }
                                parentFragment = parentFragment.getParentFragment();
                            }
                            // The toast appears only when no controller opened the episodes and
                            // the view is active. An inactive view returns without a message.
                            if (controller != null && controller.openPodcastEpisodesFromUnifiedPodcastTab(station)
                                    || !(Boolean) handler.isViewActive.invoke()) {
                                return unit;
                            }
                            RadioStreamUtils.makeToastRes((Context) contextProvider.invoke(), R.string.unable_to_open_podcast, 0)
                                    .show();
                            return unit;
                        }
                        radioFragment.openPodcastEpisodes(station);
                    }
                }
                return unit;
            }
            case 21: {
                int position = ((Number) arg).intValue();
                // The argument is used as the vertical placeholder count, and the layout mode is
                // set before the count. A missing adapter skips its step.
                GridSpanController controller = (GridSpanController) this.receiver;
                // The local search placeholders take the search layout and count placeholders.
                // The remote ones are always reset to 0.
                GridAdapter adapter = controller.verticalAdapter;
                if (adapter != null) {
                    adapter.setLayoutMode(controller.displayMode);
                }
                GridAdapter adapter2 = controller.verticalAdapter;
                if (adapter2 != null) {
                    adapter2.setItemCount(position);
                }
                GridAdapter adapter3 = controller.horizontalEvenAdapter;
                if (adapter3 != null) {
                    adapter3.setItemCount(0);
                }
                return unit;
            }
            case 22: {
                ZeroArgAction action = (ZeroArgAction) arg;
                GridSpanController controller = (GridSpanController) this.receiver;
                View rootView = controller.recyclerView;
                // The action is posted to the list's queue and runs later. With no list it is
                // dropped.
                if (rootView != null) {
                    // The posted lambda captures the action, so it runs after this branch has
                    // returned.
                    rootView.post(() -> action.invoke());
                }
                return unit;
            }
            case 23:
                return searchEntries(arg);
            case 24: {
                // Passes the flag to the fragment's setHeaderVisibility and returns the unit
                // value.
                boolean active = (Boolean) arg;
                ((PodcastBrowseFragment) this.receiver).setHeaderVisibility(active);
                return unit;
            }
            case 25: {
                int position = ((Number) arg).intValue();
                // Only the horizontal adapter's count changes here. A missing adapter leaves the
                // call without effect.
                GridAdapter adapter = ((GridSpanController) this.receiver).horizontalAdapter;
                if (adapter != null) {
                    adapter.setItemCount(position);
                }
                return unit;
            }
            case 26:
                return handlePagingSnapshot(arg);
            case 27:
                return emptyMessageForTab(arg);
            case 28:
                return emptyMessageForSource(arg);
            // Index 29, and any index not listed above, including negative ones, ends here and
            // returns the source's retry action (null when none is offered).
            default: {
                BrowseEntry source = (BrowseEntry) arg;
                return ((EmptyMessageResolver) this.receiver).getRetryAction(source);
            }
        }
    }
}
