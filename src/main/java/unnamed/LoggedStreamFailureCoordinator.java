package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Remembers which station and stream failures were already reported, across runs, so each is
 * reported once.
 */
public final class LoggedStreamFailureCoordinator {
    public final SynchronizedSetHolder store;
    public final Function0 save;

    public LoggedStreamFailureCoordinator(SynchronizedSetHolder store, Function0 save) {
        this.store = store;
        this.save = save;
    }

    public final boolean isReported(String key) {
        return this.store.entries.contains(key);
    }

    /** Adds the key and saves the set. */
    public final void markReported(String key) {
        if (this.store.entries.add(key)) {
            this.save.invoke();
        }
    }
}
