/*
 * Describes the playback-actions entry under the fixed tag "playback:actions", which also serves
 * as its stable id. Equality and hashing use only target, which every instance sets to the same
 * PlaybackTargets.INSTANCE.
 */
package unnamed;

public final class PlaybackActions implements Route, PlaybackActionSpec {
    public final MediaTarget target = PlaybackTargets.INSTANCE;

    @Override
    public final String getTag() {
        return "playback:actions";
    }

    /** As a row of the local music list it is keyed by its tag. */
    @Override
    public final String getStableId() {
        return getTag();
    }

    /**
     * All instances share one target, so any two PlaybackActions compare equal and have the same
     * hash code.
     */
    @Override public final boolean equals(Object other) {
        if (this != other ) {
            if (other instanceof PlaybackActions) {
                PlaybackActions that = (PlaybackActions)other;
                if (this.target.equals(that.target)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        return "PlaybackActions(target=" + this.target + ")";
    }
}
