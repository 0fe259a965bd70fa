package unnamed;

/**
 * Opens the details of the target. Equal exactly when the targets are equal.
 */
public final class DetailsEffect implements PlayAction {
    public final MediaTarget target;

    public DetailsEffect(MediaTarget target) {
        target.getClass();
        this.target = target;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof DetailsEffect && ObjectUtils.areEqual(target, ((DetailsEffect) o).target));
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final String toString() {
        return "DetailsEffect(target=" + target + ")";
    }
}
