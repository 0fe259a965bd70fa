package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Sends a refresh event on every value it collects (FlowDispatcher kind 4).
 */
public final class ScrollController {
    /** Takes each event. */
    public final Function1 onEvent;

    public ScrollController(Function1 onEvent) {
        this.onEvent = onEvent;
    }
}
