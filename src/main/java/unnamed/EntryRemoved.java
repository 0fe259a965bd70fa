package unnamed;

/**
 * The values of EntryRemoved that PlayerReducer reads.
 */
public class EntryRemoved {
    public long id;
}
