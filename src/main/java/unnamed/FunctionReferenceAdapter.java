/*
 * Adapts a bound function reference into a no-argument action, where invoke() chooses one receiver
 * call based on the arity field. Some cases return a value read from the receiver, such as a
 * title, a source key, a boxed search flag or a context. The other cases run a UI step on a
 * fragment, presenter or view model and return Unit. Several fragment cases change presenter state
 * through dispatchAction and then refresh the search bar, or submit the search again, so the views
 * follow the new state. The two tab cases share selectSearchTab.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.ExecutorService;

public final class FunctionReferenceAdapter extends FunctionReferenceBase
    implements ZeroArgAction
{
  // Selects which bound method reference invoke() forwards to.
  public final int arity;

  public FunctionReferenceAdapter(
      int superArity,
      Object receiver,
      Class owner,
      String name,
      String signature,
      int flags,
      int arity)
  {
    // The arguments reach the superclass in a different order from the constructor's parameters,
    // with flags second and receiver after owner.
    super(superArity, flags, owner, receiver, name, signature);
    this.arity = arity;
  }

  @Override
  public final Object invoke()
  {
    // Cases 13 and 20 use this value.
    TabKind localTab = TabKind.LOCAL;
    Context context = null;
    // Nothing ever assigns outcome, so the return paths after throwNoWhenBranchMatched give null.
    Object outcome = null;
    Unit unit = Unit.INSTANCE;

    // Arities 0 to 28 and 30 each have a case, and 29 or any other value goes to the default.
    // Every case casts receiver to its own type, so an arity paired with the wrong receiver throws
    // ClassCastException.
    switch (arity) {
      case 0:
        return ((BrowseCategories) receiver).getSectionTitle();
      case 1:
        return ((BrowseCategories) receiver).getBrowseTitle();
      case 2:
        return ((BrowseCategories) receiver).getSubtitle();
      case 3:
        return ((BrowseCategories) receiver).resolveSourceKey();
      case 4:
        // Cases 4, 8 and 15 box the same presenter flag.
        return Boolean.valueOf(((Browse3Presenter) receiver).isSearchActive());
      case 5: {
        return ((EmptyStateController) receiver).isVisible();
      }
      case 6:
        return ((BrowseCategories) receiver).resolveSourceKey();
      case 7:
        return ((BrowseCategories) receiver).resolveSourceKey();
      case 8:
        return Boolean.valueOf(((Browse3Presenter) receiver).isSearchActive());
      case 9: {
        Browse3RadioFragment b = (Browse3RadioFragment) receiver;
        Browse3Presenter r = b.presenter();
        // The current display mode is advanced to the next style, sent to the presenter, saved as
        // the "music_search" preference, and then the search results are drawn again.
        DisplayMode s =
            CommonUtils.nextLayoutStyle(
                r.presenterState().uiState.displayMode);
        r.dispatchAction(new DisplayModeChanged(s));
        ExecutorService executor = PreferenceLayouts.executor;
        Context f = b.requireContext();
        // The getClass() call throws NullPointerException for a null context before the save runs.
        f.getClass();
        PreferenceLayouts.save(
            CommonUtils.toPreferenceLayout(s), f, "music_search");

        b.renderSearchResults(true);
        return unit;
      }
      case 10: {
        Browse3RadioFragment b = (Browse3RadioFragment) receiver;
        Browse3Presenter r = b.presenter();
        SortMode sort = r.presenterState().uiState.sortMode;
        sort.getClass();
        int c;
        // This toggles the sort by ordinal: ordinal 0 sets c to 0 and sends NAME, while ordinal 1
        // or 2 sets c to 1 and sends POPULAR.
        switch (sort.ordinal()) {
          case 0:
            c = 0;
            break;
          case 1:
          case 2:
            c = 1;
            break;
          default:
            Assertions.throwNoWhenBranchMatched();
            return outcome;
        }
        r.dispatchAction(
            new SetSearchSortMode(c != 0 ? SortMode.POPULAR : SortMode.NAME));

        SearchBarController p = b.getSearchBar();
        View v = p.optionsBar;
        if (v != null) {
          // When optionsBar is null, context stays null and applyStyle receives null.
          context = v.getContext();
        }
        p.applyStyle(context);

        // The active search runs again under the new sort.
        SearchViewModel search = b.searchViewModelHolder();
        search.submit((RadioSearchRunRequest) search.requestFactory.invoke(Boolean.TRUE));
        search.updateViews();
        return unit;
      }
      case 11: {
        Browse3RadioFragment b = (Browse3RadioFragment) receiver;
        // A blank query text picks CLOSE_SEARCH and any other text picks CLEAR_QUERY; the switch
        // then acts by ordinal, where 0 closes the search and 1 resets browsing.
        SearchButtonAction a =
            (StringUtils.isBlank(b.getSearchBar().getQueryText()) ?
                SearchButtonAction.CLOSE_SEARCH : SearchButtonAction.CLEAR_QUERY);

        switch (a.ordinal()) {
          case 0:
            b.closeSearch();
            break;
          case 1:
            b.resetBrowse();
            break;
          default:
            Assertions.throwNoWhenBranchMatched();
            return outcome;
        }
        return unit;
      }
      case 12: {
        ((Browse3RadioFragment) receiver).resetBrowse();
        return unit;
      }
      case 13: {
        return selectSearchTab((Browse3RadioFragment) receiver, localTab);
      }
      case 14: {
        return selectSearchTab((Browse3RadioFragment) receiver, TabKind.REMOTE);
      }
      case 15:
        return Boolean.valueOf(((Browse3Presenter) receiver).isSearchActive());
      case 16: {
        ((Browse3Presenter) receiver).remoteSearch().finishFeedback(true);
        return unit;
      }
      case 17:
        return ((Browse3RadioFragment) receiver).requireContext();
      case 18: {
        RemoteSearchHandler h =
            ((Browse3Presenter) receiver).remoteSearch();
        h.remoteController.getClass();
        PickerOption e = PickerOption.SearchSkeletonHide;
        // The job under the hide option is cancelled both before and after the event is sent.
        h.remoteController.record(e);
        h.sendEvent.invoke(SkeletonHideEvent.INSTANCE);
        h.remoteController.getClass();
        h.remoteController.record(e);
        h.finishFeedback(true);
        // Unlike the other event cases, this one returns a fresh SkeletonResult instead of Unit.
        return new SkeletonResult();
      }
      case 19: {
        ((Browse3Presenter) receiver).remoteSearch()
            .sendEvent.invoke(SkeletonShowEvent.INSTANCE);
        return unit;
      }
      case 20: {
        RemoteSearchHandler h =
            ((Browse3Presenter) receiver).remoteSearch();
        boolean v = h.hasValidQuery();
        // The query-validity flag fills both of the first two fields, and the third is true only
        // when the search state's tab is LOCAL.
        return new SearchHeaderDecision(
            v,
            v,
            h.getSearchState().tab == localTab);
      }
      case 21:
        ((RadioBrowseSearchViewModel) receiver).reset();
        return unit;
      case 22:
        ((RadioBrowseSearchViewModel) receiver).queryState.setValue(null);
        return unit;
      case 23: {
        ((ScrollAnchorKeeper) receiver).scrollListToTopAfterFrame();
        return unit;
      }
      case 24: {
        ((MessagePresenter) receiver).dismiss();
        return unit;
      }
      case 25: {
        Browse3RadioFragment b = (Browse3RadioFragment) receiver;
        // The search's view mode while the search bar is shown; otherwise the browse view mode.
        return b.getSearchBar().isSearchShown()
            ? b.getEffectiveLayoutMode() : b.getViewMode();
      }
      case 26:
        ((Browse3Presenter) receiver).reload();
        return unit;
      case 27:
        ((RadioListController) receiver).applyLayoutManager();
        return unit;
      case 28:
        ((ListPresenter) receiver).clear();
        return unit;
      case 30:
        return ((BrowseCategories) receiver).currentEmptyAction();
      default:
        ((ViewStateHolder) receiver).restoreState();
        return unit;
    }
  }

  /** The search view model switches to the tab and runs the request that the switch gives. */
  private static Unit selectSearchTab(Browse3RadioFragment fragment, TabKind tab) {
    SearchViewModel search = fragment.searchViewModelHolder();
    SearchActivationResult result = (SearchActivationResult) search.tabSelectionHandler.invoke(
        tab, Long.valueOf(SystemClock.elapsedRealtime()));
    search.submit(result.runRequest);
    return Unit.INSTANCE;
  }
}
