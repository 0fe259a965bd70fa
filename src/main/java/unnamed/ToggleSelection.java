package unnamed;

/**
 * Asks the local music screen to add the row with this key to the selection, or take it out when
 * it is already selected.
 */
public final class ToggleSelection {
    public final Identifier key;

    public ToggleSelection(Identifier key) {
        key.getClass();
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ToggleSelection && key.equals(((ToggleSelection) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "ToggleSelection(key=" + key + ")";
    }
}
