package unnamed;

/** Intent: the rows of a source's sub-filter are being loaded in this browse generation. */
public final class SubFilterRequest implements CategoryAction {
    public final String sourceKey;
    public final int generation;
    public final String filterId;

    /** The last argument is the Kotlin default-argument mask; no argument here has a default. */
    public SubFilterRequest(String sourceKey, int generation, String filterId, int mask) {
        this.sourceKey = sourceKey;
        this.generation = generation;
        this.filterId = filterId;
    }

    @Override
    public String toString() {
        return "SubFilterRequest(sourceKey=" + sourceKey + ", generation=" + generation + ", filterId=" + filterId + ")";
    }
}
