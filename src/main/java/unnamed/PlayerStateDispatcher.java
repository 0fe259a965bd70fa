/*
 * Acts as a three-argument function value whose invoke runs one of 21 behaviours (cases 0 to 20),
 * picked by the caseId fixed at construction, against a bound receiver. Most cases read the radio
 * browse store's current Browse3RadioBrowseState: its selection part and its transientState part.
 * They use it to drop results whose generation, source key, mood, filter or personal source no
 * longer match. The cases that keep a result choose a UI action, load state or empty-state text,
 * or rebuild BrowseSourcePagingData around one cached static page. Several cases also push effects
 * back through the receiver (setLoadState, dispatch, events), and some read the store again after
 * such an effect so they see the updated state. Effect-only cases return Unit.INSTANCE, and the
 * rest return the decision they built.
 */
package unnamed;

import kotlin.text.StringsKt;

import unnamed.PlaylistSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * Function reference with three arguments; {@link #caseId} selects which member of the
 * bound receiver is invoked.
 */
public final class PlayerStateDispatcher extends FunctionReferenceBase implements Function3 {
    /**
     * Fixed for the object's lifetime, so each instance always runs the same branch of invoke.
     */
    public final int caseId;

    /**
     * Passes the values on to FunctionReferenceBase in a different order from its own parameters
     * (arity, flags, owner, receiver, name, signature); caseId alone stays in this class.
     */
    public PlayerStateDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, flags, owner, receiver, name, signature);
        this.caseId = caseId;
    }

    /**
     * Returns a boxed value whose type depends on the case: an enum decision, a plan or result
     * object, rebuilt paging data, a Boolean, a suspend-call result or Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Each case casts its arguments and receiver to its own types. A caseId paired with the
        // wrong receiver or argument types throws ClassCastException, and null Boolean or Number
        // arguments throw on unboxing. Any caseId above 20 falls to the default case, which throws.
        switch (this.caseId) {
            // Decides what to do with a finished sub-filter snapshot, given the online flag and
            // the cache key currently shown.
            case 0: {
                RadioSubFilterSnapshotResult snapshotResult = (RadioSubFilterSnapshotResult) arg1;
                boolean isOnline = (Boolean) arg2;
                BrowseEntry cacheKey = (BrowseEntry) arg3;
                BrowseBindings bindings = ((Browse3Presenter) this.receiver).getBindings();
                RadioSubFilterSnapshotState snapshot = snapshotResult.snapshotState;
                int generation = snapshot.generation;
                List items = snapshot.items;
                String requestKey = snapshot.sourceKey;
                SearchStateHolder store = bindings.store;
                int currentGeneration = ((Browse3RadioBrowseState) store.getState()).transientState.generation;
                // Ignore is the default and is returned unchanged whenever the snapshot's
                // generation differs from the store's current generation.
                SubFilterUpdate subFilterUpdate = SubFilterUpdate.Ignore;
                if (generation == currentGeneration) {
                    Browse3RadioUiState canonical = ((Browse3RadioBrowseState) store.getState()).selection;
                    PlaylistSource personalSource = canonical.personalSource;
                    String subFilterQuery = canonical.subFilterQuery;
                    String key = cacheKey.key;
                    SubFilterUpdate nextUpdate;
                    // All four checks must pass: online, no personal source selected, the selected
                    // sub-filter equals the snapshot's filter, and the shown key equals the
                    // snapshot's source key. Any failure leaves Ignore and reports no load state.
                    if (isOnline && personalSource == null && subFilterQuery.equals(snapshot.filterId) && key.equals(requestKey)) {
                        if (items.isEmpty()) {
                            // An empty item list hides the skeleton; a non-empty one needs no
                            // extra UI update.
                            nextUpdate = SubFilterUpdate.HideSkeleton;
                        } else {
                            nextUpdate = SubFilterUpdate.None;
                        }
                    } else {
                        nextUpdate = subFilterUpdate;
                    }
                    // A load state is reported only when the snapshot was accepted, so stale or
                    // mismatched snapshots never touch the row status.
                    if (nextUpdate != subFilterUpdate) {
                        LoadState subFilterState = LoadState.Failed;
                        // The failed flag outranks the item count; with failed false and no items
                        // the state is Empty and the reason becomes "subfilter-empty".
                        if (!snapshotResult.failed) {
                            if (items.isEmpty()) {
                                subFilterState = LoadState.Empty;
                            } else {
                                subFilterState = LoadState.Ready;
                            }
                        }
                        // Locale.US keeps the lowercase reason independent of the device locale.
                        String reason = "subfilter-".concat(subFilterState.name().toLowerCase(Locale.US));
                        bindings.onLoadState.invoke(new RowStatusProcessor(subFilterState, requestKey, reason, 0));
                    }
                    subFilterUpdate = nextUpdate;
                }
                return subFilterUpdate;
            }
            // Builds a CategorySnapshotPlan for a mood (category) snapshot; the no-argument plan
            // is used for every rejected case.
            case 1: {
                SnapshotResult categorySnapshot = (SnapshotResult) arg1;
                boolean isOnline = (Boolean) arg2;
                BrowseEntry cacheKey = (BrowseEntry) arg3;
                BrowseBindings bindings = ((Browse3Presenter) this.receiver).getBindings();
                RadioSnapshot snapshot = categorySnapshot.snapshot;
                SearchStateHolder store = bindings.store;
                CategorySnapshotPlan plan;
                // A snapshot from an older generation is discarded before any selection check.
                if (snapshot.generation != ((Browse3RadioBrowseState) store.getState()).transientState.generation) {
                    plan = new CategorySnapshotPlan();
                } else {
                    Browse3RadioUiState canonical = ((Browse3RadioBrowseState) store.getState()).selection;
                    PlaylistSource personalSource = canonical.personalSource;
                    DownloadSource mood = canonical.mood;
                    String subFilterQuery = canonical.subFilterQuery;
                    String key = cacheKey.key;
                    // The mood is compared by identity and must match too, on top of the same
                    // online, personal, filter and key checks used for sub-filter snapshots.
                    if (isOnline && personalSource == null && mood == snapshot.mood && subFilterQuery.equals(snapshot.filterId) && key.equals(snapshot.sourceKey)) {
                        // firstPage is true only when no row matched the mood. hasStations is
                        // false for a fallback snapshot even when it carries stations.
                        boolean firstPage = snapshot.matched == 0;
                        boolean hasStations = !snapshot.fallback && !((Collection) snapshot.items).isEmpty();
                        plan = new CategorySnapshotPlan(CategorySnapshotAction.Apply, firstPage, hasStations);
                    } else {
                        plan = new CategorySnapshotPlan();
                    }
                }
                return plan;
            }
            // Decides what happens to the current sub-filter selection when a new list of genre
            // options arrives for a request key.
            case 2: {
                GenreSelectionInput genreSelectionInput = (GenreSelectionInput) arg1;
                boolean isOnline = (Boolean) arg2;
                BrowseEntry cacheKey = (BrowseEntry) arg3;
                BrowseBindings bindings = ((Browse3Presenter) this.receiver).getBindings();
                String key = cacheKey.key;
                SearchStateHolder store = bindings.store;
                String subFilterQuery = ((Browse3RadioBrowseState) store.getState()).selection.subFilterQuery;
                SelectionBehavior action;
                // Offline, or options for a key other than the one shown, give Ignore, and then
                // the plan's three trailing flags are false.
                if (isOnline && key.equals(genreSelectionInput.requestKey)) {
                    // The literal "__all__" query gives None without looking at the options at
                    // all.
                    if (subFilterQuery.equals("__all__")) {
                        action = SelectionBehavior.None;
                    } else {
                        // Keep the selection only if it is still among the offered options.
                        action = SelectionBehavior.ClearSelection;
                        Iterable options = (Iterable) genreSelectionInput.options;
                        // An empty Collection skips the scan and keeps ClearSelection; any
                        // non-Collection Iterable is always scanned.
                        if (!(options instanceof Collection) || !((Collection) options).isEmpty()) {
                            Iterator iterator = options.iterator();
                            while (iterator.hasNext()) {
                                if (((MusicSubFilter) iterator.next()).id.equals(subFilterQuery)) {
                                    action = SelectionBehavior.LoadSelectedSnapshot;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    action = SelectionBehavior.Ignore;
                }
                if (action == SelectionBehavior.ClearSelection) {
                    // The selection is cleared before the current query is read again on the next
                    // lines, so the returned plan carries the query as it stands after clearing.
                    bindings.clearSelection(true);
                }
                boolean handled = action != SelectionBehavior.Ignore;
                String currentQuery = ((Browse3RadioBrowseState) store.getState()).selection.subFilterQuery;
                boolean loadSelected = action == SelectionBehavior.LoadSelectedSnapshot;
                // Set only for handled results whose cache key equals TopRadioCachePolicy.TOP.
                boolean isDefaultKey = handled && cacheKey.equals(TopRadioCachePolicy.TOP);
                return new GenreSelectionPlan(action, currentQuery, loadSelected, isDefaultKey, handled, handled, handled);
            }
            // Applies a tap on a mood chip and reports the previous and new mood.
            case 3: {
                DownloadSource mood = (DownloadSource) arg1;
                BrowseEntry cacheKey = (BrowseEntry) arg2;
                // The third argument is a timestamp-like long that goes only to
                // markMoodSelectionStarted.
                long longValue = ((Number) arg3).longValue();
                CategoryBrowseHandler paging = ((Browse3Presenter) this.receiver).categoryBrowseHandler();
                StateSource store = paging.stateSource;
                DownloadSource previousMood = ((Browse3RadioBrowseState) store.getState()).selection.mood;
                // Selecting the current mood again clears it.
                if (previousMood == mood) {
                    mood = null;
                }
                // Compares the store's mood with the possibly cleared new mood. For example, a
                // stored mood A tapped again gives a new mood of null, which differs from A, so
                // the transient "mood" result is dispatched. With no mood stored and none tapped,
                // both are null and nothing is dispatched.
                if (((Browse3RadioBrowseState) store.getState()).selection.mood != mood) {
                    paging.dispatchTransientResult.invoke(new BrowseFunction("mood", 5));
                }
                // The intent is sent after the transient result, and the selection timing, log-key
                // reset and scroll-to-top follow in that order.
                paging.onIntent.invoke(new CategorySelection(mood));
                paging.markMoodSelectionStarted.invoke(longValue);
                paging.clearMoodSearchResultLogKey.invoke();
                paging.requestScrollToTop.invoke(cacheKey.key);
                // The third flag is true only when a mood remains selected after the toggle.
                return new CategoryChange(previousMood, mood, mood != null);
            }
            // Turns a paging load state, item count and request key into a RowsDecision. It then
            // maps that decision to a stored LoadState and fires the row effects.
            case 4: {
                PageLoadState pagingLoadState = (PageLoadState) arg1;
                int itemCount = ((Number) arg2).intValue();
                String requestKey = (String) arg3;
                Browse3Presenter presenter = (Browse3Presenter) this.receiver;
                // This event is emitted on every call, before any key is compared.
                presenter.getRemoteSearch().remoteController.events.emit(new IndexedEvent(22));
                BrowseRepository stateHolder = presenter.getStateHolder();
                Browse3RadioTransientUiState state = ((Browse3RadioBrowseState) stateHolder.store.getState()).transientState;
                String loadedKey = state.submittedPagingSourceKey;
                String pendingKey = state.sourceSwitchPendingKey;
                boolean pendingApplied = state.sourceSwitchAwaitingPagesUpdate;
                String timedOutKey = state.sourceSwitchTimedOutKey;
                String knownEmptyKey = state.sourceSwitchKnownEmptyKey;
                // True when the pending switch key, the submitted paging key and the request key
                // all match and the switch already awaits its pages update.
                boolean alreadyApplied = Intrinsics.areEqual(pendingKey, requestKey) && Intrinsics.areEqual(loadedKey, pendingKey) && pendingApplied;
                RowsDecision decision;
                // Rows are ready when there are items for the submitted key and the switch is not
                // already applied. For example, 5 items with submitted and request keys both "k"
                // give RowsReady with loading false.
                if (itemCount > 0 && Intrinsics.areEqual(loadedKey, requestKey) && !alreadyApplied) {
                    boolean pendingMatches = Intrinsics.areEqual(pendingKey, requestKey);
                    boolean notLoading = pagingLoadState instanceof IdleState;
                    decision = new RowsDecision(RowsState.RowsReady, false, pendingMatches, true, notLoading, notLoading, notLoading, false, 256);
                } else if (itemCount == 0 && Intrinsics.areEqual(knownEmptyKey, requestKey)) {
                    boolean notLoading = pagingLoadState instanceof IdleState;
                    decision = new RowsDecision(RowsState.KnownLocalEmpty, false, false, false, false, notLoading, false, false, 444);
                } else {
                    // A pending switch whose key was not yet submitted to paging counts as stale
                    // and keeps the rows loading.
                    boolean stalePending = pendingKey != null && !Intrinsics.areEqual(loadedKey, pendingKey);
                    boolean isLoading = pagingLoadState instanceof PageLoadingState;
                    // A timeout needs three things at once: a PageLoadingState state, zero items, and a
                    // timedOutKey equal to the request key.
                    boolean timedOut = isLoading && itemCount == 0 && Intrinsics.areEqual(timedOutKey, requestKey);
                    // Zero items for a key that is neither submitted nor known-empty is treated as
                    // not yet known.
                    boolean unknownEmpty = itemCount == 0 && !Intrinsics.areEqual(loadedKey, requestKey) && !Intrinsics.areEqual(knownEmptyKey, requestKey);
                    // A timeout overrides every keep-loading reason. An unknown empty key,
                    // already-applied rows, a stale pending key, or a PageLoadingState state with no items keep
                    // the rows loading.
                    boolean keepLoading = !timedOut && (unknownEmpty || alreadyApplied || stalePending || (isLoading && itemCount == 0));
                    // The state is picked in a fixed order: TimedOutLoading first, then
                    // InitialError (PageErrorState with no items), then EmptyReady (IdleState with no items and
                    // nothing keeping it loading), and HideEmpty otherwise. This branch never
                    // yields RowsReady.
                    RowsState decidedState = timedOut ? RowsState.TimedOutLoading
                            : pagingLoadState instanceof PageErrorState && itemCount == 0 ? RowsState.InitialError
                            : pagingLoadState instanceof IdleState && itemCount == 0 && !keepLoading ? RowsState.EmptyReady : RowsState.HideEmpty;
                    boolean notLoading = pagingLoadState instanceof IdleState;
                    // True only when paging is idle and the pending key has been submitted but not
                    // yet applied.
                    boolean applyPendingRows = notLoading && pendingKey != null && Intrinsics.areEqual(loadedKey, pendingKey) && !pendingApplied;
                    boolean firstRows = notLoading && itemCount > 0 && pendingKey == null;
                    boolean noPendingRows = notLoading && itemCount > 0 && pendingKey == null;
                    boolean hasRows = notLoading && itemCount > 0;
                    boolean initialError = pagingLoadState instanceof PageErrorState && itemCount == 0;
                    decision = new RowsDecision(decidedState, keepLoading, applyPendingRows, firstRows, noPendingRows, notLoading, hasRows, initialError, 16);
                }
                // The stored load state derives from the decision, not from the raw paging state
                // alone.
                boolean loading = decision.loading;
                RowsState rowsState = decision.state;
                // Mapping: loading gives Loading whatever the state. RowsReady gives Ready,
                // KnownLocalEmpty and EmptyReady give Empty, and TimedOutLoading and InitialError
                // give Failed. HideEmpty keeps the stored load state, except that a PageLoadingState state
                // stays Loading.
                LoadState loadState = LoadState.Loading;
                if (!loading) {
                    if (rowsState == RowsState.RowsReady) {
                        loadState = LoadState.Ready;
                    } else if (rowsState != RowsState.KnownLocalEmpty) {
                        if (rowsState == RowsState.TimedOutLoading || rowsState == RowsState.InitialError) {
                            loadState = LoadState.Failed;
                        } else if (rowsState != RowsState.EmptyReady) {
                            if (!(pagingLoadState instanceof PageLoadingState)) {
                                // For HideEmpty with a paging state other than PageLoadingState,
                                // the previous rowsStatus is kept. For example, an idle paging
                                // state with items but a stale pending key stays on its earlier
                                // status.
                                loadState = state.rowsStatus;
                            }
                        } else {
                            loadState = LoadState.Empty;
                        }
                    } else {
                        loadState = LoadState.Empty;
                    }
                }
                // With RowsReady this gives the reason "load-state-rowsready".
                String reason = "load-state-".concat(rowsState.name().toLowerCase(Locale.US));
                stateHolder.setLoadState(loadState, requestKey, reason);
                // Both effects also require RowsReady, which only the first branch yields, so the
                // flags computed in the fallback branch never trigger setLoading or the event.
                boolean applyPending = decision.applyPending && rowsState == RowsState.RowsReady;
                boolean announceRows = decision.firstRows && rowsState == RowsState.RowsReady;
                if (applyPending) {
                    // Clears the loading flag once the pending source switch has produced its
                    // rows.
                    stateHolder.setLoading(false);
                }
                if (announceRows) {
                    stateHolder.events.emit(new IndexedEvent(28));
                }
                // The returned result pairs the decision with the effects that were actually
                // applied.
                RowsEffects effects = new RowsEffects(applyPending, announceRows);
                return new RadioBrowseLoadStateResult(decision, effects);
            }
            // Replaces the mood's paging data with a cached page built from a matching loaded mood
            // snapshot, or returns current unchanged.
            case 5: {
                BrowseSourcePagingData current = (BrowseSourcePagingData) arg1;
                DownloadSource mood = (DownloadSource) arg2;
                RadioSnapshot snapshot = (RadioSnapshot) arg3;
                RadioStationMatcher radioStationMatcher = (RadioStationMatcher) this.receiver;
                // With no mood selected the paging data passes through untouched.
                if (mood != null) {
                    int currentGeneration = ((Number) radioStationMatcher.generationSupplier.invoke()).intValue();
                    String sourceKey = current.sourceKey.key;
                    String subFilterQuery = (String) radioStationMatcher.subFilterSelection.invoke();
                    PlaylistSource selectedPersonal = (PlaylistSource) radioStationMatcher.personalSelection.invoke();
                    List stations;
                    if (selectedPersonal == null && snapshot != null) {
                        // Any mismatch in generation, source key, mood, filter id or loaded flag
                        // drops the snapshot, and then current is returned as is.
                        if (snapshot.generation != currentGeneration || !Intrinsics.areEqual(snapshot.sourceKey, sourceKey) || snapshot.mood != mood
                                || !Intrinsics.areEqual(snapshot.filterId, subFilterQuery) || !snapshot.loaded) {
                            snapshot = null;
                        }
                        if (snapshot != null) {
                            stations = snapshot.items;
                            // A fallback or empty snapshot leaves current unchanged rather than
                            // publishing an empty page.
                            if (snapshot.fallback || stations.isEmpty()) {
                                stations = null;
                            }
                        } else {
                            stations = null;
                        }
                    } else {
                        stations = null;
                    }
                    if (stations != null) {
                        // Stations are deduplicated before the row mapper turns them into list
                        // rows.
                        List list = (List) radioStationMatcher.rowMapper.invoke(RadioStationMatcher.dedupeRadioStations(stations));
                        StaticListEvent page = new StaticListEvent(list);
                        SingleValueFlow flow = new SingleValueFlow(4, page);
                        CachedPageEvent cachedEvent = new CachedPageEvent(list, 1);
                        // The new config wraps the mapped list both as a one-value flow of a
                        // static page and as a cached page event, so the list shows without a
                        // network load.
                        current = BrowseSourcePagingData.copy$default(current, new ImageLoaderConfig(flow, ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, cachedEvent), null, 23);
                    }
                }
                return current;
            }
            // Chooses the search mode from the visible query, the active tab and connectivity.
            case 6: {
                String visibleQuery = (String) arg1;
                TabKind tab = (TabKind) arg2;
                boolean isOnline = (Boolean) arg3;
                ((Browse3Presenter) this.receiver).getRemoteSearch();
                SearchMode searchMode;
                // Offline, or fewer than two characters after trimming, always gives Source. For
                // example, "a" gives Source even on the remote tab.
                if (isOnline && StringsKt.trim((CharSequence) visibleQuery).toString().length() >= 2) {
                    // This relies on TabKind order: ordinal 0 is local search and ordinal 1 is
                    // remote search. Any other ordinal calls Assertions.throwNoWhenBranchMatched() and returns null.
                    int ordinal = tab.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            searchMode = SearchMode.RemoteSearch;
                        } else {
                            Assertions.throwNoWhenBranchMatched();
                            searchMode = null;
                        }
                    } else {
                        searchMode = SearchMode.LocalSearch;
                    }
                } else {
                    searchMode = SearchMode.Source;
                }
                return searchMode;
            }
            // Filters personal and radio paging emissions against the rendered selection and logs
            // why each stale emission is replaced.
            case 7: {
                BrowseSourcePagingData current = (BrowseSourcePagingData) arg1;
                PersonalSnapshot personalSnapshotResult = (PersonalSnapshot) arg2;
                Browse3RadioRowsRenderState selectionKey = (Browse3RadioRowsRenderState) arg3;
                RadioStationMatcher radioStationMatcher = (RadioStationMatcher) this.receiver;
                // Replacement pages use this empty scope event in place of a CachedPageEvent.
                PagingScope emptyEvent = PagingScope.INSTANCE;
                ActionHandler log = radioStationMatcher.log;
                BrowseEntry currentKey = current.sourceKey;
                Long playlistId = selectionKey.playlistId;
                String radioConfigKey = selectionKey.displayedSourceKey;
                // A null key, or a key starting with "personal:", is
                // replaced by the supplier's current key.
                if (radioConfigKey != null) {
                    if (StringsKt.startsWith(radioConfigKey, "personal:", false)) {
                        radioConfigKey = null;
                    }
                    if (radioConfigKey == null) {
                        radioConfigKey = ((BrowseEntry) radioStationMatcher.cacheKeySupplier.invoke()).key;
                    }
                } else {
                    radioConfigKey = ((BrowseEntry) radioStationMatcher.cacheKeySupplier.invoke()).key;
                }
                PlaylistSource personalSource = selectionKey.personalSource;
                EmptyList emptyRows = EmptyList.INSTANCE;
                // With a personal source selected there are four outcomes: awaiting a result, a
                // stale source, a stale playlist, or rows from the result. The first three all
                // submit an empty page under the selection's paging key.
                if (personalSource != null) {
                    // The paging key is built from the selected source and playlist id, so an
                    // empty page still carries the key of the selection it waits for.
                    String pagingKey = AnimatorAttributes.selectionKey(personalSource, playlistId);
                    if (personalSnapshotResult == null) {
                        log.invoke("submit empty personal paging while awaiting source=" + personalSource + " rows=0");
                        StaticListEvent page = new StaticListEvent(emptyRows);
                        SingleValueFlow flow = new SingleValueFlow(4, page);
                        current = BrowseSourcePagingData.copy$default(current, new ImageLoaderConfig(flow, ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, emptyEvent), pagingKey, 7);
                    } else {
                        PlaylistSource resultSource = personalSnapshotResult.source;
                        Long resultPlaylistId = personalSnapshotResult.playlistId;
                        if (resultSource != personalSource) {
                            log.invoke("skip stale personal paging emission source=" + resultSource + " current=" + personalSource);
                            StaticListEvent page = new StaticListEvent(emptyRows);
                            SingleValueFlow flow = new SingleValueFlow(4, page);
                            current = BrowseSourcePagingData.copy$default(current, new ImageLoaderConfig(flow, ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, emptyEvent), pagingKey, 7);
                        } else if (personalSource == PlaylistSource.PLAYLISTS && playlistId != null && !Intrinsics.areEqual(resultPlaylistId, playlistId)) {
                            log.invoke("skip stale playlist paging emission playlist=" + resultPlaylistId + " current=" + playlistId);
                            StaticListEvent page = new StaticListEvent(emptyRows);
                            SingleValueFlow flow = new SingleValueFlow(4, page);
                            current = BrowseSourcePagingData.copy$default(current, new ImageLoaderConfig(flow, ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, emptyEvent), pagingKey, 7);
                        } else {
                            List list = (List) radioStationMatcher.rowMapper.invoke(RadioStationMatcher.dedupeRadioStations(personalSnapshotResult.rows));
                            StaticListEvent page = new StaticListEvent(list);
                            SingleValueFlow flow = new SingleValueFlow(4, page);
                            CachedPageEvent cachedEvent = new CachedPageEvent(list, 1);
                            // The key comes from the result's source and playlist id, which match
                            // the selection at this point apart from a null selected playlist id.
                            current = BrowseSourcePagingData.copy$default(current, new ImageLoaderConfig(flow, ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, cachedEvent), AnimatorAttributes.selectionKey(resultSource, resultPlaylistId), 7);
                        }
                    }
                } else {
                    // Outside personal mode a leftover personal result is only logged; the radio
                    // key check below still decides.
                    if (personalSnapshotResult != null) {
                        log.invoke("skip stale personal paging emission source=" + personalSnapshotResult.source + " current=none");
                    }
                    // When the paging source key equals the expected radio key, current is
                    // returned unchanged.
                    if (!Intrinsics.areEqual(currentKey.key, radioConfigKey)) {
                        log.invoke("skip stale radio paging emission source=" + currentKey.key + " current=" + radioConfigKey);
                        StaticListEvent page = new StaticListEvent(emptyRows);
                        SingleValueFlow flow = new SingleValueFlow(4, page);
                        current = BrowseSourcePagingData.copy$default(current, new ImageLoaderConfig(flow, ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, emptyEvent), null, 23);
                    }
                }
                return current;
            }
            // Replaces the paging data with a cached page taken from a loaded sub-filter snapshot
            // that matches the current generation, source key and query.
            case 8: {
                BrowseSourcePagingData current = (BrowseSourcePagingData) arg1;
                String query = (String) arg2;
                RadioSubFilterSnapshotState radioSubFilterSnapshotState = (RadioSubFilterSnapshotState) arg3;
                RadioStationMatcher radioStationMatcher = (RadioStationMatcher) this.receiver;
                int currentGeneration = ((Number) radioStationMatcher.generationSupplier.invoke()).intValue();
                String sourceKey = current.sourceKey.key;
                PlaylistSource selectedPersonal = (PlaylistSource) radioStationMatcher.personalSelection.invoke();
                List items;
                // A personal selection, the "__all__" query or a missing snapshot leave current
                // unchanged.
                if (selectedPersonal == null && !query.equals("__all__") && radioSubFilterSnapshotState != null) {
                    if (radioSubFilterSnapshotState.generation != currentGeneration || !Intrinsics.areEqual(radioSubFilterSnapshotState.sourceKey, sourceKey)
                            || !Intrinsics.areEqual(radioSubFilterSnapshotState.filterId, query)) {
                        radioSubFilterSnapshotState = null;
                    }
                    // A loaded snapshot with an empty item list still publishes an empty cached
                    // page here, unlike the mood snapshot path, which skips fallback and empty
                    // snapshots.
                    if (radioSubFilterSnapshotState != null && radioSubFilterSnapshotState.loaded) {
                        items = radioSubFilterSnapshotState.items;
                    } else {
                        items = null;
                    }
                } else {
                    items = null;
                }
                if (items != null) {
                    List list = (List) radioStationMatcher.rowMapper.invoke(RadioStationMatcher.dedupeRadioStations(items));
                    StaticListEvent page = new StaticListEvent(list);
                    SingleValueFlow flow = new SingleValueFlow(4, page);
                    CachedPageEvent cachedEvent = new CachedPageEvent(list, 1);
                    current = BrowseSourcePagingData.copy$default(current, new ImageLoaderConfig(flow, ImageLoaderConfig.sCachedPages, ImageLoaderConfig.sCachedLists, cachedEvent), null, 23);
                }
                return current;
            }
            // Starts a browse load through the presenter's station source; the Continuation makes
            // this a suspend call, so the result may be the coroutine suspension marker instead of
            // a value.
            case 9: {
                BrowseEntry cacheKey = (BrowseEntry) arg1;
                int count = ((Number) arg2).intValue();
                Continuation continuation = (Continuation) arg3;
                return ((Browse3Presenter) this.receiver).stationSource.loadBrowse(cacheKey, count, continuation);
            }
            // Records a pending chip selection for a source and chip, with its items.
            case 10: {
                String sourceKey = (String) arg1;
                String chipKey = (String) arg2;
                List items = (List) arg3;
                Browse3Presenter browse3Presenter = (Browse3Presenter) this.receiver;
                // The cache is obtained through the receiver's lazily initialised value and is
                // shared with other readers of selectionCache.
                SelectionCache selectionCache = (SelectionCache) browse3Presenter.selectionCache.getValue();
                // Store the new selection and hand back the one it replaces.
                PendingChipSelection previous = selectionCache.pending;
                selectionCache.pending = new PendingChipSelection(sourceKey, chipKey, items);
                return previous;
            }
            // Picks the empty-view action for search results from visibility, item count and the
            // current time in milliseconds.
            case 11: {
                boolean searchVisible = (Boolean) arg1;
                int itemCount = ((Number) arg2).intValue();
                long currentTimeMs = ((Number) arg3).longValue();
                RemoteSearchHandler remoteSearch = ((Browse3Presenter) this.receiver).getRemoteSearch();
                Browse3RadioTransientUiState state = ((Browse3RadioBrowseState) remoteSearch.store.getState()).transientState;
                boolean isPersonalMode = remoteSearch.getSearchInput().flag;
                long postFreeRemoteSearchAt = state.searchSkeletonHoldUntilMs;
                TabKind currentTab = remoteSearch.getSearchInput().tab;
                String visibleQuery = StringsKt.trim((CharSequence) remoteSearch.getSearchInput().query).toString();
                String pendingQuery = state.pendingRemoteSearchQuery;
                boolean remoteLoadFailed = state.remoteLoadFailed;
                // True when the last failed remote query equals the trimmed visible query.
                boolean sameVisibleQuery = state.remoteSearchFailedQuery.equals(StringsKt.trim((CharSequence) remoteSearch.getSearchInput().query).toString());
                EmptyViewAction emptyState = EmptyViewAction.None;
                // A hidden search always gives None, even with zero items.
                if (searchVisible) {
                    EmptyViewAction hidden = EmptyViewAction.Hide;
                    // Only an open search can show a search message.
                    if (isPersonalMode) {
                        // The remote failure is checked before the search skeleton hold, so it
                        // shows even while that time lies in the future.
                        if (currentTab == TabKind.REMOTE && visibleQuery.length() >= 2 && pendingQuery.equals(visibleQuery) && itemCount == 0 && sameVisibleQuery) {
                            return EmptyViewAction.ShowRemoteFailed;
                        }
                        // While the search skeleton hold lasts past now the result is None, not Hide.
                        // For example, a hold until 5000 and now 4000 give None.
                        if (postFreeRemoteSearchAt > currentTimeMs) {
                            return emptyState;
                        }
                        int ordinal = currentTab.ordinal();
                        // Ordinal 0 is the local tab: a query of at least two characters with no
                        // items gives ShowLocalNoMatches, and anything else gives Hide.
                        if (ordinal == 0) {
                            if (visibleQuery.length() >= 2 && itemCount <= 0) {
                                return EmptyViewAction.ShowLocalNoMatches;
                            }
                        } else {
                            if (ordinal != 1) {
                                Assertions.throwNoWhenBranchMatched();
                                return null;
                            }
                            // On the remote tab the pending query must equal the visible one. For
                            // example, visible and pending "ab" with 0 items, a failed query "xy"
                            // and no load failure give ShowRemoteNoMatches.
                            if (visibleQuery.length() >= 2 && pendingQuery.equals(visibleQuery) && itemCount <= 0) {
                                if (sameVisibleQuery) {
                                    return EmptyViewAction.ShowRemoteFailed;
                                }
                                // A load failure for a different query gives neither message and
                                // falls through to Hide.
                                if (!remoteLoadFailed) {
                                    return EmptyViewAction.ShowRemoteNoMatches;
                                }
                            }
                        }
                    }
                    emptyState = hidden;
                }
                return emptyState;
            }
            // Decides whether a view stays visible when the grid and the empty view would both
            // show.
            case 12: {
                boolean gridVisible = (Boolean) arg1;
                boolean emptyVisible = (Boolean) arg2;
                boolean isOnline = (Boolean) arg3;
                RemoteSearchHandler remoteSearch = ((Browse3Presenter) this.receiver).getRemoteSearch();
                TabKind currentTab = remoteSearch.getSearchInput().tab;
                boolean remoteLoadFailed = ((Browse3RadioBrowseState) remoteSearch.store.getState()).transientState.remoteLoadFailed;
                // Visible is the default; it turns false only when both views are up and either
                // the local tab is online or the remote tab has a remote load failure.
                boolean visible = true;
                if (gridVisible && emptyVisible) {
                    int ordinal = currentTab.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Assertions.throwNoWhenBranchMatched();
                            return null;
                        }
                        if (remoteLoadFailed) {
                            visible = false;
                        }
                    } else if (isOnline) {
                        visible = false;
                    }
                }
                return visible;
            }
            // Chooses the empty-list text for the current browse selection: a string resource, a
            // resource with the category label, or a literal message.
            case 13: {
                BrowseEntry cacheKey = (BrowseEntry) arg1;
                String categoryLabel = (String) arg2;
                Locale locale = (Locale) arg3;
                BrowseRepository stateHolder = ((Browse3Presenter) this.receiver).getStateHolder();
                Browse3RadioUiState canonical = ((Browse3RadioBrowseState) stateHolder.store.getState()).selection;
                PlaylistSource selectedPersonal = canonical.personalSource;
                CategoryKind selectedSourceType = canonical.sourceType;
                MusicCategory selectedCategory = canonical.category;
                boolean genreAllSelected = canonical.localMode;
                String top500Message = canonical.destination.emptyMessage;
                // Asked per cache key, so the network prompt depends on the key being shown.
                RecommendationLoadMode loadMode = stateHolder.getRecommendationMode(cacheKey);
                // A personal source takes precedence over the source type. Ordinals 0 to 3 map to
                // continue, favorites, recording and playlists, so reordering PlaylistSource
                // changes the text.
                if (selectedPersonal != null) {
                    int personalOrdinal = selectedPersonal.ordinal();
                    int messageId;
                    if (personalOrdinal != 0) {
                        if (personalOrdinal != 1) {
                            if (personalOrdinal != 2) {
                                if (personalOrdinal != 3) {
                                    Assertions.throwNoWhenBranchMatched();
                                    return null;
                                }
                                messageId = R.string.radio_browse_playlists_empty;
                            } else {
                                messageId = R.string.recording_empty;
                            }
                        } else {
                            messageId = R.string.radio_browse_favorites_empty;
                        }
                    } else {
                        messageId = R.string.radio_browse_continue_empty;
                    }
                    return new ResEmptyText(messageId);
                }
                int ordinal = selectedSourceType.ordinal();
                if (ordinal == 0) {
                    // The network-load prompt outranks the category check; otherwise the "music"
                    // category id gives the generic for-you text and other categories get the
                    // label passed through unchanged.
                    return loadMode == RecommendationLoadMode.RecommendedNeedsNetworkLoad
                            ? new ResEmptyText(R.string.radio_browse_recommended_network_prompt)
                            : selectedCategory.id.equals("music") ? new ResEmptyText(R.string.radio_browse_for_you_empty)
                            : new ResArgEmptyText(R.string.radio_browse_for_you_category_empty, categoryLabel);
                }
                if (ordinal == 1) {
                    // This tab checks the category query ignoring case, while ordinal 0 checks the id
                    // with equals.
                    if (StringsKt.equals(selectedCategory.query, "music", true)) {
                        return new ResEmptyText(R.string.radio_empty_top_global);
                    }
                    // Only the global and genre texts lowercase the label, using the supplied
                    // locale.
                    String lowerCase = categoryLabel.toLowerCase(locale);
                    return new ResArgEmptyText(R.string.radio_browse_global_category_empty, lowerCase);
                }
                if (ordinal == 2) {
                    // The local-mode flag outranks the destination's own empty message, which is
                    // used only when it is non-null.
                    return genreAllSelected ? new ResEmptyText(R.string.radio_browse_local_top500_empty)
                            : top500Message != null ? new LiteralEmptyText(top500Message) : new ResEmptyText(R.string.radio_empty_top500);
                }
                if (ordinal == 3) {
                    String lowerCase = categoryLabel.toLowerCase(locale);
                    return new ResArgEmptyText(R.string.radio_browse_genres_category_empty, lowerCase);
                }
                Assertions.throwNoWhenBranchMatched();
                return null;
            }
            // Switches the browse source type and reselects the source only when the type actually
            // changed.
            case 14: {
                CategoryKind sourceType = (CategoryKind) arg1;
                List viewSourceTabs = (List) arg2;
                List viewCategoryChips = (List) arg3;
                ChipSelectionsScope paging = ((Browse3Presenter) this.receiver).getPaging();
                // Read before the dispatch so it compares against the old source type.
                boolean changed = ((Browse3RadioBrowseState) paging.store.getState()).selection.sourceType != sourceType;
                paging.dispatch.invoke(new SourceTypeChange(sourceType));
                if (changed) {
                    // A null chip selection lets selectSource pick from the given tabs and chips.
                    paging.selectSource(sourceType, null, viewSourceTabs, viewCategoryChips);
                }
                return Unit.INSTANCE;
            }
            // Restores a persisted browse selection into the store.
            case 15: {
                Browse3RadioPersistedSelection restored = (Browse3RadioPersistedSelection) arg1;
                List viewSourceTabs = (List) arg2;
                List viewCategoryChips = (List) arg3;
                Browse3Presenter browse3Presenter = (Browse3Presenter) this.receiver;
                Map genreSelection = restored.genreSelection;
                ChipSelectionsScope paging = browse3Presenter.getPaging();
                // Chip selections go in first, then the source type, then the source with its
                // restored tab, chip and mood, and the personal source last, so each later step
                // sees the earlier ones in the store.
                paging.dispatch.invoke(new SetSourceChipSelections(genreSelection));
                CategoryKind sourceType = restored.sourceType;
                ChipSelectionsScope sourcePaging = browse3Presenter.getPaging();
                sourcePaging.dispatch.invoke(new SourceTypeChange(sourceType));
                String sourceTabId = restored.sourceTabId;
                String chipId = restored.chipId;
                DownloadSource selectedMood = restored.mood;
                Browse3RadioSourceChipSelection sourceChipSelection = new Browse3RadioSourceChipSelection(sourceTabId, chipId, selectedMood);
                browse3Presenter.getPaging().selectSource(sourceType, sourceChipSelection, viewSourceTabs, viewCategoryChips);
                PersonalActions personalActions = browse3Presenter.getPersonalActions();
                PlaylistSource selectedPersonalSource = restored.personalSource;
                Long selectedPlaylistId = restored.playlistId;
                personalActions.dispatch.invoke(new SelectPersonalSource(selectedPersonalSource, selectedPlaylistId));
                return Unit.INSTANCE;
            }
            // Decides what to do with a recommended-network result and records the matching load
            // state.
            case 16: {
                RecommendedResult recommendedResult = (RecommendedResult) arg1;
                boolean isYourMusic = (Boolean) arg2;
                String currentQuery = (String) arg3;
                BrowseRepository stateHolder = ((Browse3Presenter) this.receiver).getStateHolder();
                int count = recommendedResult.count;
                BrowseEntry cacheKey = (BrowseEntry) recommendedResult.cacheKey;
                RecommendedAction recommendedAction;
                // Applies only in "your music" mode and when the current query equals the result's
                // cache key; anything else is ignored with no load state written.
                if (isYourMusic && currentQuery.equals(cacheKey.key)) {
                    if (count > 0) {
                        recommendedAction = RecommendedAction.ReloadFromCache;
                    } else {
                        recommendedAction = RecommendedAction.ShowEmpty;
                    }
                } else {
                    recommendedAction = RecommendedAction.Ignore;
                }
                if (recommendedAction != RecommendedAction.Ignore) {
                    // An error always gives Failed; without one, ReloadFromCache keeps Loading
                    // until the cache reload reports. For example, ShowEmpty with count 0 gives
                    // Empty and the reason "recommended-network-empty".
                    LoadState loadState = LoadState.Loading;
                    if (recommendedResult.error != null) {
                        loadState = LoadState.Failed;
                    } else if (recommendedAction != RecommendedAction.ReloadFromCache) {
                        if (count == 0) {
                            loadState = LoadState.Empty;
                        } else {
                            loadState = LoadState.Ready;
                        }
                    }
                    String requestKey = cacheKey.key;
                    String reason = "recommended-network-".concat(loadState.name().toLowerCase(Locale.US));
                    stateHolder.setLoadState(loadState, requestKey, reason);
                }
                return recommendedAction;
            }
            case 17: {
                // Built by RadioFragmentLambda for the station menu: the browse playlist controller's
                // removeStationFromPlaylist(J, String, Function1).
                long playlistId = ((Number) arg1).longValue();
                // The first argument is unboxed to a long playlist id, so a null there throws
                // before the call.
                String stationId = (String) arg2;
                kotlin.jvm.functions.Function1 onDone = (kotlin.jvm.functions.Function1) arg3;
                ((PlaylistController) this.receiver).removeStationFromPlaylist(playlistId, stationId, onDone);
                return Unit.INSTANCE;
            }
            // Tells whether a remote-search failure message applies to the given visible query and
            // source scope, read from the bound transient state.
            case 18: {
                String visibleQuery = (String) arg1;
                String sourceKey = (String) arg2;
                boolean suppressed = (Boolean) arg3;
                Browse3RadioTransientUiState browse3RadioTransientUiState = (Browse3RadioTransientUiState) this.receiver;
                // A null source key is compared as "", so it matches only an empty pending scope.
                // For example, with no suppression, a remote failure, pending query "ab" and
                // pending scope "" give true for arguments "ab" and null.
                return !suppressed && browse3RadioTransientUiState.remoteLoadFailed
                        && browse3RadioTransientUiState.pendingRemoteSearchQuery.equals(visibleQuery)
                        && browse3RadioTransientUiState.pendingRemoteSearchScope.equals(sourceKey != null ? sourceKey : "");
            }
            case 19: {
                // Same browse load as case 9, through the same station source.
                BrowseEntry cacheKey = (BrowseEntry) arg1;
                int count = ((Number) arg2).intValue();
                Continuation continuation = (Continuation) arg3;
                return ((Browse3Presenter) this.receiver).stationSource.loadBrowse(cacheKey, count, continuation);
            }
            // Forwards the load state, request key and reason to the bound repository, the same
            // setLoadState used by cases 4 and 16.
            case 20: {
                LoadState loadState = (LoadState) arg1;
                String requestKey = (String) arg2;
                String reason = (String) arg3;
                ((BrowseRepository) this.receiver).setLoadState(loadState, requestKey, reason);
                return Unit.INSTANCE;
            }
            default:
                // Cases above 20 (a station query per loader kind) stand in PlayerStateDispatcherLibraryCopies: no
                // code of the program builds them, and their receiver is not the program's StationLoader.
                throw new UnsupportedOperationException("PlayerStateDispatcher case " + this.caseId + ": not in the first commit");
        }
    }
}
