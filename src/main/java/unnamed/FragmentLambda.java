/*
 * Packs many zero-argument callbacks for one Browse3RadioFragment into a single ZeroArgAction,
 * choosing the body by the index fixed at construction. invoke() switches on that index. Most
 * branches read a current value from the fragment. Branches 1 and 13 end its search session and
 * return Unit. Branches 9, 20 and the default build helper objects wired to the fragment's
 * holders. Branch 26 runs the search-submit flow. The fragment is read when invoke() runs, not
 * when the lambda is built, so each result reflects the fragment's state at that moment.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.os.SystemClock;

import androidx.appcompat.widget.AppCompatEditText;

public final class FragmentLambda implements ZeroArgAction {
  /**
   * Picks the branch of invoke(): 0 to 28 have their own cases, and every other value, negatives
   * included, reaches the default branch.
   */
  public final int index;
  public final Browse3RadioFragment fragment;

  public FragmentLambda(Browse3RadioFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    int i = this.index;
    Unit unit = Unit.INSTANCE;
    Browse3RadioFragment browse3RadioFragment = this.fragment;
    switch (i) {
      case 0:
        return (ListFilterer) browse3RadioFragment.listFiltererLazy.getValue();
      case 1:
        browse3RadioFragment.endSearchSession();
        return unit;
      case 2:
        // Boxed Boolean that is true only while the fragment has a view; before its view is
        // created or after it is destroyed getView() returns null and this yields false.
        return browse3RadioFragment.getView() == null ? false : true;
      case 3:
        return Boolean.valueOf(browse3RadioFragment.isVisible());
      case 4:
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = browse3RadioFragment.getViewLifecycleOwner();
        // The getClass() call only forces a NullPointerException on a null owner before its
        // lifecycle is read.
        viewLifecycleOwner.getClass();
        return StationUtils.getOrCreateScope(viewLifecycleOwner.getLifecycle());
      case 5:
        return browse3RadioFragment.recyclerView;
      case 6:
        return browse3RadioFragment.currentPersonalSource();
      case 7:
        return browse3RadioFragment.playlistId();
      case 8:
        // True while the browse results are laid out as a grid.
        return browse3RadioFragment.getViewMode() != DisplayMode.LIST;
      case 9:
        browse3RadioFragment = this.fragment;
        // Builds the view-mode toggle handler from eight callbacks bound to the fragment, its
        // presenter, results controller, layout holder, scroll-anchor keeper and search-bar
        // controller, each carrying its target method name and JVM signature.
        return new ViewModeToggleHandler(
                new ActionInvoker(0, browse3RadioFragment, Browse3RadioFragment.class, "requireContext", "requireContext()Landroid/content/Context;", 0, 27),
                new BrowsePanelSupplier(browse3RadioFragment, 7),
                new ActionInvoker(0, browse3RadioFragment.presenterHolder(), Browse3Presenter.class, "advanceViewMode", "advanceViewMode()Lcom/privelor/jukebox/browse3/ui/Browse3RadioViewMode;", 0, 28),
                new ActionDispatcher(1, browse3RadioFragment.getResultsController(), RadioResultsController.class, "applyLayoutMode", "applyLayoutMode(Lcom/privelor/jukebox/browse3/ui/Browse3RadioViewMode;)V", 0, 2),
                new ActionInvoker(0, browse3RadioFragment.layoutHolder(), RadioListController.class, "applyLayoutManager", "applyLayoutManager()V", 0, 29),
                new ReferenceInvoker(0, browse3RadioFragment.anchorHolder(), ScrollAnchorKeeper.class, "captureVisibleAnchor", "captureVisibleAnchor()V", 0, 0),
                new ReferenceInvoker(0, browse3RadioFragment.anchorHolder(), ScrollAnchorKeeper.class, "restorePendingAnchorAfterFrame", "restorePendingAnchorAfterFrame()V", 0, 1),
                new ActionDispatcher(1, browse3RadioFragment.getSearchBarController(), SearchBarController.class, "updateModeAction", "updateModeAction(Landroid/content/Context;)V", 0, 3));
      case 10:
        // Loading flag of the fragment's current view state, read afresh on each call.
        return browse3RadioFragment.currentState().viewState.loading;
      case 11:
        return browse3RadioFragment.currentViewMode();
      case 12:
        return browse3RadioFragment.currentSearchSource();
      case 13:
        // Same effect as branch 1: ends the search session and returns Unit.
        browse3RadioFragment.endSearchSession();
        return unit;
      case 14:
        return browse3RadioFragment.currentCategory();
      case 15:
        return browse3RadioFragment.currentSearchQuery();
      case 16:
        return browse3RadioFragment.currentState().listState.count;
      case 17:
        // Returns the same values as branches 6 and 7, so both index pairs agree when invoked at
        // the same moment.
        return browse3RadioFragment.currentPersonalSource();
      case 18:
        return browse3RadioFragment.playlistId();
      case 19:
        return browse3RadioFragment.currentState().listState.content;
      case 20:
        browse3RadioFragment = this.fragment;
        // Builds the results binder from two fragment holders and five callbacks: the active view
        // mode, skeleton visibility, the remote-search-footer check, clearing empty-state tracking
        // and applying the layout manager.
        return new ResultsViewBinder(
                browse3RadioFragment.viewModeHolder2(),
                browse3RadioFragment.resultsHolder(),
                new FunctionReferenceAdapter(0, browse3RadioFragment, Browse3RadioFragment.class, "activeResultsViewMode", "activeResultsViewMode()Lcom/privelor/jukebox/browse3/ui/Browse3RadioViewMode;", 0, 25),
                new SwitchingFunction(2, browse3RadioFragment.presenterHolder(), Browse3Presenter.class, "applySkeletonVisibility", "applySkeletonVisibility(ZZ)Lcom/privelor/jukebox/browse3/ui/RadioSkeletonRenderResult;", 0, 27),
                new AnalyticsSink(1, browse3RadioFragment.presenterHolder(), Browse3Presenter.class, "shouldUseRemoteSearchFooter", "shouldUseRemoteSearchFooter(Z)Z", 0, 3),
                new FunctionReferenceAdapter(0, browse3RadioFragment.presenterHolder(), Browse3Presenter.class, "clearEmptyStateTracking", "clearEmptyStateTracking()V", 0, 26),
                new FunctionReferenceAdapter(0, browse3RadioFragment.layoutHolder(), RadioListController.class, "applyLayoutManager", "applyLayoutManager()V", 0, 27));
      case 21:
        return browse3RadioFragment.queryText();
      case 22:
        return browse3RadioFragment.searchHint();
      case 23:
        // The search bar's view mode.
        return browse3RadioFragment.getEffectiveLayoutMode();
      case 24:
        return Boolean.valueOf(browse3RadioFragment.isSearchShown());
      case 25:
        // The search bar's sort mode.
        return browse3RadioFragment.getState().selection.searchSortMode;
      case 26:
        SearchViewModel searchViewModel = browse3RadioFragment.searchViewModelHolder();
        kotlin.jvm.functions.Function2 switchingFunction = searchViewModel.submitDecider;
        SearchInputController searchInput = searchViewModel.searchInput;
        AppCompatEditText appCompatEditText = searchInput.editText;
        // The decider gets the edit text's current text, or null when the search input has no edit
        // text, plus the elapsed-realtime clock in milliseconds.
        Browse3RadioSubmitSearchDecision browse3RadioSubmitSearchDecision = (Browse3RadioSubmitSearchDecision) switchingFunction.invoke(appCompatEditText != null ? appCompatEditText.getText() : null, Long.valueOf(SystemClock.elapsedRealtime()));
        // The keyboard is hidden before the decision is acted on, so it closes for every outcome,
        // including ordinal 1.
        searchInput.hideKeyboard((Context) searchViewModel.contextSupplier.invoke(), true);
        // Ordinal 0 (Clear) collapses the search and 1 does nothing. 2 (StartLocal) shows loading and runs a search
        // built with false. Any other value goes to Assertions.throwNoWhenBranchMatched.
        int ordinal = browse3RadioSubmitSearchDecision.action.ordinal();
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal == 2) {
              searchViewModel.setLoading(true);
              searchViewModel.submit((RadioSearchRunRequest) searchViewModel.requestFactory.invoke(Boolean.FALSE));
            } else {
              Assertions.throwNoWhenBranchMatched();
              unit = null;
            }
          }
        } else {
          searchViewModel.collapseSearch(true);
        }
        // Unit is returned for ordinals 0, 1 and 2.
        return unit;
      case 27:
        return browse3RadioFragment.getContext();
      case 28:
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner2 = browse3RadioFragment.getViewLifecycleOwner();
        viewLifecycleOwner2.getClass();
        // Same as branch 4: a scope obtained for the view lifecycle owner's lifecycle.
        return StationUtils.getOrCreateScope(viewLifecycleOwner2.getLifecycle());
      default:
        browse3RadioFragment = this.fragment;
        // Default branch builds the station matcher from the current source key, the presenter's
        // browse generation, RadioFragmentLambda objects with arguments 16 and 17, a Consumer3
        // with argument 20, and a callback bound to logDebug.
        return new RadioStationMatcher(
                new ContextProvider2(0, browse3RadioFragment.categoriesHolder2(), BrowseCategories.class, "currentSourceKey", "currentSourceKey()Lcom/privelor/jukebox/browse3/BrowseSourceKey;", 0, 22),
                new ContextProvider2(0, browse3RadioFragment.presenterHolder(), Browse3Presenter.class, "browseGeneration", "browseGeneration()I", 0, 23),
                new RadioFragmentLambda(browse3RadioFragment, 16),
                new RadioFragmentLambda(browse3RadioFragment, 17),
                new Consumer3(browse3RadioFragment, 20),
                new ActionHandler(1, browse3RadioFragment, Browse3RadioFragment.class, "logDebug", "logDebug(Ljava/lang/String;)V", 0, 14));
    }
  }
}
