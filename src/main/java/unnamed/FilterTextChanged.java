package unnamed;

/**
 * The values of FilterTextChanged that PlayerReducer reads.
 */
public class FilterTextChanged {
    public Object text;
}
