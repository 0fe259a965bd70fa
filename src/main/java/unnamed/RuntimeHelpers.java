package unnamed;

import java.util.Iterator;

/**
 * The failure FragmentMaxLifecycleUpdater throws when a dispatcher holds a callback, which no code
 * of the program registers.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    // No code of the program registers a FragmentEventDispatcher callback, the only way here.
    public static RuntimeException castFailure(Iterator iterator) {
        return new UnsupportedOperationException("RuntimeHelpers.castFailure: not in the first commit");
    }
}
