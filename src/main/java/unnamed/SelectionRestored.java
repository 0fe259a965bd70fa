package unnamed;

/** A saved selection was restored (sourceKey null: whatever source it shows); a waiting empty grace ends. */
public final class SelectionRestored {
    public final String sourceKey;

    public SelectionRestored(String sourceKey) {
        this.sourceKey = sourceKey;
    }
}
