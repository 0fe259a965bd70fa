package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The state of the radio browse screen's empty-state message (FragmentCaseSupplier 18; the
 * MessagePresenter shows through it): the panel it shows in (host gives the fragment's progress
 * message view), the message waiting to be shown, and the presenter steps told when a message is
 * dismissed, shown under a key, or shown.
 */
public final class EmptyStateController {
    public final BrowseFragmentAccessor host;
    public RadioPendingEmptyPanelRender pending;
    public final Function0 onDismiss;
    public final Function1 onKeyShown;
    public final Function0 onShown;

    public EmptyStateController(BrowseFragmentAccessor host, Function0 onDismiss, Function1 onKeyShown, Function0 onShown) {
        this.host = host;
        this.onDismiss = onDismiss;
        this.onKeyShown = onKeyShown;
        this.onShown = onShown;
    }

    /** Visible means the panel view exists and is View.VISIBLE. */
    public final boolean isVisible() {
        View view = (View) this.host.invoke();
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Drops the message waiting to be shown. */
    public final void clearPendingRender() {
        this.pending = null;
    }
}
