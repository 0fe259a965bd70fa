package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Takes each state of the radio genre view model into the screen (kind 20, the only kind): the
 * lists and the navigation follow the state, then the favourite genre chips and Your Library list,
 * the top list, the section titles, the empty
 * message and the breadcrumb are drawn again. Nothing happens once the screen has no view.
 */
public final class ViewModelObserver implements FlowCollector {
    public final int kind;
    public final RadioGenreFragment fragment;

    public ViewModelObserver(int kind, RadioGenreFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        RadioGenreFragment fragment = this.fragment;
        if (fragment.getView() == null) {
            return Unit.INSTANCE;
        }
        fragment.applyUiState((FavoritesState) value);
        fragment.updateFavoriteGenres();
        TopStationsAdapter topAdapter = fragment.topAdapter;
        if (topAdapter != null) {
            topAdapter.replaceStations(new ArrayList(fragment.topItems));
        }
        fragment.updateSectionTitles();
        fragment.updateEmptyState();
        fragment.updateBreadcrumb();
        return Unit.INSTANCE;
    }
}
