package unnamed;

/** Keeps a source's loaded rows in the browse view model; restored is false for a fresh internet load. */
public final class CachedRecordsLoaded {
    public final CachedRecords cached;
    public final boolean restored;

    public CachedRecordsLoaded(CachedRecords cached, boolean restored) {
        this.cached = cached;
        this.restored = restored;
    }
}
