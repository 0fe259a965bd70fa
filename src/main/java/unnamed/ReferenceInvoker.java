/*
 * A FunctionReferenceImpl whose single invoke body is chosen by switchIndex, fixed at
 * construction. Each case casts the inherited receiver to one type and calls a method or a short
 * sequence. Action cases return Unit, and query cases return a Boolean, a Context or a String. The
 * receiver type must match the index, or the cast throws ClassCastException. Indices outside 0 to
 * 28 fall to the default case, which treats the receiver as a BrowseViewModel2.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ReferenceInvoker extends FunctionReferenceImpl implements ZeroArgAction {
    /**
     * Selects the branch in invoke; 0 to 28 have their own cases, and any other value, negatives
     * included, takes the default.
     */
    public final int switchIndex;

    public ReferenceInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags,
                            int switchIndex) {
        // The superclass stores the receiver that each case of invoke casts.
        super(arity, receiver, owner, name, signature, flags);
        this.switchIndex = switchIndex;
    }


    @Override
    public final Object invoke() {
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        // Example: index 13 sets the FlagHolder flag to TRUE, while 14 and 15 both set it to
        // FALSE; 11 and 12 likewise run the same call.
        switch (switchIndex) {
            case 0: {
                ((ScrollAnchorKeeper) this.receiver).captureVisibleAnchor();
                return unit;
            }

            case 1: {
                ((ScrollAnchorKeeper) this.receiver).restorePendingAnchorAfterFrame();
                return unit;
            }

            case 2: {
                PickerOptionHandler handler = ((Browse3Presenter) this.receiver).getSearchSection().searchHandler;
                // Throws NullPointerException before handle when the section has no handler; cases
                // 3 and 4 check the same way.
                handler.getClass();
                handler.handle(PickerOption.SearchSkeletonHide);
                return unit;
            }

            case 3: {
                PickerOptionHandler handler = ((Browse3Presenter) this.receiver).getFilterSection().filterHandler;
                handler.getClass();
                handler.handle(PickerOption.SubFilterSnapshot);
                return unit;
            }

            case 4: {
                PickerOptionHandler handler = ((Browse3Presenter) this.receiver).getFilterSection().filterHandler;
                handler.getClass();
                handler.handle(PickerOption.MoodSnapshot);
                return unit;
            }

            case 5: {
                RemoteSearchHandler remoteSearchHandler = (RemoteSearchHandler) this.receiver;
                remoteSearchHandler.onAction.invoke(new BrowseQueryMapper(21));
                return unit;
            }

            case 6: {
                // Returns the handler's answer unchanged, so this index is a query rather than an
                // action.
                return ((RemoteSearchHandler) this.receiver).hasValidQuery();
            }

            case 7: {
                // pauseSessionPreservingQuery: the search closes and keeps its query and tab.
                RemoteSearchHandler handler = (RemoteSearchHandler) this.receiver;
                // The current session's query and tab are copied into the saved state, so
                // reopening can restore them.
                BrowseSearchState search = ((Browse3RadioBrowseState) handler.sessionProvider.get()).search;
                handler.sendEvent.invoke(new RestoreSearch(new SearchSavedState(search.query, search.tab, false)));
                return unit;
            }

            case 8: {
                ((ThreadChecker) this.receiver).getClass();
                String threadName = Thread.currentThread().getName();
                threadName.getClass();
                // TRUE only when the current thread's name starts with this prefix, so the result
                // depends on how the thread was named; case 9 differs only in its prefix.
                return Boolean.valueOf(StringUtils.startsWith(threadName, "Firebase Background Thread #", false));
            }

            case 9: {
                ((ThreadChecker) this.receiver).getClass();
                String threadName = Thread.currentThread().getName();
                threadName.getClass();
                return Boolean.valueOf(StringUtils.startsWith(threadName, "Firebase Blocking Thread #", false));
            }

            case 10: {
                ((ThreadChecker) this.receiver).getClass();
                // TRUE on any thread other than the one owning the main Looper.
                return Boolean.valueOf(!Looper.getMainLooper().isCurrentThread());
            }

            case 11: {
                ((OnBackPressedDispatcher) this.receiver).updateEnabledState();
                return unit;
            }

            case 12: {
                ((OnBackPressedDispatcher) this.receiver).updateEnabledState();
                return unit;
            }

            case 13: {
                ((FlagHolder) this.receiver).flag.setValue(Boolean.TRUE);
                return unit;
            }

            case 14: {
                ((FlagHolder) this.receiver).flag.setValue(Boolean.FALSE);
                return unit;
            }

            case 15: {
                ((FlagHolder) this.receiver).flag.setValue(Boolean.FALSE);
                return unit;
            }

            case 16: {
                PodcastScreenComposer receiver = (PodcastScreenComposer) this.receiver;
                receiver.getClass();
                // The same three-mode list, in this order, is handed to StationSwitchAction, so a
                // dialog position maps back to the mode at that index.
                List availableSortModesList = RadioUtils.asListOrEmpty(new SortMode[]{
                        SortMode.POPULAR,
                        SortMode.NAME,
                        SortMode.EPISODE_COUNT
                });

                // Position of the current sort mode, -1 when it is not in the list
                Iterator iterator = availableSortModesList.iterator();
                // Example: current mode NAME stops the loop at 1; a mode not in the list runs off
                // the end and gives -1. currentRecord() is read once per element checked.
                int selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if ((SortMode) iterator.next() == receiver.currentRecord().sortMode) {
                        break;
                    }
                    selectedIndex++;
                }

                // A current mode outside the list preselects the first option instead of none.
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }

                String dialogTitle = ((Context) receiver.controls.context.invoke())
                        .getString(R.string.sorting);
                dialogTitle.getClass();

                ArrayList optionTitles = new ArrayList(
                        CollectionUtils2.collectionSizeOrDefault(availableSortModesList, 10)
                );

                for (SortMode sortMode : (Iterable<SortMode>) availableSortModesList) {
                    // Labels are added in list order, so label i names mode i.
                    optionTitles.add(receiver.sortModeLabel(sortMode));
                }

                receiver.showChoiceDialog(
                        dialogTitle,
                        optionTitles,
                        selectedIndex,
                        new StationSwitchAction(availableSortModesList, receiver, 0)
                );
                return unit;
            }

            case 17: {
                PodcastScreenComposer receiver = (PodcastScreenComposer) this.receiver;
                BrowseViewModel2 viewModel = receiver.viewModel;
                // Inverts the sort direction of the current record before dispatching it.
                boolean isActive = !viewModel.currentRecord().sortAscending;

                viewModel.dispatch(new SortAscendingChanged(isActive));

                StateStore holder = viewModel.stateStore;
                holder.getClass();
                // Each attempt rebuilds the new state from the freshly read value, replacing only
                // its searchState with a copy, so a concurrent write is retried rather than
                // overwritten.
                MutableStateFlow state = (MutableStateFlow) holder.flow;
                Object current;
                SearchViewState browseState;
                // Retry until the updated state is stored without a concurrent change
                do {
                    Object value;
                    current = value = state.getValue();
                    browseState = (SearchViewState) value;
                    browseState.getClass();
                } while (!state.compareAndSet(current,
                        StateReducers.reduceStationState(browseState,
                                new StateUpdateLambda(SearchUiState.copy(browseState.searchState, null, null, null, false,
                                        true, null, 0L, 0L, null, null, 0L, 0L, null, 8175)))));

                // The record is read again after the dispatch and state update, and the host gets
                // its sort mode and direction as they stand at this point.
                PodcastRecord record = receiver.currentRecord();
                receiver.host.setSortOrder(record.sortMode, record.sortAscending);

                PodcastBrowseControlsUi controls = receiver.controls;
                // The selection is persisted first, then the controls are bound again.
                controls.persistSortSelection.invoke();
                controls.bindControls.invoke();
                return unit;
            }

            case 18: {
                ((PodcastBrowseFragment) this.receiver).updateLocaleSource();
                return unit;
            }

            case 19: {
                GridSpanController controller = (GridSpanController) this.receiver;
                // Cycles to the next layout style and saves it under "podcast_search" before the
                // configuration change is applied.
                controller.displayMode = CommonUtils.nextLayoutStyle(controller.displayMode);
                ExecutorService executor = PreferenceLayouts.executor;
                Context context = (Context) controller.host.context.invoke();
                PreferenceLayouts.save(
                        CommonUtils.toPreferenceLayout(controller.displayMode),
                        context,
                        "podcast_search"
                );
                controller.applyConfigurationChange();
                return unit;
            }

            case 20: {
                ((GridSpanController) this.receiver).refreshLayout();
                return unit;
            }

            case 21: {
                PodcastBrowseFragment receiver = (PodcastBrowseFragment) this.receiver;
                receiver.getClass();
                // The request uses the record's personal source and playlist.
                PodcastSelection selection = receiver.createSourceRequest(
                        receiver.getBrowseState().record.personalSource,
                        receiver.getBrowseState().record.playlistId
                );
                BrowseViewModel2 viewModel = receiver.getBrowseViewModel();
                viewModel.getClass();
                kotlinx.coroutines.channels.Channel events = viewModel.events;
                events.getClass();
                // trySendBlocking waits for room in the channel rather than dropping the event,
                // and reports a closed channel in its result instead of throwing.
                kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(events, new ViewStateEvent(selection, 1));
                return unit;
            }

            case 22: {
                ((PodcastBrowseFragment) this.receiver).rebuildMenu();
                return unit;
            }

            case 23: {
                // Cases 23, 24 and 28 all return this; requireContext throws IllegalStateException
                // when the fragment is not attached.
                return ((PodcastBrowseFragment) this.receiver).requireContext();
            }

            case 24: {
                return ((PodcastBrowseFragment) this.receiver).requireContext();
            }

            case 25: {
                String string = ((PodcastBrowseFragment) this.receiver)
                        .getString(R.string.podcast_saved_default_episode_title);
                // The string is checked for null before it is returned.
                string.getClass();
                return string;
            }

            case 26: {
                ProgressMessageView listener = ((EmptyMessageResolver) this.receiver).listener;
                if (listener != null) {
                    // Nothing is hidden when no listener is attached.
                    listener.progressBar.setVisibility(View.GONE);
                }
                return unit;
            }

            case 27: {
                ((EmptyMessageResolver) this.receiver).clearPendingLoad();
                return unit;
            }

            case 28: {
                return ((PodcastBrowseFragment) this.receiver).requireContext();
            }

            default: {
                // Reached for every index without its own case.
                return ((BrowseViewModel2) this.receiver).isSearchActive();
            }
        }
    }


}
