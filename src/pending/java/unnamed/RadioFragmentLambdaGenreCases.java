/*
 * Wraps one RadioGenreFragment and an integer id, and invoke switches on that id. Each case either
 * returns one of the fragment's values, boxed where it is primitive, or runs one action on the
 * fragment and returns Unit. Several ids read the same member: for example, 2, 18 and 27 all
 * return genreKey, and 6, 11, 21 and 23 all return stationRepository.
 */
package unnamed;

import kotlin.Unit;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Returns a value of, or runs an action on, the fragment, selected by {@link #id}.
 * The genre-list piece of RadioFragmentLambda: nothing in the program builds it (no
 * new RadioFragmentLambda over a RadioGenreFragment), and it reads genre-fragment members the
 * first commit lacks, so it stays out of the build under this companion name.
 */
public final class RadioFragmentLambdaGenreCases implements ZeroArgAction {
  /**
   * Fixed at construction. Ids 0 to 28 have their own cases, and any other value, including a
   * negative one, falls to the default.
   */
  public final int id;
  public final RadioGenreFragment fragment;

  public RadioFragmentLambdaGenreCases(RadioGenreFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    RadioGenreFragment fragment = this.fragment;
    switch (id) {
      case 0:
        // True once an adapter has been assigned.
        return fragment.adapter != null;
      case 1:
        return fragment.createListState();
      case 2:
        return fragment.genreKey;
      case 3:
        return fragment.pagingState.current();
      case 4:
        return fragment.screenTitle;
      case 5:
        return fragment.playbackState.snapshot();
      case 6:
        return fragment.stationRepository;
      case 7:
        fragment.reload();
        return unit;
      case 8:
        // loadJob must be non-null here, or this call throws.
        fragment.loadJob.cancel();
        return unit;
      case 9:
        {
          // With no adapter yet, clearing is skipped and Unit is still returned.
          StationAdapter adapter = fragment.adapter;
          if (adapter != null) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
          }
          return unit;
        }
      case 10:
        fragment.selectionState.selected = null;
        return unit;
      case 11:
        return fragment.stationRepository;
      case 12:
        return fragment.isAdded();
      case 13:
        return fragment.getContext() != null;
      case 14:
        return fragment.queryText;
      case 15:
        return fragment.pageOffset;
      case 16:
        return fragment.pageLimit;
      case 17:
        return fragment.sortMode;
      case 18:
        return fragment.genreKey;
      case 19:
        return fragment.countryKey;
      case 20:
        return fragment.playbackState.snapshot();
      case 21:
        return fragment.stationRepository;
      case 22:
        {
          // Refreshing is turned off only when the layout exists and is currently refreshing.
          SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
          if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
          }
          return unit;
        }
      case 23:
        return fragment.stationRepository;
      case 24:
        return fragment.languageKey;
      case 25:
        return fragment.listMode;
      case 26:
        return fragment.countryKey;
      case 27:
        return fragment.genreKey;
      case 28:
        return fragment.createListState();
      default:
        return fragment.createEmptyState();
    }
  }
}
