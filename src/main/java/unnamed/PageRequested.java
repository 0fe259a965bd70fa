package unnamed;

/**
 * The values of PageRequested that PlayerReducer reads.
 */
public class PageRequested {
    public String sourceKey;
}
