/*
 * A value-style action holding a map of selections; equality and hashing delegate to the map, so
 * actions with equal maps are equal.
 */
package unnamed;

import java.util.Map;

public final class SetSourceChipSelections implements CategoryAction {
    public final Map selections;

    public SetSourceChipSelections(Map selections) {
        // Rejects a null map with NullPointerException.
        selections.getClass();
        this.selections = selections;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetSourceChipSelections)) {
            return false;
        }
        SetSourceChipSelections setSourceChipSelections = (SetSourceChipSelections) o;
        return PlaybackUtils.objectsEqual(this.selections, setSourceChipSelections.selections);
    }

    @Override
    public final int hashCode() {
        return this.selections.hashCode();
    }

    @Override
    public final String toString() {
        return "SetSourceChipSelections(selections=" + this.selections + ")";
    }
}
