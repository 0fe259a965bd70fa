/*
 * Media target that identifies an item by a single non-null Identifier; equality, hashing and the
 * printed form all come from that key.
 */
package unnamed;

public final class KeyedItem implements MediaTarget {
	public final Identifier key;

	public KeyedItem(Identifier identifier) {
		super();
		// getClass throws NullPointerException for a null identifier, so key is always set.
		identifier.getClass();
		key = identifier;
	}

	public final boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof KeyedItem)) {
			return false;
		}
		KeyedItem item = (KeyedItem) obj;
		if(!PlaybackUtils.objectsEqual(key, item.key)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		return key.hashCode();
	}

	public final String toString() {
		return "Item(key=" + key + ")";
	}
}
