package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The radio browse list's view set-up and release (FragmentCaseSupplier 7, the fragment's recyclerStateLazy; it read
 * it as BrowseRecyclerState). onViewCreated builds the paging adapter for the view mode, binds the list, puts the
 * scroll listener on it and runs the initial load; onDestroyView takes the listener off and runs the release steps.
 * The arguments are matched to the readers by type and use: the fragment's context, view lifecycle owner, list,
 * presenter and view mode; the back callback, the layout manager and the gesture lock before and after the listener;
 * the view references each binder clears on release.
 */
public final class ViewLayoutController {
    public final BrowseFragmentValues contextRef;
    public final BrowseFragmentValues ownerSupplier;
    public final BrowseFragmentValues isAddedRef;
    public final BrowseFragmentValues listRef;
    public final BrowseFragmentValues presenterRef;
    public final BrowseFragmentValues viewModeRef;
    public final ActionDispatcher adapterFactory;
    public final BrowseFragmentValues prepareAction;
    public final ActionInvoker attachAction;
    public final ActionInvoker releaseControlsAction;
    public final ActionInvoker bindAction;
    public final ActionInvoker scrollAction;
    public final ActionInvoker marketChangedAction;
    public final ActionInvoker releaseSearchAction;
    public final ActionInvoker releaseChipsAction;
    public final ActionInvoker releasePagingAction;
    public final BrowseFragmentValues releaseListAction;
    public final BrowseFragmentValues releaseHeaderAction;
    public final ActionInvoker observeAction;
    public final Browse1 adapterAction;
    public final Browse1 initialLoadAction;
    public final BrowseFragmentValues emptyAction;
    public final ActionInvoker releaseObserversAction;
    public RecyclerView.OnScrollListener scrollListener;
    public RecyclerView attachedRecycler;

    public ViewLayoutController(BrowseFragmentValues contextRef, BrowseFragmentValues ownerSupplier, BrowseFragmentValues isAddedRef, BrowseFragmentValues listRef, BrowseFragmentValues presenterRef, BrowseFragmentValues viewModeRef, ActionDispatcher adapterFactory, BrowseFragmentValues registerBackCallback, ActionInvoker attachVerticalScrollGestureLock, ActionInvoker detachVerticalScrollGestureLock, ActionInvoker applyLayoutManager, ActionInvoker updateScrollTopActionVisibility, ActionInvoker onBrowseMarketChanged, ActionInvoker clearSearchBarViews, ActionInvoker clearFilterRowViews, ActionInvoker clearListBinderViews, BrowseFragmentValues clearListViews, BrowseFragmentValues stopRefreshing, ActionInvoker refreshPersonalChipProfile, Browse1 adapterAction, Browse1 initialLoadAction, BrowseFragmentValues startRefreshing, ActionInvoker clearViewLifecycleState) {
        this.contextRef = contextRef;
        this.ownerSupplier = ownerSupplier;
        this.isAddedRef = isAddedRef;
        this.listRef = listRef;
        this.presenterRef = presenterRef;
        this.viewModeRef = viewModeRef;
        this.adapterFactory = adapterFactory;
        this.prepareAction = registerBackCallback;
        this.attachAction = attachVerticalScrollGestureLock;
        this.releaseControlsAction = detachVerticalScrollGestureLock;
        this.bindAction = applyLayoutManager;
        this.scrollAction = updateScrollTopActionVisibility;
        this.marketChangedAction = onBrowseMarketChanged;
        this.releaseSearchAction = clearSearchBarViews;
        this.releaseChipsAction = clearFilterRowViews;
        this.releasePagingAction = clearListBinderViews;
        this.releaseListAction = clearListViews;
        this.releaseHeaderAction = stopRefreshing;
        this.observeAction = refreshPersonalChipProfile;
        this.adapterAction = adapterAction;
        this.initialLoadAction = initialLoadAction;
        this.emptyAction = startRefreshing;
        this.releaseObserversAction = clearViewLifecycleState;
    }
}
