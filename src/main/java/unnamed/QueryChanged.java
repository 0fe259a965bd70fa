package unnamed;

/**
 * The values of QueryChanged that PlayerReducer reads.
 */
public class QueryChanged {
    public String query;
}
