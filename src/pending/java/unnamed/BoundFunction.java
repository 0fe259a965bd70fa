package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import android.content.Context;
import android.view.View;

/**
 * Kind 0 builds a path label. Other kinds apply a radio browse state to the bound fragment.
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
            case 0:
                FilePath filePath = (FilePath) obj;
                LabelFactory labelFactory = LabelFactory.INSTANCE;
                LabelBuilder labelBuilderNewBuilder = LocalizedLabel.newBuilder();
                // Prefixes a slash, so "a/b" becomes "/a/b".
                labelBuilderNewBuilder.setPath("/".concat(filePath.getPath()));
                return (LocalizedLabel) labelBuilderNewBuilder.build();
            default:
                Browse3RadioBrowseState browse3RadioBrowseState = (Browse3RadioBrowseState) obj;
                Browse3RadioFragment browse3RadioFragment = (Browse3RadioFragment) this.receiver;
                // Without an attached view, the state is only stored and no UI is touched.
                if (!browse3RadioFragment.isAdded() || browse3RadioFragment.getView() == null) {
                    browse3RadioFragment.browseSurface = browse3RadioBrowseState;
                } else if (!browse3RadioFragment.shouldShowChips(browse3RadioBrowseState)) {
                    // The previous state is kept to diff against. Null means this is the first
                    // state, so every update below runs.
                    Browse3RadioBrowseState browse3RadioBrowseState2 = browse3RadioFragment.browseSurface;
                    browse3RadioFragment.browseSurface = browse3RadioBrowseState;
                    // Rebuilds the chip sections (as onResume does under the same chip check) only when the
                    // derived selection args differ.
                    if (browse3RadioBrowseState2 == null || !Browse3RadioFragment.buildSearchArgs(browse3RadioBrowseState2).equals(Browse3RadioFragment.buildSearchArgs(browse3RadioBrowseState))) {
                        browse3RadioFragment.getSectionBuilder().buildMenu();
                    }
                    // The grid icon is reset only when the mode changes.
                    if (browse3RadioBrowseState2 == null || browse3RadioBrowseState2.uiState.mode != browse3RadioBrowseState.uiState.mode) {
                        SearchViewHolder searchView = browse3RadioFragment.getSearchView();
                        Context contextRequireContext = browse3RadioFragment.requireContext();
                        RadioUtils2.setGridIcon(contextRequireContext, searchView.gridButton);
                    }
                    if (browse3RadioBrowseState2 == null || !browse3RadioBrowseState2.search.equals(browse3RadioBrowseState.search)) {
                        RadioViewHolder radioViewHolder = browse3RadioFragment.getRadioViewHolder();
                        RemoteSearchHandler searchHandler = browse3RadioFragment.getSearchController().getSearchHandler();
                        boolean zHasValidQuery = searchHandler.hasValidQuery();
                        // The message bar is visible only with a valid query. On the local tab,
                        // the title is styled active and the remote label inactive.
                        boolean isLocal = searchHandler.getSearchState().tab == TabKind.LOCAL;
                        View view = radioViewHolder.messageBar;
                        // The message bar may be absent, so each access is null-checked.
                        if (view != null) {
                            view.setVisibility(zHasValidQuery ? 0 : 8);
                        }
                        MessageBarView messageBarView = radioViewHolder.messageBar;
                        if (messageBarView != null) {
                            messageBarView.setRemoteVisible(zHasValidQuery);
                        }
                        MessageBarView messageBarView2 = radioViewHolder.messageBar;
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
