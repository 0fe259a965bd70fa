package unnamed;

/**
 * How a set writes a document: merged into the stored fields, or (the defaults) replacing them.
 */
public final class WriteOptions {
    public static final WriteOptions defaults = new WriteOptions(false);

    public final boolean merge;

    public WriteOptions(boolean merge) {
        this.merge = merge;
    }
}
