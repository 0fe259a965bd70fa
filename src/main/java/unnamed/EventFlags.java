package unnamed;

import android.util.SparseBooleanArray;

/**
 * The set of event flags raised in one round of player events: flags.get(flag) tells whether a
 * flag is in the set. Two sets are equal when they hold the same flags.
 */
public final class EventFlags {
    public final SparseBooleanArray flags;

    public EventFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventFlags)) {
            return false;
        }
        SparseBooleanArray that = ((EventFlags) other).flags;
        if (flags.size() != that.size()) {
            return false;
        }
        for (int i = 0; i < flags.size(); i++) {
            if (flags.keyAt(i) != that.keyAt(i) || flags.valueAt(i) != that.valueAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = flags.size();
        for (int i = 0; i < flags.size(); i++) {
            hash = 31 * hash + (flags.valueAt(i) ? flags.keyAt(i) : 0);
        }
        return hash;
    }
}
