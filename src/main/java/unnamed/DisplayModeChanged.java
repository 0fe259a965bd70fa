/*
 * Immutable event that is compared and hashed by its mode alone.
 */
package unnamed;

/**
 * The browse screen's display mode was switched to mode.
 */
public final class DisplayModeChanged implements CategoryAction {
    public final DisplayMode mode;

    public DisplayModeChanged(DisplayMode mode) {
        // getClass() throws NullPointerException on a null mode, so hashCode never dereferences
        // null.
        mode.getClass();
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof DisplayModeChanged && this.mode == ((DisplayModeChanged) o).mode);
    }

    @Override
    public final int hashCode() {
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayModeChanged(mode=" + this.mode + ")";
    }
}
