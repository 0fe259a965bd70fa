/*
 * Binds a receiver and a kind code into one zero-argument action used by the radio browse screen's
 * presenter, fragment, binders and controllers. invoke casts the inherited receiver to the type
 * the chosen case expects, so a kind paired with the wrong receiver fails with ClassCastException.
 * Many cases are teardown steps that detach listeners and clear view references. Kind 25 runs a
 * ScreenTeardown whose release fields are themselves invokers, so one call fans out into other
 * kinds in a fixed order. Kinds 17 and 26 share the detach logic for the list gesture interceptor,
 * and kind 26 then attaches a fresh interceptor.
 */
package unnamed;

import kotlinx.coroutines.Job;

import androidx.appcompat.app.AppCompatDialog;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.FocusSafeRecyclerView;

import java.util.LinkedHashSet;
import java.util.Map;

/**
 * kind picks one action below. Most return Unit.INSTANCE, while kinds 9, 12, 15, 16, 27 and
 * 28 return a value.
 */
public final class ActionInvoker extends FunctionReferenceBase implements ZeroArgAction {
    /**
     * Set once at construction. Values with no case of their own fall to the default branch, which
     * does the same as kind 18.
     */
    public final int kind;

    public ActionInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // The superclass takes flags before owner and receiver, unlike this constructor's
        // parameter order. receiver is stored there and read by invoke.
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Hands a DatabaseQueryFunction built with argument 1 to the presenter's dispatch.
                Unit s = Unit.INSTANCE;
                ((Browse3Presenter) receiver).dispatch(new DatabaseQueryFunction(1));
                return s;
            case 1:
                Unit s1 = Unit.INSTANCE;
                // Kinds 1, 2 and 4 only log a PickerOption event, each to a different tracker
                // reached through the presenter.
                KeyedJobScope tracker = ((Browse3Presenter) receiver).resultMapper().tracker;
                PickerOption command = PickerOption.SourceSwitchTimeout;
                tracker.logEvent(command);
                return s1;
            case 2:
                Unit s2 = Unit.INSTANCE;
                KeyedJobScope tracker1 = ((Browse3Presenter) receiver).browseTracker();
                PickerOption command1 = PickerOption.InitialBrowse;
                tracker1.logEvent(command1);
                return s2;
            case 3:
                Unit s3 = Unit.INSTANCE;
                DialogHost dialogHost = (DialogHost) receiver;
                AppCompatDialog dialog = dialogHost.dialog;
                // With a live dialog, only dismiss() is called here. The clearing and the two
                // callbacks run in this method only when no dialog is held.
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    dialogHost.dialog = null;
                    dialogHost.dialogContent = null;
                    dialogHost.onDismissed.invoke();
                    dialogHost.onClosed.invoke();
                }
                return s3;
            case 4:
                Unit s4 = Unit.INSTANCE;
                KeyedJobScope tracker2 = ((Browse3Presenter) receiver).searchState().tracker;
                PickerOption command2 = PickerOption.SearchSkeletonHide;
                tracker2.logEvent(command2);
                return s4;
            case 5:
                Unit s5 = Unit.INSTANCE;
                Registry registry = (Registry) ((Browse3Presenter) receiver).debugRegistry.getValue();
                LinkedHashSet listeners = registry.listeners;
                // Logs one tag per token. For example, tokens a and b give debug-empty:a and then
                // debug-empty:b.
                for (String token : (LinkedHashSet<String>) listeners) {
                    KeyedJobScope store = registry.store;
                    String command4 = "debug-empty:" + token;
                    store.logTag(command4);
                }
                // The set is cleared after the loop rather than inside it, because removing from a
                // LinkedHashSet while iterating it throws ConcurrentModificationException. Each
                // token is therefore logged once per run.
                listeners.clear();
                return s5;
            case 6:
                Unit s6 = Unit.INSTANCE;
                ((EmptyStateController) receiver).clearPendingRender();
                return s6;
            case 7:
                // Kinds 7 and 10 both reload the presenter.
                Unit s7 = Unit.INSTANCE;
                ((Browse3Presenter) receiver).reload();
                return s7;
            case 8:
                Unit s8 = Unit.INSTANCE;
                ((RadioStateController) receiver).clearSubFilterSnapshot();
                return s8;
            case 9:
                FilterViewModel viewModel = (FilterViewModel) receiver;
                // Each supplier is called once to build a SourceSelection snapshot. category must
                // not be null, because its id is read.
                CategoryKind categoryKind = (CategoryKind) viewModel.categoryKind.invoke();
                MusicCategory category = (MusicCategory) viewModel.category.invoke();
                String query = (String) viewModel.query.invoke();
                DownloadSource downloadSource = (DownloadSource) viewModel.downloadSource.invoke();
                PlaylistSource playlistSource = (PlaylistSource) viewModel.playlistSource.invoke();
                Long timestamp = (Long) viewModel.timestamp.invoke();
                Map extras = (Map) viewModel.extras.invoke();
                return new SourceSelection(categoryKind, category.id, query, downloadSource, playlistSource, timestamp, extras);
            case 10:
                Unit s9 = Unit.INSTANCE;
                ((Browse3Presenter) receiver).reload();
                return s9;
            case 11:
                Unit s10 = Unit.INSTANCE;
                BrowseResultMapper mapper = ((Browse3Presenter) receiver).resultMapper();
                KeyedJobScope tracker3 = mapper.tracker;
                PickerOption command10 = PickerOption.EmptyStateReveal;
                // The reveal event is logged before the BrowseQueryMapper(25) message goes to the
                // mapper's dispatcher.
                tracker3.logEvent(command10);
                mapper.dispatcher.invoke(new BrowseQueryMapper(25));
                return s10;
            case 12:
                // Kinds 12, 15 and 27 return the fragment's context. requireContext throws
                // IllegalStateException when the fragment is not attached.
                return ((Browse3RadioFragment) receiver).requireContext();
            case 13:
                Unit s12 = Unit.INSTANCE;
                ((Browse3Presenter) receiver).requestHiddenStationEntries();
                return s12;
            case 14:
                Unit s13 = Unit.INSTANCE;
                ((SearchViewModel) receiver).updateSearchTabUi();
                return s13;
            case 15:
                return ((Browse3RadioFragment) receiver).requireContext();
            case 16:
                Object row;
                Browse3RadioFragment fragment = (Browse3RadioFragment) receiver;
                // While a search is active its results' view mode is returned, otherwise the
                // browse view mode.
                if (fragment.presenter().isSearchActive()) {
                    Browse3RadioBrowseState currentState = fragment.getState();
                    row = currentState.selection.searchViewMode;
                } else {
                    row = fragment.currentViewMode();
                }
                return row;
            case 17:
                Unit s16 = Unit.INSTANCE;
                ListGestureBinder binder = (ListGestureBinder) receiver;
                ScrollGestureInterceptor interceptor = binder.interceptor;
                // This block runs only when an interceptor is set. Both fields are cleared even if
                // no list was attached.
                if (interceptor != null) {
                    RecyclerView attached = binder.attachedList;
                    if (attached != null) {
                        // Give touch handling back to every ancestor before detaching.
                        for (ViewParent parent = attached.getParent(); parent != null; parent = parent.getParent()) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                        attached.removeOnItemTouchListener(interceptor);
                    }
                    binder.interceptor = null;
                    binder.attachedList = null;
                }
                return s16;
            case 18:
                Unit s17 = Unit.INSTANCE;
                ((RadioListController) receiver).applyLayoutManager();
                return s17;
            case 19:
                Unit s18 = Unit.INSTANCE;
                ((ListGestureBinder) receiver).rebind();
                return s18;
            case 20:
                Unit s19 = Unit.INSTANCE;
                ((Browse3RadioFragment) receiver).onMarketChanged();
                return s19;
            case 21:
                Unit s20 = Unit.INSTANCE;
                SearchBarBinder searchBar = (SearchBarBinder) receiver;
                DispatchingTextWatcher watcher = searchBar.textWatcher;
                if (watcher != null) {
                    TextView view = searchBar.input;
                    if (view != null) {
                        // The watcher is removed only while the input view is still held.
                        view.removeTextChangedListener(watcher);
                    }
                }
                OnBackPressedCallback callback = searchBar.backCallback;
                if (callback != null) {
                    callback.remove();
                }
                // All view references are cleared whether or not a watcher or back callback
                // existed.
                searchBar.textWatcher = null;
                searchBar.backCallback = null;
                searchBar.input = null;
                searchBar.iconView = null;
                searchBar.clearView = null;
                searchBar.hintView = null;
                searchBar.rootView = null;
                return s20;
            case 22:
                Unit s21 = Unit.INSTANCE;
                ChipBarActions filterBinder = (ChipBarActions) receiver;
                Browse3RadioControls controls = filterBinder.controls;
                if (controls != null) {
                    // The scroll positions of the five chip rows are saved before controls is
                    // dropped, so they outlive the views. Each save overwrites the earlier value
                    // for that row type.
                    Map positions = filterBinder.scrollPositions;
                    positions.put(ChipRowType.Market, controls.market.getCurrentScrollPosition());
                    positions.put(ChipRowType.Source, controls.source.getCurrentScrollPosition());
                    positions.put(ChipRowType.Category, controls.category.getCurrentScrollPosition());
                    positions.put(ChipRowType.Mood, controls.mood.getCurrentScrollPosition());
                    positions.put(ChipRowType.SubCategory, controls.subCategory.getCurrentScrollPosition());
                }
                // These fields are cleared even when controls was already null.
                filterBinder.controls = null;
                filterBinder.rowsContainer = null;
                filterBinder.headerView = null;
                filterBinder.emptyView = null;
                return s21;
            case 23:
                Unit s22 = Unit.INSTANCE;
                RadioResultsController listBinder = (RadioResultsController) receiver;
                RecyclerView view1 = (RecyclerView) listBinder.recyclerSupplier.invoke();
                // A null list skips the adapter detach, but the references below are still
                // cleared.
                if (view1 != null) {
                    view1.setAdapter(null);
                }
                listBinder.pagingAdapter = null;
                listBinder.tracker = null;
                listBinder.footerAdapter = null;
                listBinder.subscription = null;
                return s22;
            case 24:
                Unit s23 = Unit.INSTANCE;
                ((PersonalController) receiver).refreshPersonalChipProfile();
                return s23;
            case 25:
                Unit s24 = Unit.INSTANCE;
                ScreenTeardown teardown = (ScreenTeardown) receiver;
                Job job = teardown.job;
                // The job is cancelled before any release step runs.
                if (job != null) {
                    job.cancel(null);
                }
                teardown.job = null;
                // The release steps run in this fixed order. An exception from any of them stops
                // the remaining steps, so releaseState would not run. This includes releaseInput,
                // whose catch rethrows the exception unchanged.
                teardown.releaseList.invoke();
                teardown.releaseSearch.invoke();
                teardown.releaseHeader.invoke();
                teardown.releaseFilters.invoke();
                teardown.releaseControls.invoke();
                teardown.releaseGestures.invoke();
                teardown.releaseDialogs.invoke();
                teardown.releaseBindings.invoke();
                ActionInvoker releaseInput = teardown.releaseInput;
                try {
                    releaseInput.invoke();
                } catch (Throwable e) {
                    throw e;
                }
                teardown.releaseState.invoke();
                return s24;
            case 26:
                Unit s25 = Unit.INSTANCE;
                ListGestureBinder gestureBinder = (ListGestureBinder) receiver;
                FocusSafeRecyclerView list = (FocusSafeRecyclerView) gestureBinder.recyclerSource.invoke();
                // If the supplier returns null, nothing changes and any existing interceptor stays
                // attached.
                if (list != null) {
                    // The touch slop is read from the list's own context, so the new interceptor
                    // uses the device's scaled threshold.
                    int touchSlop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
                    // The previous interceptor is detached as in kind 17 before the new one is
                    // attached, so the old one is not left on its list.
                    ScrollGestureInterceptor previous = gestureBinder.interceptor;
                    if (previous != null) {
                        RecyclerView attached1 = gestureBinder.attachedList;
                        if (attached1 != null) {
                            for (ViewParent parent = attached1.getParent(); parent != null; parent = parent.getParent()) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                            attached1.removeOnItemTouchListener(previous);
                        }
                        gestureBinder.interceptor = null;
                        gestureBinder.attachedList = null;
                    }
                    ScrollGestureInterceptor interceptor1 = new ScrollGestureInterceptor(touchSlop, gestureBinder);
                    gestureBinder.interceptor = interceptor1;
                    list.addOnItemTouchListener(interceptor1);
                    gestureBinder.attachedList = list;
                }
                return s25;
            case 27:
                return ((Browse3RadioFragment) receiver).requireContext();
            case 28:
                Browse3Presenter switcher = (Browse3Presenter) receiver;
                // Moves to the next display mode, reduces it into the presenter's state and returns it.
                DisplayMode next = CommonUtils.nextLayoutStyle(switcher.presenterState().uiState.displayMode);
                // The chosen mode is returned, so the caller gets the value it just dispatched.
                switcher.dispatchAction(new DisplayModeChanged(next));
                return next;
            default:
                // Same action as kind 18.
                Unit s28 = Unit.INSTANCE;
                ((RadioListController) receiver).applyLayoutManager();
                return s28;
        }
    }
}
