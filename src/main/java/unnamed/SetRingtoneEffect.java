package unnamed;

/**
 * Puts the target's songs next in the play queue. Equal exactly when the targets are equal.
 */
public final class SetRingtoneEffect implements PlayAction {
    public final MediaTarget target;

    public SetRingtoneEffect(MediaTarget target) {
        target.getClass();
        this.target = target;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof SetRingtoneEffect && ObjectUtils.areEqual(target, ((SetRingtoneEffect) o).target));
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }

    @Override
    public final String toString() {
        return "SetRingtoneEffect(target=" + target + ")";
    }
}
