/*
 * Value object for a play action on one MediaTarget: equality, hash and text all come from that
 * target alone, so events for equal targets are interchangeable.
 */
package unnamed;

public final class PlayEvent implements PlayAction {
    public final MediaTarget target;

    public PlayEvent(MediaTarget target) {
        // A null target throws NullPointerException here, so hashCode never meets null.
        target.getClass();
        this.target = target;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayEvent)) {
            return false;
        }
        PlayEvent other = (PlayEvent) o;
        if (!ObjectUtils.areEqual(target, other.target)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final String toString() {
        return "Play(target=" + target + ")";
    }
}
