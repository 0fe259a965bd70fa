package unnamed;

/**
 * The values of SourcesLoaded that PlayerReducer reads.
 */
public class SourcesLoaded {
    public Object sources;
}
