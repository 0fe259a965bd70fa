package unnamed;

/**
 * The values of ReleasableEntry that Preconditions2 reads.
 */
public class ReleasableEntry {
    public Releasable resource;
}
