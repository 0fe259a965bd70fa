package unnamed;

/**
 * Equality and hash delegate to the wrapped EventFlags, so FlagSets over equal stores compare
 * equal.
 */
public final class FlagSet {
    public final EventFlags flags;

    public FlagSet(EventFlags flags) {
        this.flags = flags;
    }

    public final boolean isSet(int index) {
        return flags.flags.get(index);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlagSet)) return false;
        return this.flags.equals(((FlagSet) other).flags);
    }

    @Override
    public final int hashCode() {
        return this.flags.hashCode();
    }
}
