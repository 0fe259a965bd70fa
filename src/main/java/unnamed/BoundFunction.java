/*
 * Applies a new radio browse state to the bound Browse3RadioFragment and refreshes only the parts
 * of its search UI whose inputs changed. invoke runs the same branch for every kind. It casts the
 * argument to the state and the bound receiver to the fragment, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import android.content.Context;
import android.view.View;

/**
 * Kinds apply a radio browse state to the bound fragment. Kind 0 (a Firestore-copy path value that
 * nothing builds) stands in BoundFunctionLibraryCopies.
 */
public final class BoundFunction extends FunctionReferenceImpl implements OneArgFunction {
    public final int kind;

    public BoundFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                Browse3RadioBrowseState browse3RadioBrowseState = (Browse3RadioBrowseState) obj;
                Browse3RadioFragment browse3RadioFragment = (Browse3RadioFragment) this.receiver;
                // Before the fragment is added or has a view, the state is only stored and no view
                // is touched; when shouldShowChips holds, nothing is stored or refreshed.
                if (!browse3RadioFragment.isAdded() || browse3RadioFragment.getView() == null) {
                    browse3RadioFragment.browseSurface = browse3RadioBrowseState;
                } else if (!browse3RadioFragment.shouldShowChips(browse3RadioBrowseState)) {
                    // The previous state is kept before it is overwritten. A null previous state
                    // counts as changed in each check below, so the first applied state refreshes
                    // the menu, the icon and the mode bar.
                    Browse3RadioBrowseState browse3RadioBrowseState2 = browse3RadioFragment.browseSurface;
                    browse3RadioFragment.browseSurface = browse3RadioBrowseState;
                    // Rebuilds the chip sections (as onResume does under the same chip check) only when the
                    // derived selection args differ.
                    if (browse3RadioBrowseState2 == null || !Browse3RadioFragment.buildSearchArgs(browse3RadioBrowseState2).equals(Browse3RadioFragment.buildSearchArgs(browse3RadioBrowseState))) {
                        browse3RadioFragment.getSectionBuilder().buildMenu();
                    }
                    // A change in search view mode only resets the grid icon on the view mode
                    // button.
                    if (browse3RadioBrowseState2 == null || browse3RadioBrowseState2.uiState.searchViewMode != browse3RadioBrowseState.uiState.searchViewMode) {
                        SearchBarController searchView = browse3RadioFragment.getSearchBarController();
                        Context contextRequireContext = browse3RadioFragment.requireContext();
                        RadioUtils2.setGridIcon(contextRequireContext, searchView.viewModeButton);
                    }
                    // On a search change the mode bar is shown and marked remote only when the
                    // search handler has a valid query, and its labels are styled by whether the
                    // current tab is LOCAL.
                    if (browse3RadioBrowseState2 == null || !browse3RadioBrowseState2.search.equals(browse3RadioBrowseState.search)) {
                        SearchBarController radioViewHolder = browse3RadioFragment.getSearchBarController();
                        RemoteSearchHandler searchHandler = browse3RadioFragment.getSearchController();
                        boolean zHasValidQuery = searchHandler.hasValidQuery();
                        boolean isLocal = searchHandler.getSearchState().tab == TabKind.LOCAL;
                        View view = radioViewHolder.modeBar;
                        if (view != null) {
                            view.setVisibility(zHasValidQuery ? View.VISIBLE : View.GONE);
                        }
                        MessageBarView messageBarView = radioViewHolder.modeBar;
                        if (messageBarView != null) {
                            messageBarView.setRemoteVisible(zHasValidQuery);
                        }
                        MessageBarView messageBarView2 = radioViewHolder.modeBar;
                        if (messageBarView2 != null) {
                            messageBarView2.visible = isLocal;
                            messageBarView2.styleLabel(messageBarView2.titleView, isLocal);
                            messageBarView2.styleLabel(messageBarView2.remoteView, !messageBarView2.visible);
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
