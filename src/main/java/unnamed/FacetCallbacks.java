package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The facet side of the radio filter: updates takes state updates, events.onEvent takes events.
 */
public final class FacetCallbacks {
    public final Function1 updates;
    public final Events events;

    public FacetCallbacks(Function1 updates, Function1 events) {
        this.updates = updates;
        this.events = new Events(events);
    }

    /** Where events go. */
    public static final class Events {
        public final Function1 onEvent;

        public Events(Function1 onEvent) {
            this.onEvent = onEvent;
        }
    }
}
