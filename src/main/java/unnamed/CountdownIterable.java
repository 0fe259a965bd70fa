package unnamed;

/**
 * The values of CountdownIterable that MultiKindIterator reads.
 */
public class CountdownIterable {
    public int count;
}
