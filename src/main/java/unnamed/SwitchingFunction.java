/*
 * Routes two-argument calls from one function-reference object to a handler on its receiver,
 * choosing the handler by the kind value fixed at construction. Most kinds cast the receiver to a
 * browse presenter and work through its filter processor, remote search handler, sub-filter
 * dispatcher, personal actions or result mapper. Those handlers read the current browse state from
 * a state source and push actions through dispatchers. Other kinds forward straight to a renderer,
 * state controller, message presenter, view model or category holder. Each branch casts p1, p2 and
 * the receiver to the types its kind expects, so callers must pair a kind with matching arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A single class serves every kind; invoke reads the inherited receiver field and casts it per
 * branch, so an instance only works when that receiver has the type its kind expects.
 */
public final class SwitchingFunction extends FunctionReferenceBase implements Function2 {
    /**
     * Selects the branch in invoke and never changes after construction. Values 0 to 7 and 9 to 28
     * have their own case; any other value, including 8, runs the default branch.
     */
    public final int kind;

    /**
     * Hands the first six arguments to the base in the order i, i2, cls, obj, str, str2, and keeps
     * only i3 as the kind.
     */
    public SwitchingFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    /**
     * The return type depends on kind: a Boolean, a result record, or Unit. Each caller must know
     * what its kind yields.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // z starts false and z2 starts true, and branches flip them instead of declaring their own
        // flags. A branch that never touches z2 therefore returns true, as in kind 19 with the
        // all-filter id.
        boolean z = false;
        boolean z2 = true;
        switch (i) {
            case 0:
                // Kind 0 asks for a sub-filter snapshot of an entry. It returns true only on the
                // path that launches a loader job.
                BrowseEntry p12 = (BrowseEntry) p1;
                String p22 = (String) p2;
                // These getClass calls throw NullPointerException on a null argument before any
                // state is read or any action is sent.
                p12.getClass();
                p22.getClass();
                Browse3Presenter browse3Presenter = (Browse3Presenter) this.receiver;
                browse3Presenter.getClass();
                Browse3RadioFilterProcessor browse3RadioFilterProcessor = browse3Presenter.processor();
                StateSource stateSource = browse3RadioFilterProcessor.stateSource;
                KeyedJobScope coroutineScope = browse3RadioFilterProcessor.scope;
                ActionDispatcher actionDispatcher = browse3RadioFilterProcessor.dispatcher;
                // Neither the all-filter nor an open playlist source has a sub-filter snapshot, so
                // the branch sends only the idle action and returns false.
                boolean zEquals = p22.equals("__all__");
                IdleAction idleAction = IdleAction.INSTANCE;
                if (zEquals || ((Browse3RadioBrowseState) stateSource.get()).uiState.playlistSource != null) {
                    actionDispatcher.invoke(idleAction);
                    return false;
                }
                MusicSubFilter musicSubFilterFindFilter = browse3RadioFilterProcessor.findFilter(p22);
                String str2 = p12.sourceKey;
                // An id that matches no filter is logged with its source and filter. The branch
                // then moves the selection back to the all-filter and goes idle, in that order.
                if (musicSubFilterFindFilter == null) {
                    AppLog.w("Browse3RadioFilterProcessor", "subfilter snapshot requested for missing filter source=" + str2 + " filter=" + p22);
                    actionDispatcher.invoke(new SelectFilterKey("__all__"));
                    actionDispatcher.invoke(idleAction);
                    return false;
                }
                // The generation is read once here so that the request, the ready or status
                // actions and the loader all carry the same value.
                int i2 = ((Browse3RadioBrowseState) browse3RadioFilterProcessor.stateSource.get()).transientUiState.browseGeneration;
                coroutineScope.getClass();
                PickerOption pickerOption = PickerOption.SubFilterSnapshot;
                // Records the snapshot job key on the scope before the cache lookup; the launch
                // below uses the same key.
                coroutineScope.record(pickerOption);
                // The cache is keyed by source key, then by filter id. A missing source map and a
                // missing filter entry both count as a miss.
                Map map = (Map) browse3RadioFilterProcessor.cache.get(str2);
                List list = map != null ? (List) map.get(p22) : null;
                ActionDispatcher actionDispatcher2 = browse3RadioFilterProcessor.snapshotDispatcher;
                // On a cache miss the branch sends the request, marks the row as loading, and then
                // launches the loader under the snapshot key.
                if (list == null) {
                    actionDispatcher2.invoke(new SubFilterRequest(str2, i2, p22, 0));
                    browse3RadioFilterProcessor.statusDispatcher.invoke(new RowStatusProcessor(LoadState.Loading, str2, "subfilter-loading", 0));
                    Browse3RadioTransientUiState browse3RadioTransientUiState = ((Browse3RadioBrowseState) stateSource.get()).transientUiState;
                    List list2 = browse3RadioTransientUiState.subFilterItems;
                    // Sub-filter items already shown reach the loader only when they belong to
                    // this source and the list is non-empty; otherwise the loader gets null.
                    if (!PlaybackUtils.objectsEqual(browse3RadioTransientUiState.subFilterItemsSourceKey, str2) || ((Collection) list2).isEmpty()) {
                        list2 = null;
                    }
                    KeyedJobScope.launch(coroutineScope, pickerOption, new Browse3RadioFilterLoader(browse3RadioFilterProcessor, p22, i2, str2, p12, musicSubFilterFindFilter, list2, null));
                    return true;
                }
                // On a cache hit the cached list is reported as ready and the snapshot is
                // published in place. No job is launched, so the branch returns false.
                actionDispatcher2.invoke(new SubFilterReady(i2, str2, p22, list));
                browse3RadioFilterProcessor.publishCachedSnapshot(p12, p22, i2);
                return false;
            case 1:
                // Kind 1 returns the processor's mood snapshot refresh result unchanged.
                BrowseEntry browseEntry = (BrowseEntry) p1;
                boolean z3 = ((Boolean) p2).booleanValue();
                browseEntry.getClass();
                Browse3Presenter browse3Presenter2 = (Browse3Presenter) this.receiver;
                browse3Presenter2.getClass();
                return browse3Presenter2.processor().refreshMoodSnapshot(browseEntry, z3);
            case 2:
                // Kind 2 returns true only when both flags are true and the search handler reports
                // no valid query. For example, (true, true) with a valid query gives false, and
                // (true, false) gives false.
                boolean z4 = ((Boolean) p1).booleanValue();
                boolean z5 = ((Boolean) p2).booleanValue();
                RemoteSearchHandler remoteSearchHandler = ((Browse3Presenter) this.receiver).remoteSearch();
                remoteSearchHandler.getClass();
                if (!z5 || !z4 || remoteSearchHandler.hasValidQuery()) {
                    z2 = false;
                }
                return Boolean.valueOf(z2);
            case 3:
                // Kind 3 refreshes sub-filter options for an entry. It returns the filter key, a
                // flag for whether a load was launched here, and a second flag.
                BrowseEntry browseEntry2 = (BrowseEntry) p1;
                String str3 = (String) p2;
                browseEntry2.getClass();
                str3.getClass();
                Browse3Presenter browse3Presenter3 = (Browse3Presenter) this.receiver;
                browse3Presenter3.getClass();
                Browse3RadioFilterProcessor browse3RadioFilterProcessor2 = browse3Presenter3.processor();
                ActionDispatcher actionDispatcher3 = browse3RadioFilterProcessor2.statusDispatcher;
                KeyedJobScope coroutineScope2 = browse3RadioFilterProcessor2.scope;
                String str4 = browseEntry2.sourceKey;
                StateSource stateSource2 = browse3RadioFilterProcessor2.stateSource;
                // While a playlist source is open, the branch records the options job key and
                // sends a status action with code 3. The result pins the all-filter with the
                // values true and false, and no load starts.
                if (((Browse3RadioBrowseState) stateSource2.get()).uiState.playlistSource != null) {
                    coroutineScope2.getClass();
                    coroutineScope2.record(PickerOption.SubFilterOptions);
                    actionDispatcher3.invoke(new BrowseFunction(str4, 3));
                    return new RadioSubFilterOptionsRefreshResult("__all__", true, false);
                }
                String str5 = browseEntry2.sourceKey;
                Browse3RadioTransientUiState browse3RadioTransientUiState2 = ((Browse3RadioBrowseState) stateSource2.get()).transientUiState;
                String str6 = browse3RadioTransientUiState2.subFilterSourceKey;
                boolean zObjectsEqual = PlaybackUtils.objectsEqual(str6, str5);
                LinkedHashMap linkedHashMap = browse3RadioFilterProcessor2.cache;
                // A load starts only when this source is neither the current options source nor
                // the pending one. The cache entry for the source, or the whole cache when the key
                // is null, is dropped before the launch, and z records that a launch happened.
                if (!zObjectsEqual && !PlaybackUtils.objectsEqual(browse3RadioTransientUiState2.subFilterPendingSourceKey, str5)) {
                    actionDispatcher3.invoke(new BrowseFunction(str5, 2));
                    if (str5 == null) {
                        linkedHashMap.clear();
                    } else {
                        linkedHashMap.remove(str5);
                    }
                    KeyedJobScope.launch(coroutineScope2, PickerOption.SubFilterOptions, new SubfilterCacheCoroutine(browse3RadioFilterProcessor2, str5, browseEntry2, str3, null));
                    z = true;
                }
                // State is read again after the dispatch above instead of reusing the earlier
                // snapshot.
                Browse3RadioBrowseState browse3RadioBrowseState = (Browse3RadioBrowseState) stateSource2.get();
                boolean zObjectsEqual2 = PlaybackUtils.objectsEqual(browse3RadioBrowseState.transientUiState.subFilterSourceKey, str4);
                Browse3RadioTransientUiState browse3RadioTransientUiState3 = browse3RadioBrowseState.transientUiState;
                // The second flag is true only when this call launched nothing, the current
                // options source is this entry's, none is pending for it, and the selected filter
                // is not the all-filter. For example, a loaded source with filter rock selected
                // and nothing pending gives (rock, false, true).
                z2 = (!z && zObjectsEqual2 && !PlaybackUtils.objectsEqual(browse3RadioTransientUiState3.subFilterPendingSourceKey, str4)) && !browse3RadioBrowseState.uiState.filterKey.equals("__all__");
                return new RadioSubFilterOptionsRefreshResult(browse3RadioBrowseState.uiState.filterKey, z, z2);
            case 4:
                // Kind 4 forwards to the renderer's update and returns Unit.
                BrowseEntry browseEntry3 = (BrowseEntry) p1;
                String str7 = (String) p2;
                browseEntry3.getClass();
                str7.getClass();
                ((BrowseResultsRenderer) this.receiver).update(browseEntry3, str7);
                return unit;
            case 5:
                // Kind 5 selects a filter key for an entry. Selecting the key that is already
                // selected returns a result whose first flag is false and dispatches nothing.
                String str8 = (String) p1;
                BrowseEntry browseEntry4 = (BrowseEntry) p2;
                str8.getClass();
                browseEntry4.getClass();
                Browse3Presenter browse3Presenter4 = (Browse3Presenter) this.receiver;
                browse3Presenter4.getClass();
                CategoryBrowseHandler subFilterDispatch = browse3Presenter4.subFilterDispatch();
                subFilterDispatch.getClass();
                StateSource stateSource3 = subFilterDispatch.stateSource;
                if (((Browse3RadioBrowseState) stateSource3.get()).uiState.filterKey.equals(str8)) {
                    return new SubFilterSelectionResult(false, str8, false, false, false, false, false, false, false, null);
                }
                // Otherwise the branch sends a status action, then selects the key, then sends the
                // entry's source key, in that order.
                if (!((Browse3RadioBrowseState) stateSource3.get()).uiState.filterKey.equals(str8)) {
                    subFilterDispatch.actionDispatcher.invoke(new BrowseFunction("sub_filter", 5));
                }
                subFilterDispatch.selectDispatcher.invoke(new SelectFilterKey(str8));
                subFilterDispatch.keyDispatcher.invoke(browseEntry4.sourceKey);
                // Comparing the entry with the top entry sets one flag and clears the next one, so
                // exactly one of those two is true.
                boolean z6 = browseEntry4.equals(TopRadioCachePolicy.TOP);
                return new SubFilterSelectionResult(true, str8, true, true, true, z6, !z6, true, true, "subfilter-selected");
            case 6:
                // Kind 6 forwards to the state controller's applyCachedRows; the arguments arrive
                // in the order (filter, entry) and are passed in the order (entry, filter).
                String str9 = (String) p1;
                BrowseEntry browseEntry5 = (BrowseEntry) p2;
                str9.getClass();
                browseEntry5.getClass();
                ((RadioStateController) this.receiver).applyCachedRows(browseEntry5, str9);
                return unit;
            case 7:
                // Kind 7, like kind 28, forwards the entry and flag to the state controller's mood
                // refresh and returns Unit.
                BrowseEntry browseEntry6 = (BrowseEntry) p1;
                boolean z7 = ((Boolean) p2).booleanValue();
                browseEntry6.getClass();
                ((RadioStateController) this.receiver).refreshMoodSnapshot(browseEntry6, z7);
                return unit;
            case 9:
                // Kind 9 calls showResolved. Kinds 10, 11, 16 and 26 make the same showMessage
                // call, and the action argument may be null because it is not checked.
                CharSequence charSequence = (CharSequence) p1;
                ZeroArgAction zeroArgAction = (ZeroArgAction) p2;
                charSequence.getClass();
                ((MessagePresenter) this.receiver).showResolved(charSequence, zeroArgAction);
                return unit;
            case 10:
                CharSequence charSequence2 = (CharSequence) p1;
                ZeroArgAction zeroArgAction2 = (ZeroArgAction) p2;
                charSequence2.getClass();
                ((MessagePresenter) this.receiver).showMessage(charSequence2, zeroArgAction2);
                return unit;
            case 11:
                CharSequence charSequence3 = (CharSequence) p1;
                ZeroArgAction zeroArgAction3 = (ZeroArgAction) p2;
                charSequence3.getClass();
                ((MessagePresenter) this.receiver).showMessage(charSequence3, zeroArgAction3);
                return unit;
            case 12:
                // Kind 12 returns the input unchanged when the set is empty. Otherwise it copies
                // the input, wraps the paging data in a filter built from the set, and passes the
                // fixed mask 23 to the copy.
                BrowseSourcePagingData browseSourcePagingData = (BrowseSourcePagingData) p1;
                Set set = (Set) p2;
                browseSourcePagingData.getClass();
                set.getClass();
                ((Browse3Presenter) this.receiver).getClass();
                return !set.isEmpty() ? BrowseSourcePagingData.copy$default(browseSourcePagingData, PagingTransforms.filter(browseSourcePagingData.pagingData, new SearchFilterCoroutine(set, null, 0)), null, 23) : browseSourcePagingData;
            case 13:
                // Kind 13 delegates to the keyword matcher, which decides whether the item matches
                // all keywords in the text.
                BrowseItem browseItem = (BrowseItem) p1;
                String str11 = (String) p2;
                browseItem.getClass();
                str11.getClass();
                ((Browse3Presenter) this.receiver).getClass();
                return AudioUtil.matchesAllKeywords(browseItem, str11);
            case 14:
                // Kind 14 returns true when any one of these holds: the playlist-prefix condition
                // below, str12 is the selection key of the open playlist, a valid query exists, or
                // str12 equals str13. str13 may be null, because it is only passed to equals.
                String str12 = (String) p1;
                String str13 = (String) p2;
                str12.getClass();
                Browse3Presenter browse3Presenter5 = (Browse3Presenter) this.receiver;
                browse3Presenter5.getClass();
                RemoteSearchHandler remoteSearchHandler2 = browse3Presenter5.remoteSearch();
                remoteSearchHandler2.getClass();
                Browse3RadioBrowseState browse3RadioBrowseState2 = (Browse3RadioBrowseState) remoteSearchHandler2.sessionProvider.get();
                Browse3RadioUiState selectionState = browse3RadioBrowseState2.uiState;
                PlaylistSource playlistSource = selectionState.playlistSource;
                // True when str12 is the selection key (defaultStateA) of the open playlist source
                // and id. False when no playlist source is open.
                boolean z11 = playlistSource != null && str12.equals(AnimatorAttributes.selectionKey(playlistSource, selectionState.playlistId));
                String displayedSourceKey;
                // Because && binds tighter than ||, the prefix chain is one alternative and the
                // parenthesised group is the other. The chain needs the playlists source with no
                // id, a non-null displayed key with the playlist prefix, and str12 with the same
                // prefix.
                if (playlistSource == PlaylistSource.PLAYLISTS && browse3RadioBrowseState2.uiState.playlistId == null && (displayedSourceKey = browse3RadioBrowseState2.transientUiState.displayedSourceKey) != null && IntParser.startsWith(displayedSourceKey, AnimatorAttributes.playlistPrefix(), false)
                        && IntParser.startsWith(str12, AnimatorAttributes.playlistPrefix(), false) || (z11 || remoteSearchHandler2.hasValidQuery() || str12.equals(str13))) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 15:
                // Kind 15 builds a personal-playlist selection request from the id and list
                // without reading state. The id may be null.
                Long l = (Long) p1;
                List list3 = (List) p2;
                list3.getClass();
                Browse3Presenter browse3Presenter6 = (Browse3Presenter) this.receiver;
                browse3Presenter6.getClass();
                browse3Presenter6.personalActions().getClass();
                return new SelectionRequest(PlaylistSource.PLAYLISTS, l, list3, "personal-playlist", false);
            case 16:
                CharSequence charSequence4 = (CharSequence) p1;
                ZeroArgAction zeroArgAction4 = (ZeroArgAction) p2;
                charSequence4.getClass();
                ((MessagePresenter) this.receiver).showMessage(charSequence4, zeroArgAction4);
                return unit;
            case 17:
                PlaylistSource playlistSource3 = (PlaylistSource) p1;
                Long l2 = (Long) p2;
                playlistSource3.getClass();
                FilterViewModel filterViewModel = (FilterViewModel) this.receiver;
                filterViewModel.getClass();
                filterViewModel.onSelect.invoke(playlistSource3, l2);
                return unit;
            case 18:
                // Kind 18 returns an empty ApplyResult when this id is already the open playlist
                // under the playlists source. Otherwise it returns one that applies a selection of
                // the id. For example, with playlist 42 open, id 42 gives the empty result and id
                // 7 gives the apply.
                long jLongValue = ((Number) p1).longValue();
                List list4 = (List) p2;
                list4.getClass();
                Browse3Presenter browse3Presenter7 = (Browse3Presenter) this.receiver;
                browse3Presenter7.getClass();
                PersonalActions personalActionsPersonalActions = browse3Presenter7.personalActions();
                personalActionsPersonalActions.getClass();
                Browse3RadioUiState selectionState2 = ((Browse3RadioBrowseState) personalActionsPersonalActions.stateSource.get()).uiState;
                PlaylistSource playlistSource4 = selectionState2.playlistSource;
                PlaylistSource playlistSource5 = PlaylistSource.PLAYLISTS;
                return (playlistSource4 != playlistSource5 || selectionState2.playlistId == null || selectionState2.playlistId.longValue() != jLongValue) ? new ApplyResult(ApplyAction.ApplySelection, new SelectionRequest(playlistSource5, Long.valueOf(jLongValue), list4, "personal-playlist", false)) : new ApplyResult();
            case 19:
                // Kind 19 tests an item against a filter id. The all-filter matches everything
                // because z2 stays true. Any other id is looked up first in the current section
                // list and then in the built-in top chips, and only the first match found is
                // tested.
                BrowseItem browseItem2 = (BrowseItem) p1;
                String str14 = (String) p2;
                browseItem2.getClass();
                str14.getClass();
                BrowseCategories browseCategories = (BrowseCategories) this.receiver;
                browseCategories.getClass();
                List bollywoodTerms = RadioGenreChips.bollywoodTerms;
                // The section list and the entry are fetched before the all-filter check, so the
                // supplier and the resolution run even when the result is already known to be
                // true.
                List listInvoke2 = (List) browseCategories.sectionSource.invoke();
                BrowseEntry entryResolveSourceKey = browseCategories.resolveSourceKey();
                listInvoke2.getClass();
                if (!str14.equals("__all__")) {
                    MusicSubFilter musicSubFilter = null;
                    for (Object item : listInvoke2) {
                        if (((MusicSubFilter) item).id.equals(str14)) {
                            musicSubFilter = (MusicSubFilter) item;
                            break;
                        }
                    }
                    if (musicSubFilter == null) {
                        // Fall back to the built-in top chips; an unknown filter id matches everything
                        for (Object chip : RadioGenreChips.topChips) {
                            if (((MusicSubFilter) chip).id.equals(str14)) {
                                musicSubFilter = (MusicSubFilter) chip;
                                break;
                            }
                        }
                        if (musicSubFilter != null) {
                            z2 = RadioGenreChips.matchesChip(browseItem2, musicSubFilter, entryResolveSourceKey);
                        }
                    } else {
                        z2 = RadioGenreChips.matchesChip(browseItem2, musicSubFilter, entryResolveSourceKey);
                    }
                }
                return Boolean.valueOf(z2);
            case 20:
                // Kind 20 trims the text and always sends it as the new query. It starts a search
                // only when the flag is set and the trimmed text has at least 2 characters; for
                // example, "  a " becomes "a" and feedback is finished instead.
                String str15 = (String) p1;
                boolean zBooleanValue = ((Boolean) p2).booleanValue();
                str15.getClass();
                Browse3Presenter browse3Presenter8 = (Browse3Presenter) this.receiver;
                browse3Presenter8.getClass();
                RemoteSearchHandler remoteSearchHandler3 = browse3Presenter8.remoteSearch();
                remoteSearchHandler3.getClass();
                String string = StringUtils.trim(str15).toString();
                remoteSearchHandler3.sendEvent.invoke(new ChangeSearchQuery(string));
                boolean z12 = zBooleanValue && string.length() >= 2;
                if (z12) {
                    remoteSearchHandler3.sendSearchResult(string, ((Number) remoteSearchHandler3.defaultStateB.invoke()).longValue(), false);
                } else {
                    remoteSearchHandler3.finishFeedback(true);
                }
                // The third result flag is false only when the text is blank and the flag is
                // unset.
                if (StringUtils.isBlank(string) && !zBooleanValue) {
                    z2 = false;
                }
                // A run request is attached only when a search started, and the first two flags
                // hold the inverse of that.
                return new SearchInputState(!z12, !z12, z2, z12 ? new RadioSearchRunRequest(remoteSearchHandler3.getSearchState().tab, string, ((Browse3RadioBrowseState) remoteSearchHandler3.sessionProvider.get()).uiState.sortMode, false) : null);
            case 21:
                // Kind 21 submits a search. Null text becomes empty, and trimmed text under 2
                // characters gives Clear with no side effects. Otherwise StartLocal sends the
                // search, marked remote only when a download source is set, and then finishes
                // feedback.
                CharSequence charSequence5 = (CharSequence) p1;
                long jLongValue2 = ((Number) p2).longValue();
                RemoteSearchHandler remoteSearchHandler4 = ((Browse3Presenter) this.receiver).remoteSearch();
                DownloadSource downloadSource = ((Browse3RadioBrowseState) remoteSearchHandler4.sessionProvider.get()).uiState.downloadSource;
                String string2 = charSequence5 != null ? StringUtils.trim(charSequence5.toString()).toString() : null;
                if (string2 == null) {
                    string2 = "";
                }
                PlaylistAction playlistAction = string2.length() < 2 ? PlaylistAction.Clear : PlaylistAction.StartLocal;
                boolean executedRemote = downloadSource != null && playlistAction == PlaylistAction.StartLocal;
                Browse3RadioSubmitSearchDecision browse3RadioSubmitSearchDecision = new Browse3RadioSubmitSearchDecision(string2, playlistAction, executedRemote);
                if (playlistAction == PlaylistAction.StartLocal) {
                    remoteSearchHandler4.sendSearchResult(string2, jLongValue2, executedRemote);
                    remoteSearchHandler4.finishFeedback(true);
                }
                return browse3RadioSubmitSearchDecision;
            case 22:
                // Kind 22 returns Ignore with the trimmed text and dispatches nothing when the
                // flag is unset. When the flag is set, it first sends an internal event with code
                // 22, then picks Clear for trimmed text under 2 characters and Search otherwise.
                String str16 = (String) p1;
                boolean zBooleanValue2 = ((Boolean) p2).booleanValue();
                str16.getClass();
                Browse3Presenter browse3Presenter9 = (Browse3Presenter) this.receiver;
                browse3Presenter9.getClass();
                RemoteSearchHandler remoteSearchHandler5 = browse3Presenter9.remoteSearch();
                remoteSearchHandler5.getClass();
                if (!zBooleanValue2) {
                    return new SourceChange(StringUtils.trim(str16).toString(), SourceChangeMode.Ignore);
                }
                remoteSearchHandler5.sendInternal.invoke(new BrowseQueryMapper(22));
                String string3 = StringUtils.trim(str16).toString();
                return new SourceChange(string3, string3.length() < 2 ? SourceChangeMode.Clear : SourceChangeMode.Search);
            case 23:
                // Kind 23 activates search on a tab. Trimmed query text under 2 characters gives
                // CannotStart, a valid query gives AlreadyActive, and anything else gives
                // Activate; only Activate sends a search.
                TabKind tabKind = (TabKind) p1;
                long jLongValue3 = ((Number) p2).longValue();
                tabKind.getClass();
                Browse3Presenter browse3Presenter10 = (Browse3Presenter) this.receiver;
                browse3Presenter10.getClass();
                RemoteSearchHandler remoteSearchHandler6 = browse3Presenter10.remoteSearch();
                remoteSearchHandler6.getClass();
                String query = remoteSearchHandler6.getSearchState().query;
                boolean z13 = remoteSearchHandler6.hasValidQuery();
                String string4 = StringUtils.trim(query).toString();
                ActivationState activationState = string4.length() < 2 ? ActivationState.CannotStart : z13 ? ActivationState.AlreadyActive : ActivationState.Activate;
                ActivationState activationState2 = ActivationState.Activate;
                if (activationState == activationState2) {
                    remoteSearchHandler6.sendSearchResult(string4, jLongValue3, false);
                }
                // The tab-change event is sent only when starting is possible and the tab differs,
                // and the third result flag reports that switch. A run request is attached for
                // both Activate and AlreadyActive.
                boolean StaticListEvent = activationState != ActivationState.CannotStart;
                if (StaticListEvent && remoteSearchHandler6.getSearchState().tab != tabKind) {
                    remoteSearchHandler6.sendEvent.invoke(new ChangeSearchTab(tabKind));
                } else {
                    z2 = false;
                }
                return new SearchActivationResult(string4, activationState, z2, StaticListEvent ? new RadioSearchRunRequest(tabKind, string4, ((Browse3RadioBrowseState) remoteSearchHandler6.sessionProvider.get()).uiState.sortMode, false) : null);
            case 24:
                // Kind 24 is true when the flag is set or the text has non-whitespace characters.
                String str17 = (String) p1;
                boolean zBooleanValue3 = ((Boolean) p2).booleanValue();
                str17.getClass();
                Browse3Presenter browse3Presenter11 = (Browse3Presenter) this.receiver;
                browse3Presenter11.getClass();
                browse3Presenter11.remoteSearch().getClass();
                return Boolean.valueOf(zBooleanValue3 || !StringUtils.isBlank(str17));
            case 25:
                // Kind 25 hides at once when the flag is unset. Otherwise the hold-until time j
                // minus p2 decides: zero or less gives HideAfterHold, and a positive gap schedules
                // a hide after that many milliseconds. For example, j of 1500 and p2 of 1000
                // schedules 500.
                boolean zBooleanValue4 = ((Boolean) p1).booleanValue();
                long jLongValue4 = ((Number) p2).longValue();
                RemoteSearchHandler remoteSearchHandler7 = ((Browse3Presenter) this.receiver).remoteSearch();
                KeyedJobScope coroutineScope3 = remoteSearchHandler7.remoteController;
                coroutineScope3.getClass();
                // The hide job key is recorded before the decision, and the key is the same one
                // the scheduled launch uses.
                coroutineScope3.record(PickerOption.SearchSkeletonHide);
                long j = ((Browse3RadioBrowseState) remoteSearchHandler7.sessionProvider.get()).transientUiState.searchSkeletonHoldUntilMs;
                HideSchedule hideScheduleHideAfterHold = !zBooleanValue4 ? new HideSchedule(HideMode.HideNow) : j - jLongValue4 <= 0 ? new HideSchedule(HideMode.HideAfterHold) : new HideSchedule(HideMode.Schedule, j - jLongValue4);
                // Only the Schedule mode launches the delayed hide, passing the delay and the
                // captured hold-until time.
                if (hideScheduleHideAfterHold.mode == HideMode.Schedule) {
                    KeyedJobScope.launch(remoteSearchHandler7.remoteController, PickerOption.SearchSkeletonHide, new HideSkeletonCoroutine(hideScheduleHideAfterHold.delayMs, remoteSearchHandler7, j, null));
                }
                return hideScheduleHideAfterHold;
            case 26:
                CharSequence charSequence6 = (CharSequence) p1;
                ZeroArgAction zeroArgAction5 = (ZeroArgAction) p2;
                charSequence6.getClass();
                ((MessagePresenter) this.receiver).showMessage(charSequence6, zeroArgAction5);
                return unit;
            case 27:
                // Kind 27 sets z15 to true when both flags agree.
                boolean zBooleanValue5 = ((Boolean) p1).booleanValue();
                boolean zBooleanValue6 = ((Boolean) p2).booleanValue();
                BrowseResultMapper browseResultMapperResultMapper = ((Browse3Presenter) this.receiver).resultMapper();
                browseResultMapperResultMapper.getClass();
                boolean z15 = (zBooleanValue5 && zBooleanValue6) || (!zBooleanValue5 && !zBooleanValue6);
                // If the skeleton is already in the state the first flag asks for and the flags
                // agree, only the rows are updated. Otherwise the new visibility is dispatched and
                // Show or Hide is returned; for example, showing with (true, false) still
                // dispatches and returns Show.
                if (((Browse3RadioBrowseState) browseResultMapperResultMapper.stateSource.get()).transientUiState.showingSkeleton == zBooleanValue5 && z15) {
                    return new VisibilityChange(zBooleanValue5, UpdateKind.UpdateRows);
                }
                browseResultMapperResultMapper.actionDispatcher.invoke(new SetShowingSkeleton(zBooleanValue5));
                return new VisibilityChange(zBooleanValue5, zBooleanValue5 ? UpdateKind.Show : UpdateKind.Hide);
            case 28:
                // Kind 28 forwards to the state controller's mood refresh, as kind 7 does.
                BrowseEntry browseEntryResolveSubfilterSource = (BrowseEntry) p1;
                boolean zBooleanValue7 = ((Boolean) p2).booleanValue();
                browseEntryResolveSubfilterSource.getClass();
                ((RadioStateController) this.receiver).refreshMoodSnapshot(browseEntryResolveSubfilterSource, zBooleanValue7);
                return unit;
            default:
                // The default branch picks the category to select from a new list. The current
                // category is kept when its id appears in the list, or when the flag is set and
                // its id is custom. Otherwise the first entry of the list is used.
                List list5 = (List) p1;
                boolean zBooleanValue8 = ((Boolean) p2).booleanValue();
                list5.getClass();
                Browse3Presenter browse3Presenter12 = (Browse3Presenter) this.receiver;
                browse3Presenter12.getClass();
                CategoryBrowseHandler subFilterDispatch2 = browse3Presenter12.subFilterDispatch();
                subFilterDispatch2.getClass();
                List categories = RadioGenres.genres;
                MusicCategory musicCategory = ((Browse3RadioBrowseState) subFilterDispatch2.stateSource.get()).uiState.musicCategory;
                String str18 = musicCategory.id;
                // Keep the current category if it is still offered (or is the custom one); otherwise fall back to the first
                if (!zBooleanValue8 || !str18.equals("custom")) {
                    boolean found = false;
                    for (Object item : list5) {
                        if (((MusicCategory) item).id.equals(str18)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        musicCategory = (MusicCategory) CollectionUtils.firstOrNull(list5);
                    }
                }
                // If the fallback yields null, getClass throws here, before the select action is
                // sent.
                musicCategory.getClass();
                subFilterDispatch2.selectDispatcher.invoke(new SelectCategory(musicCategory));
                return unit;
        }
    }
}
