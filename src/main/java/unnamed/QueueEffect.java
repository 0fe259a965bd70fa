package unnamed;

/**
 * Opens the add-to-playlist picker for the target's songs. Equal exactly when the targets are equal.
 */
public final class QueueEffect implements PlayAction {
    public final MediaTarget target;

    public QueueEffect(MediaTarget target) {
        target.getClass();
        this.target = target;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof QueueEffect && ObjectUtils.areEqual(target, ((QueueEffect) o).target));
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final String toString() {
        return "QueueEffect(target=" + target + ")";
    }
}
