/*
 * WatchChange carrying a target id and its existence-filter payload; both are stored as given and
 * shown by toString.
 */
package unnamed;

public final class ExistenceFilterWatchChange extends WatchChange {
    public final int targetId;
    public final PayloadHolder2 existenceFilter;

    public ExistenceFilterWatchChange(int i, PayloadHolder2 payloadHolder2) {
        this.targetId = i;
        this.existenceFilter = payloadHolder2;
    }

    @Override
    public final String toString() {
        return "ExistenceFilterWatchChange{targetId=" + this.targetId + ", existenceFilter=" + this.existenceFilter + '}';
    }
}
