package unnamed;

/**
 * The values of ContentReplaced that PlayerReducer reads.
 */
public class ContentReplaced {
    public BrowseContentState content;
}
