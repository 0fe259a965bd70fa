package unnamed;

/**
 * A podcast browse event: the screen switched to a source, and whether that source's local
 * catalog turned out empty.
 */
public final class SourceSwitch {
    public final String sourceId;
    public final boolean localEmpty;

    public SourceSwitch(String sourceId, boolean localEmpty) {
        this.sourceId = sourceId;
        this.localEmpty = localEmpty;
    }
}
