package unnamed;

import kotlin.jvm.functions.Function0;

/** The radio browse screen's cached sub-filter snapshot; clearing it runs the given clear step. */
public final class SubFilterCache {
    public final Function0 clearSnapshot;

    public SubFilterCache(Function0 clearSnapshot) {
        this.clearSnapshot = clearSnapshot;
    }

    public final void clearSubFilterSnapshot() {
        this.clearSnapshot.invoke();
    }
}
