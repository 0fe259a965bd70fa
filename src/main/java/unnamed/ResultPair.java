package unnamed;

/**
 * The values of ResultPair that TypedHolder reads.
 */
public class ResultPair {
    public Object details;
}
