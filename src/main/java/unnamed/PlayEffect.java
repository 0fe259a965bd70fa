package unnamed;

/**
 * Plays the target's songs from the first. Equal exactly when the targets are equal.
 */
public final class PlayEffect implements PlayAction {
    public final MediaTarget target;

    public PlayEffect(MediaTarget target) {
        target.getClass();
        this.target = target;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof PlayEffect && ObjectUtils.areEqual(target, ((PlayEffect) o).target));
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final String toString() {
        return "PlayEffect(target=" + target + ")";
    }
}
