package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The state of the radio browse screen's empty-state message: the panel it shows in (host), the
 * message waiting to be shown, and what is told when a message is dismissed, shown, or shown under
 * a key.
 */
public final class MessageState {
    public final BrowsePanelSupplier host;
    public RadioPendingEmptyPanelRender pending;
    public final Function0 onDismiss;
    public final Function0 onShown;
    public final Function1 onKeyShown;

    public MessageState(BrowsePanelSupplier host, Function0 onDismiss, Function0 onShown, Function1 onKeyShown) {
        this.host = host;
        this.onDismiss = onDismiss;
        this.onShown = onShown;
        this.onKeyShown = onKeyShown;
    }
}
