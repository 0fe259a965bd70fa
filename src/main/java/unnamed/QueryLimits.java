package unnamed;

/**
 * The values of QueryLimits that MultiHandler reads.
 */
public class QueryLimits {
    public int count;
}
