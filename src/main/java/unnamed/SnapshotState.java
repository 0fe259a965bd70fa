package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The startup snapshot of a browse screen: the snapshot itself or its JSON, and whether one is
 * loaded, ready, pending or present.
 */
public final class SnapshotState {
    public volatile Object snapshot;
    public volatile String snapshotJson;
    public final AtomicBoolean loaded = new AtomicBoolean();
    public final AtomicBoolean ready = new AtomicBoolean();
    public final AtomicBoolean hasPendingSnapshot = new AtomicBoolean();
    public final AtomicBoolean hasSnapshot = new AtomicBoolean();
}
