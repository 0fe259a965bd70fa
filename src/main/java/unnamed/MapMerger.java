/*
 * Merges one map into another and returns the base map unchanged when there is nothing to add.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
	public static ImmutableLinkedMap merge(Object first, Object second) {
		
		ImmutableLinkedMap base = (ImmutableLinkedMap) first;
		AbstractMap additions = (ImmutableLinkedMap) second;
		if (!additions.isEmpty()) {
			ImmutableLinkedMap merged;
			// A base that is not mutable is copied first so it is never modified; a mutable base
			// is updated in place and returned.
			if (!base.mutable) {
				merged = base.mutableCopy();
			} else {
				merged = base;
			}

			merged.checkMutable();
			if (!additions.isEmpty()) {
				merged.putAll(additions);
			}

				return merged;

		} else {
			return base;
		}
	}
}
