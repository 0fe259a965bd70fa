package unnamed;

/**
 * The values of EntryAdded that PlayerReducer reads.
 */
public class EntryAdded {
    public InitialPlaybackState entry;
}
