package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;

/**
 * One of the radio browse fragment's no-argument callbacks; index picks which. Like the fragment's
 * other callback classes, the controllers it is handed to begin with the fragment's isAdded and
 * view checks, then take its views.
 */
public final class BrowseFragmentLambda implements ZeroArgAction {
    public final int index;
    public final Browse3RadioFragment owner;

    public BrowseFragmentLambda(Browse3RadioFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Browse3RadioFragment fragment = this.owner;
        switch (this.index) {
            case 0:
            case 1:
            case 12:
            case 28:
                return Boolean.valueOf(fragment.isAdded());
            case 2:
            case 14:
            case 29:
                return Boolean.valueOf(fragment.getView() != null);
            case 3: {
                // The source key the list shows now; null before anything was shown.
                return fragment.getPresenter().presenterState().transientUiState.displayedSourceKey;
            }
            case 4:
                return fragment.getViewMode();
            case 5: {
                // The rows the list holds now; 0 without a list or adapter.
                RecyclerView recyclerView = fragment.recyclerView;
                RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
                return Integer.valueOf(adapter != null ? adapter.getItemCount() : 0);
            }
            case 6: {
                // The empty state shown now, "" when none is.
                String key = fragment.getPresenter().presenterState().transientUiState.visibleEmptyStateKey;
                return key == null ? "" : key;
            }
            case 9:
                // The chip menu follows the selected source.
                fragment.getSectionBuilder().buildMenu();
                return Unit.INSTANCE;
            case 10: {
                // A new source starts at the top of the list.
                RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                return Unit.INSTANCE;
            }
            case 11:
                fragment.showBrowseResults();
                return Unit.INSTANCE;
            case 13:
                return fragment.getContext();
            case 16:
            case 26:
                return fragment.recyclerView;
            case 17:
                return fragment.adapterHolder;
            case 18:
                return fragment.emptyImage;
            case 19:
            case 27:
                return fragment.listHolder;
            default:
                throw new IllegalArgumentException("no browse callback " + this.index);
        }
    }
}
