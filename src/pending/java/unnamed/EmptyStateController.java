package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The radio browse screen's empty-state panel (FragmentCaseSupplier 18): the progress/message view
 * it shows in, the presenter steps that track and apply the panel, and the render waiting to run.
 */
public final class EmptyStateController {
    public final Function0 panelView;
    public final Function0 clearTracking;
    public final Function1 applyPanelNow;
    public final Function0 clearPendingEmptyState;
    /** The panel render posted but not yet run; dropped when the screen goes. */
    public Object pendingRender;

    public EmptyStateController(Function0 panelView, Function0 clearTracking, Function1 applyPanelNow, Function0 clearPendingEmptyState) {
        this.panelView = panelView;
        this.clearTracking = clearTracking;
        this.applyPanelNow = applyPanelNow;
        this.clearPendingEmptyState = clearPendingEmptyState;
    }

    /** Visible means the panel view exists and is View.VISIBLE. */
    public final boolean isVisible() {
        View view = (View) this.panelView.invoke();
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public final void clearPendingRender() {
        this.pendingRender = null;
    }
}
