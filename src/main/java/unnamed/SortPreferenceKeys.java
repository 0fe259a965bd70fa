package unnamed;

/**
 * The preference keys under which a folder browser list keeps its sort column and direction.
 */
public final class SortPreferenceKeys {
    public final String sortKey;
    public final String descendingKey;
    public final SortTargetType kind;

    public SortPreferenceKeys(String sortKey, String descendingKey, SortTargetType kind) {
        this.sortKey = sortKey;
        this.descendingKey = descendingKey;
        this.kind = kind;
    }
}
