package unnamed;

/**
 * The tally of one tag save in TaggerDialog: how many songs it tried, and how many rows were
 * updated or failed.
 */
public final class SaveResult {
    public int total;
    public int updated;
    public int failed;
}
