/*
 * Single-argument callback bound to a Browse3RadioFragment, where mode selects one of twelve
 * numbered cases or the default. Cases 1 and 5 to 8 wrap the argument in an intent and dispatch it
 * to the fragment's view model, cases 9 and 10 feed a search controller, and cases 2 and 3
 * translate between a station's index and its resolved title. Case 4 handles a paging update: it
 * builds a PagesUpdateDecision from the presenter's browse state and the handler's suppliers, runs
 * the matching handler callbacks, then scrolls once to the screen's target station, guarded by the
 * fragment's positionRestored flag. The default case starts the personal bindings for a paging
 * adapter.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import android.view.View;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class Browse1 implements OneArgFunction {
    public final int mode;
    public final Browse3RadioFragment fragment;

    public Browse1(Browse3RadioFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Browse3RadioFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // Only a false value acts: the scroll controller is reset and then restored to the
                // station source's current selection, in that order; true is ignored.
                if (!(Boolean) obj) {
                    fragment.scrollController().reset();
                    fragment.scrollController().restore(fragment.stationSource().selection());
                }
                return unit;
            case 1: {
                String query = (String) obj;
                query.getClass();
                // The lazy view model is checked rather than read, so a query arriving before the
                // view model exists is dropped instead of creating it.
                if (fragment.viewModelLazy.isInitialized()) {
                    fragment.viewModel().dispatch(new ChangeSearchQuery(query));
                }
                return unit;
            }
            case 2: {
                // The argument is a row index; a null lookup result makes the callback return null
                // instead of a title.
                BrowseItem station = (BrowseItem) CollectionUtils.getOrNull((Integer) obj,
                        fragment.stationSource().items());
                return station != null ? Browse3RadioFragment.resolveTitle(station) : null;
            }
            case 3: {
                String title = (String) obj;
                title.getClass();
                // Linear search for the first station whose resolved title equals the argument.
                // For titles A, B, C and argument B the loop skips A (index becomes 1) and returns
                // 1; without a match the iterator runs out and -1 is returned.
                Iterator iterator = fragment.stationSource().items().iterator();
                int index = 0;
                while (true) {
                    if (iterator.hasNext()) {
                        if (!PlaybackUtils.areEqual(Browse3RadioFragment.resolveTitle((BrowseItem) iterator.next()),
                                title)) {
                            index++;
                            continue;
                        }
                    } else {
                        index = -1;
                    }
                    return index;
                }
            }
            case 4: {
                RadioPagingAdapter radioPagingAdapter = (RadioPagingAdapter) obj;
                radioPagingAdapter.getClass();
                // The handler's function fields supply both the inputs (current source, loaded
                // source, switch target, search and loading flags) and every callback run below.
                PagesUpdateHandler handler = (PagesUpdateHandler) fragment.stationHolder.getValue();
                handler.getClass();
                Function1 notifyUpdated = handler.notifyUpdated;
                Function2 trackUpdate = handler.trackUpdate;
                Function0 stopRefreshing = handler.stopRefreshing;
                int itemCount = radioPagingAdapter.getItemCount();
                BrowseEntry source = (BrowseEntry) handler.currentSource.invoke();
                String sourceId = source.id;
                // Pending-source callbacks fire before the decision is made, whatever it turns out
                // to be.
                if ((Boolean) handler.matchesPendingSource.invoke(sourceId)) {
                    handler.onPendingMatched.invoke();
                } else {
                    handler.onPendingMissed.invoke();
                }
                // The presenter's pagesUpdatedDecision reference (OneArgAction 15's TimedTask 6); its body
                // stands inline below, reading the presenter's browse state.
                TimedTask resolver = handler.stateResolver;
                // The four suppliers are each read once here, so the whole decision works from one
                // set of values.
                Object loadedValue = handler.loadedSource.invoke();
                Object targetValue = handler.switchTarget.invoke();
                Object searchingValue = handler.isSearching.invoke();
                Object loadingValue = handler.isLoading.invoke();
                String loadedSource = (String) loadedValue;
                String switchTarget = (String) targetValue;
                boolean searching = (Boolean) searchingValue;
                boolean loading = (Boolean) loadingValue;
                sourceId.getClass();
                Browse3Presenter receiver = (Browse3Presenter) resolver.getBoundReceiver();
                receiver.getClass();
                SearchStateHolder repository = receiver.browseState;
                repository.getClass();
                // The decision reads the current value of the presenter's browse state flow, not a
                // copy kept by the handler.
                Browse3RadioBrowseState state = (Browse3RadioBrowseState) repository.stateFlow.getValue();
                Browse3RadioTransientUiState browse = state.transientUiState;
                PagesUpdateAction personalEmpty = PagesUpdateAction.PersonalEmpty;
                PagesUpdateDecision decision;
                int index = 0;
                decide: {
                    // Short-circuit: with no search or load running, zero rows and transient rows
                    // status Ready, a rows source key beginning with "personal:" yields
                    // PersonalEmpty with every flag false.
                    if (!searching && !loading && itemCount == 0 && browse.rowsStatus == LoadState.Ready) {
                        String browseSource = browse.rowsStatusSourceKey;
                        if (browseSource != null && StringUtils.startsWith(browseSource, "personal:", false)) {
                            decision = new PagesUpdateDecision(personalEmpty, false, false, false);
                            break decide;
                        }
                    }
                    MusicCategory category = state.uiState.category;
                    // matchesSource needs at least one row and the loaded source equal to the
                    // current id; switchCompleted also needs the switch target equal to it.
                    // Example: 5 rows, loaded "a", current "a", target "b" gives matchesSource
                    // true and switchCompleted false; 0 rows makes both false.
                    boolean matchesSource = itemCount > 0 && PlaybackUtils.areEqual(loadedSource, sourceId);
                    boolean switchCompleted = matchesSource && PlaybackUtils.areEqual(switchTarget, sourceId);
                    boolean hasRows = itemCount > 0;
                    // Searching always yields SearchRowsUpdated. Otherwise an unmatched source
                    // yields PersonalEmpty only when a category is set, nothing is loading and
                    // there are no rows, else Idle, and a matched source yields BrowseRowsReady.
                    // Only SearchRowsUpdated and BrowseRowsReady can carry true flags.
                    if (searching) {
                        decision = new PagesUpdateDecision(PagesUpdateAction.SearchRowsUpdated, matchesSource,
                                switchCompleted, hasRows);
                    } else if (!matchesSource) {
                        if (category != null && !loading && itemCount == 0) {
                            decision = new PagesUpdateDecision(personalEmpty, false, false, false);
                        } else {
                            decision = new PagesUpdateDecision(PagesUpdateAction.Idle, false, false, false);
                        }
                    } else {
                        decision = new PagesUpdateDecision(PagesUpdateAction.BrowseRowsReady, matchesSource,
                                switchCompleted, hasRows);
                    }
                }
                if (decision.matchesSource) {
                    handler.onRowsMatched.invoke();
                }
                // The switch clear is logged with the source id and row count before the clear
                // callback runs.
                if (decision.switchCompleted) {
                    handler.log.invoke("source switch cleared after pages update source=" + sourceId + " rows=" + itemCount);
                    handler.clearSourceSwitch.invoke();
                }
                // Dispatch is by ordinal: 0 reports the row count, 1 hides loading, scrolls to top
                // and reports the source ready, 2 reapplies the current query and filter, 3 does
                // nothing extra, and any other ordinal returns null through noWhenBranchMatched.
                int ordinal = decision.action.ordinal();
                boolean notifyRows = decision.hasRows;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                BranchErrors.noWhenBranchMatched();
                                return null;
                            }
                        } else {
                            handler.applyQuery.invoke(handler.queryText.invoke(), handler.queryFilter.invoke());
                        }
                    } else {
                        handler.hideLoading.invoke();
                        handler.scrollToTop.invoke();
                        handler.onSourceRowsReady.invoke(source);
                    }
                    // With rows present, refreshing stops, then the update is tracked with its row
                    // count, then announced; ordinals 1 to 3 all reach this block.
                    if (notifyRows) {
                        stopRefreshing.invoke();
                        trackUpdate.invoke("pages-updated", itemCount);
                        notifyUpdated.invoke("pages-updated");
                    }
                } else {
                    // The empty view is hidden only when rows exist, while both row-count
                    // callbacks receive the count even when it is zero.
                    if (itemCount > 0) {
                        handler.setEmptyVisible.invoke(Boolean.FALSE);
                    }
                    handler.onRowCount.invoke(itemCount);
                    handler.updateRowCount.invoke(itemCount);
                    if (notifyRows) {
                        stopRefreshing.invoke();
                        trackUpdate.invoke("pages-updated", itemCount);
                        notifyUpdated.invoke("pages-updated");
                    }
                }
                // Scroll once to the station the screen was opened on (the navigation config's
                // target), by id first and target index second.
                RadioNavigationConfigState snapshot = fragment.viewModel().presenterState().uiState.destination;
                // Restoration runs only while positionRestored is false and a destination exists;
                // an empty list returns without setting the flag, so a later update tries again.
                if (!fragment.positionRestored && snapshot != null) {
                    List list = fragment.stationSource().items();
                    if (!list.isEmpty()) {
                        String selectedId = snapshot.targetStationId;
                        String trimmedId;
                        if (selectedId != null) {
                            trimmedId = StringsKt.trim(selectedId).toString();
                        } else {
                            trimmedId = null;
                        }
                        // A null or all-blank id becomes the empty string, whose zero length makes
                        // every row fail the id test and forces the index fallback.
                        if (trimmedId == null) {
                            trimmedId = "";
                        }
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            // The list's rows are browse rows (their item id and the source's station id).
                            BrowseItem station = (BrowseItem) iterator.next();
                            // The stored id is trimmed and compared against both the app's station
                            // id and the source's station id.
                            if (trimmedId.length() > 0 && (PlaybackUtils.areEqual(station.itemId, trimmedId)
                                    || PlaybackUtils.areEqual(station.sourceStationId, trimmedId))) {
                                break;
                            }
                            index++;
                        }
                        int position;
                        // A match by id wins; otherwise the saved targetIndex is used only from 0
                        // to size minus one. Example: with 10 rows, targetIndex 12 returns at once
                        // and leaves the flag false for a later attempt, while targetIndex 3
                        // scrolls to row 3.
                        if (index >= 0) {
                            position = index;
                        } else {
                            int savedIndex = snapshot.targetIndex;
                            if (savedIndex < 0 || savedIndex >= ((Collection) list).size()) {
                                return unit;
                            }
                            position = savedIndex;
                        }
                        // The flag is set before the null check, so even without a RecyclerView
                        // the restore is not tried again.
                        fragment.positionRestored = true;
                        androidx.recyclerview.widget.RecyclerView listView = fragment.recyclerView;
                        if (listView != null) {
                            int target = position;
                            // The scroll is posted to the view's queue rather than run inside this
                            // callback; target is an effectively final copy the lambda can
                            // capture.
                            listView.post(() -> listView.scrollToPosition(target));
                        }
                        return unit;
                    }
                }
                return unit;
            }
            case 5: {
                // Cases 5 to 8 dispatch their argument wrapped in an intent; cases 5, 7 and 8
                // null-check it first, while case 6 does not and passes null as the second
                // argument.
                RadioNavigationConfigState snapshot = (RadioNavigationConfigState) obj;
                snapshot.getClass();
                fragment.viewModel().dispatch(new SetNavigationConfig(snapshot));
                return unit;
            }
            case 6: {
                PlaylistSource category = (PlaylistSource) obj;
                fragment.viewModel().dispatch(new SelectPersonalSource(category, null));
                return unit;
            }
            case 7: {
                DisplayMode filter = (DisplayMode) obj;
                filter.getClass();
                fragment.viewModel().dispatch(new SelectViewMode(filter));
                return unit;
            }
            case 8: {
                Browse3RadioUiState sort = (Browse3RadioUiState) obj;
                sort.getClass();
                fragment.viewModel().dispatch(new RestoreSelection(sort));
                return unit;
            }
            case 9: {
                Category category = (Category) obj;
                category.getClass();
                SearchController controller = fragment.searchController();
                controller.getClass();
                // beforeApply runs first, then the result the controller's category query builds
                // from the category is applied; case 10 does the same with the text query built
                // from the playlist item's name and the current scope.
                controller.beforeApply.invoke();
                controller.apply((ApplyResult) controller.categoryQuery.invoke(category));
                return unit;
            }
            case 10: {
                PlaylistItem playlistItem = (PlaylistItem) obj;
                playlistItem.getClass();
                SearchController controller = fragment.searchController();
                controller.getClass();
                controller.beforeApply.invoke();
                controller.apply((ApplyResult) controller.textQuery.invoke(playlistItem.name,
                        controller.currentScope.invoke()));
                return unit;
            }
            case 11: {
                Boolean enabled = (Boolean) obj;
                enabled.getClass();
                // Toggle requests are dropped while the view model is busy; otherwise the handler
                // receives the toggle's current value and the requested one.
                if (!fragment.viewModel().isBusy()) {
                    ToggleController toggle = (ToggleController) fragment.toggleHolder.getValue();
                    toggle.onToggle.invoke(toggle.currentValue.invoke(), enabled);
                }
                return unit;
            }
            default: {
                RadioPagingAdapter radioPagingAdapter = (RadioPagingAdapter) obj;
                radioPagingAdapter.getClass();
                // The screen's observers (queueBindingLazy, OneArgAction 23).
                PersonalBindings refresher = (PersonalBindings) fragment.queueBindingLazy.getValue();
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                refresher.getClass();
                // The bindings are launched in a scope taken from the view lifecycle, not the
                // fragment's own, together with the adapter, the presenter's station source and
                // the radio search view model.
                CoroutineLauncher.launch(StationUtils.getOrCreateScope(viewLifecycleOwner.getLifecycle()), null, null,
                        new PersonalBindingsStarter(viewLifecycleOwner, refresher, radioPagingAdapter,
                        fragment.getPresenter().stationSource, fragment.getRadioSearchViewModel(), null, 2), 3);
                return unit;
            }
        }
    }
}
