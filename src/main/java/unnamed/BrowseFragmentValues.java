/*
 * Acts as one zero-argument action over a single Browse3RadioFragment, choosing what to do by the
 * switching_field set at construction. Some ids return fragment state such as the query, category,
 * selection, attachment or view references. Others build helper objects wired with callbacks bound
 * to the fragment and its presenters, or run side effects: persisting and switching the view mode,
 * toggling sort, registering a back handler, or dropping view references. Ids 13 and 14 are reused
 * by id 15 as suppliers for a load-state router. Id 24 nulls the fields that ids 17, 20, 26 and
 * the default read.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import android.content.Context;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class BrowseFragmentValues implements ZeroArgAction {
    public final Browse3RadioFragment fragment;
    public final int switching_field;

    public BrowseFragmentValues(Browse3RadioFragment browse3RadioFragment, int i) {
        this.switching_field = i;
        this.fragment = browse3RadioFragment;
    }

    @Override // unnamed.ZeroArgAction
    public final Object invoke() {
        // Boxed to Integer 0 when returned by id 2, and passed as the handler's first int argument
        // by id 23.
        int zero = 0;
        Unit unit = Unit.INSTANCE;
        Browse3RadioFragment browse3RadioFragment = this.fragment;
        switch (this.switching_field) {
            // Ids 0 to 6 return values read from the fragment or from its helpers.
            case 0:
                return browse3RadioFragment.gridState().shownFooterState;
            case 1:
                // The results list's layout mode.
                return browse3RadioFragment.getResultsController().layoutMode;
            case 2:
                GridAdapter gridAdapter = browse3RadioFragment.gridState().gridAdapter;
                // With no grid adapter yet, the column count reads as 0 rather than null.
                if (gridAdapter != null) {
                    return Integer.valueOf(gridAdapter.columnCount);
                }
                return zero;
            case 3:
                return browse3RadioFragment.currentSearchQuery();
            case 4:
                return browse3RadioFragment.currentSearchSource();
            case 5:
                return browse3RadioFragment.currentCategory();
            case 6:
                return Integer.valueOf(browse3RadioFragment.currentState().selection.index);
            case 7:
                // Ids 7, 19 and 27 all answer whether the fragment is currently added to an
                // activity.
                return Boolean.valueOf(browse3RadioFragment.isAdded());
            case 8:
                // Each call builds a fresh BrowseRowsCallbacks whose many arguments are callbacks
                // bound to this fragment, its message presenter or its presenter.
                RadioResultsController rowsController = browse3RadioFragment.rowsController();
                BrowseFragmentLambda browseFragmentLambda = new BrowseFragmentLambda(browse3RadioFragment, 12);
                BrowseFragmentLambda browseFragmentLambda2 = new BrowseFragmentLambda(browse3RadioFragment, 14);
                return new BrowseRowsCallbacks(rowsController, browseFragmentLambda, browseFragmentLambda2, new Consumer3(browse3RadioFragment, 25), new Consumer3(browse3RadioFragment, 26), new ContextProvider2(0, browse3RadioFragment.messagePresenter(), MessagePresenter.class, "hide", "hide()V", 0, 8), new SwitchingFunction(2, browse3RadioFragment.messagePresenter(), MessagePresenter.class, "showNow", "showNow(Ljava/lang/CharSequence;Lkotlin/jvm/functions/Function0;)V", 0, 9), new SwitchingFunction(2, browse3RadioFragment.messagePresenter(), MessagePresenter.class, "showAfterDelay", "showAfterDelay(Ljava/lang/CharSequence;Lkotlin/jvm/functions/Function0;)V", 0, 10), new ContextProvider2(0, browse3RadioFragment, Browse3RadioFragment.class, "currentRowsAwareEmptyMessage", "currentRowsAwareEmptyMessage()Ljava/lang/String;", 0, 9), new ContextProvider2(0, browse3RadioFragment, Browse3RadioFragment.class, "currentRowsAwareEmptyAction", "currentRowsAwareEmptyAction()Lkotlin/jvm/functions/Function0;", 0, 10), new BrowseFragmentLambda(browse3RadioFragment, 16), new ContextProvider2(0, browse3RadioFragment, Browse3RadioFragment.class, "retryCurrentBrowseSurface", "retryCurrentBrowseSurface()V", 0, 6), new BrowseFragmentLambda(browse3RadioFragment, 17), new BrowseFragmentLambda(browse3RadioFragment, 18), new BrowseFragmentLambda(browse3RadioFragment, 19), new RadioFragmentBiAction(browse3RadioFragment, 3), new Consumer3(browse3RadioFragment, 27), new BrowseFragmentLambda(browse3RadioFragment, 13), new ContextProvider2(0, browse3RadioFragment.presenter(), Browse3Presenter.class, "clearSourceSwitchErrors", "clearSourceSwitchErrors()V", 0, 7), new MultiFunction(1));
            case 9:
                // Null when the fragment is not nested inside another fragment.
                return browse3RadioFragment.getParentFragment();
            case 10:
                // requireActivity throws when the fragment is not attached, and the getClass call
                // then fails fast on a null list.
                List fragments = browse3RadioFragment.requireActivity().getSupportFragmentManager().getFragments();
                fragments.getClass();
                return fragments;
            case 11:
                // The mode returned by currentMode and the context are read once and reused by
                // every step below.
                ViewModeToggleHandler switcher = (ViewModeToggleHandler) browse3RadioFragment.selectionBindingLazy.getValue();
                DisplayMode displayMode = (DisplayMode) switcher.currentMode.invoke();
                Context context = (Context) switcher.contextSource.invoke();
                ExecutorService executorService = PreferenceLayouts.executor;
                // The mode is persisted first, with "music" as the third argument, so the saved
                // preference already holds the value that applyMode then receives.
                PreferenceLayouts.save(CommonUtils.toPreferenceLayout(displayMode), context, "music");
                // The hooks run in a fixed order: before, apply, after and refresh, then a press
                // animation on the fragment's list, then onSwitched with the context read above.
                switcher.beforeSwitch.invoke();
                switcher.applyMode.invoke(displayMode);
                switcher.afterSwitch.invoke();
                switcher.refreshLayout.invoke();
                RadioUtils2.animateViewPress(switcher.host.fragment.recyclerView);
                switcher.onSwitched.invoke(context);
                return unit;
            case 12:
                SortMenuCoordinator toggle = (SortMenuCoordinator) browse3RadioFragment.pagingBindingLazy.getValue();
                SortMode sortMode = toggle.host.fragment.currentSortMode();
                sortMode.getClass();
                int ordinal = sortMode.ordinal();
                // A mode with ordinal 0 becomes NAME, and ordinals 1 or 2 become POPULAR; any
                // other ordinal reaches throwNoWhenBranchMatched, and null is returned if that
                // call comes back.
                if (ordinal == 0) {
                    sortMode = SortMode.NAME;
                } else if (ordinal != 1 && ordinal != 2) {
                    Assertions.throwNoWhenBranchMatched();
                    return null;
                } else {
                    sortMode = SortMode.POPULAR;
                }
                // The four sort hooks run in order only when canApply accepts the new mode; either
                // way the action returns Unit.
                if (((Boolean) toggle.canApply.invoke(sortMode)).booleanValue()) {
                    toggle.beforeSort.invoke();
                    toggle.applySort.invoke(sortMode);
                    toggle.afterSort.invoke();
                    toggle.refreshRows.invoke();
                }
                return unit;
            case 13:
                // Whether the remote search is active (the search controller is the presenter's remote search helper).
                return Boolean.valueOf(browse3RadioFragment.presenter().isSearchActive());
            case 14:
                // Whether the local station search runs (the radio search view model's loading state).
                Boolean bool = (Boolean) browse3RadioFragment.getRadioSearchViewModel().loadingState.getValue();
                bool.getClass();
                return bool;
            case 15:
                // Ids 13 and 14 of this same class supply the router's search-active and loading
                // flags, next to the presenter's own routing check and load-state handler.
                BrowseFragmentValues browseFragmentValues = new BrowseFragmentValues(browse3RadioFragment, 13);
                ContextProvider2 contextProvider2 = new ContextProvider2(0, browse3RadioFragment.presenter(), Browse3Presenter.class, "shouldRouteSearchLoadState", "shouldRouteSearchLoadState()Z", 0, 5);
                BrowseFragmentValues browseFragmentValues2 = new BrowseFragmentValues(browse3RadioFragment, 14);
                // The rows callbacks are taken from the fragment's rowsCallbacks holder instead of
                // being built here as id 8 builds them.
                return new LoadStateRouter(browseFragmentValues, contextProvider2, browseFragmentValues2, new BrowseFragmentCallback(browse3RadioFragment, 1), new PlayerStateDispatcher(3, browse3RadioFragment.presenter(), Browse3Presenter.class, "applyBrowseLoadState", "applyBrowseLoadState(Landroidx/paging/LoadState;ILjava/lang/String;)Lcom/privelor/jukebox/browse3/ui/RadioBrowseLoadStateResult;", 0, 4), (BrowseRowsCallbacks) browse3RadioFragment.rowsCallbacks.getValue());
            case 16:
                return browse3RadioFragment;
            case 17:
                // The list's loading indicator shows (as Consumer3's loading callbacks do).
                ProgressMessageView progress = browse3RadioFragment.adapterHolder;
                if (progress != null) {
                    progress.progressBar.setVisibility(android.view.View.VISIBLE);
                }
                return unit;
            case 18:
                // getViewLifecycleOwner throws when the fragment has no view, so this id works
                // only while a view exists.
                LifecycleOwner viewLifecycleOwner = browse3RadioFragment.getViewLifecycleOwner();
                viewLifecycleOwner.getClass();
                return viewLifecycleOwner;
            case 19:
                return Boolean.valueOf(browse3RadioFragment.isAdded());
            case 20:
                // Null once id 24 has cleared the view references.
                return browse3RadioFragment.recyclerView;
            case 21:
                return browse3RadioFragment.presenter();
            case 22:
                return browse3RadioFragment.currentViewMode();
            case 23:
                // Registers a back handler for the selection controller on the activity's
                // dispatcher.
                PersonalSourceController selectionController = browse3RadioFragment.selectionController();
                LifecycleOwner viewLifecycleOwner2 = browse3RadioFragment.getViewLifecycleOwner();
                viewLifecycleOwner2.getClass();
                androidx.activity.OnBackPressedDispatcher dispatcher = browse3RadioFragment.requireActivity().getOnBackPressedDispatcher();
                dispatcher.getClass();
                selectionController.getClass();
                BackPressedHandler backPressedHandler = new BackPressedHandler(zero, selectionController);
                // The callback is tied to the view lifecycle owner, so it is removed when that
                // view is destroyed, and the same handler is stored in backCallback.
                dispatcher.addCallback(viewLifecycleOwner2, backPressedHandler);
                selectionController.backCallback = backPressedHandler;
                return unit;
            case 24:
                // After these four fields are dropped, ids 17 and 26 find no progress view and do
                // nothing, and id 20 and the default return null.
                browse3RadioFragment.listHolder = null;
                browse3RadioFragment.recyclerView = null;
                browse3RadioFragment.emptyImage = null;
                browse3RadioFragment.adapterHolder = null;
                return unit;
            case 25:
                RadioResultsController rowsController2 = browse3RadioFragment.rowsController();
                // Each call builds a new EmptyStateBinder whose two log sinks route to the
                // fragment's logWarning and logDebug.
                Consumer3 consumer3 = new Consumer3(browse3RadioFragment, 16);
                MessagePresenter messagePresenter = browse3RadioFragment.messagePresenter();
                return new EmptyStateBinder(rowsController2, consumer3, new BinaryFunctionReference(2, messagePresenter, MessagePresenter.class, "showNow", "showNow(Ljava/lang/CharSequence;Lkotlin/jvm/functions/Function0;)V", 0, 4), new ReceiverFunction2(0, browse3RadioFragment, Browse3RadioFragment.class, "currentRowsAwareEmptyMessage", "currentRowsAwareEmptyMessage()Ljava/lang/String;", 0, 24), new ReceiverFunction2(0, browse3RadioFragment, Browse3RadioFragment.class, "currentRowsAwareEmptyAction", "currentRowsAwareEmptyAction()Lkotlin/jvm/functions/Function0;", 0, 25), new FragmentSupplier(browse3RadioFragment, 24), new ReceiverFunction2(0, browse3RadioFragment, Browse3RadioFragment.class, "retryCurrentBrowseSurface", "retryCurrentBrowseSurface()V", 0, 26), new FragmentSupplier(browse3RadioFragment, 25), new AnalyticsSink(1, browse3RadioFragment, Browse3RadioFragment.class, "logWarning", "logWarning(Ljava/lang/String;)V", 0, 20), new AnalyticsSink(1, browse3RadioFragment, Browse3RadioFragment.class, "logDebug", "logDebug(Ljava/lang/String;)V", 0, 21));
            case 26:
                // stopRefreshing: the list's loading indicator hides (the counterpart of case 17).
                ProgressMessageView shownProgress = browse3RadioFragment.adapterHolder;
                if (shownProgress != null) {
                    shownProgress.progressBar.setVisibility(android.view.View.GONE);
                }
                return unit;
            case 27:
                return Boolean.valueOf(browse3RadioFragment.isAdded());
            case 28:
                // Null when the fragment has no view.
                return browse3RadioFragment.getView();
            default:
                // Any id not listed above, such as 29 or a negative value, returns the emptyImage
                // reference.
                return browse3RadioFragment.emptyImage;
        }
    }
}
