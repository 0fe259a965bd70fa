package unnamed;

/**
 * The values of SourceChanged that PlayerReducer reads.
 */
public class SourceChanged {
    public TabKind source;
}
