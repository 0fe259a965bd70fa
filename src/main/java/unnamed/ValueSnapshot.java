package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of named values as MultiRoleDelegate kind 12 keeps it: the latest one it was given, and
 * copies filtered to some keys that are compared by their values.
 */
public final class ValueSnapshot {
    public static final ValueSnapshot EMPTY = new ValueSnapshot(new HashMap());

    public final Map values;

    public ValueSnapshot(Map values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ValueSnapshot && values.equals(((ValueSnapshot) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
