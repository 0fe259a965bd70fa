package unnamed;

/**
 * Merges the second map into the first, copying the first when it is not mutable.
 */
public final class ImmutableMapMerger {
    public static FreezableLinkedHashMap merge(Object first, Object second) {
        FreezableLinkedHashMap result = (FreezableLinkedHashMap)first;
        FreezableLinkedHashMap other = (FreezableLinkedHashMap)second;
        // When the second map is empty, the first map is returned unchanged, even if it is not
        // mutable.
        if (!other.isEmpty()) {
            FreezableLinkedHashMap target = result;
            // A map that is not mutable is never written to. Its entries are copied and the merge
            // goes into the copy.
            if (!result.mutable) {
                target = result.copy();
            }

            target.ensureMutable();
            if (!other.isEmpty()) {
                target.putAll(other);
            }

            result = target;
        }

        return result;
    }
}
