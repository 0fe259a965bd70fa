package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The facet side of the radio filter: d takes state updates, e.b takes events.
 */
public final class j80 {
    public final Function1 d;
    public final Events e;

    public j80(Function1 updates, Function1 events) {
        this.d = updates;
        this.e = new Events(events);
    }

    /** Where events go. */
    public static final class Events {
        public final Function1 b;

        public Events(Function1 onEvent) {
            this.b = onEvent;
        }
    }
}
