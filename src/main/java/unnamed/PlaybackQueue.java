package unnamed;

/**
 * Identifies a media period: the uid of the period in its timeline. Two ids are equal when their
 * period uids are.
 */
public final class PlaybackQueue {
    public final Object periodUid;

    public PlaybackQueue(Object periodUid) {
        this.periodUid = periodUid;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof PlaybackQueue && periodUid.equals(((PlaybackQueue) obj).periodUid));
    }

    @Override
    public int hashCode() {
        return periodUid.hashCode();
    }
}
