/*
 * A value key for work: two ids are equal only when both the spec id and the generation match, and
 * hashCode mixes the same two fields, so equal ids hash alike.
 */
package unnamed;

/**
 * Identifies a piece of work by its spec id and generation.
 */
public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkId && workSpecId.equals(((WorkId) other).workSpecId) && generation == ((WorkId) other).generation;
    }

    @Override
    public int hashCode() {
        // A spec id hash h with generation 2 gives h*31+2; int overflow simply wraps.
        return workSpecId.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
