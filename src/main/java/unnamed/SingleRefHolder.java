package unnamed;

/**
 * Holds one DataSource4 reference that cannot be reassigned after construction.
 */
public final class SingleRefHolder {
    public final DataSource4 target;

    public SingleRefHolder(DataSource4 target) {
        this.target = target;
    }
}
