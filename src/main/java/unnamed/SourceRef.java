package unnamed;

/**
 * The hint receiver of a paging data (kind 16): the snapshot that its viewport hints concern.
 */
public final class SourceRef implements RequestFactory {
    public final int kind;
    public final Object source;

    public SourceRef(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
