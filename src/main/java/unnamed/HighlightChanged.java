package unnamed;

/**
 * The values of HighlightChanged that PlayerReducer reads.
 */
public class HighlightChanged {
    public Object highlight;
}
