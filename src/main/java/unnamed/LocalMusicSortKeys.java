/*
 * Value object for a local-music sort setting: an order string, an ascending string, a default
 * order number and an item kind. Both strings must be non-null, while kind is not checked.
 */
package unnamed;

public final class LocalMusicSortKeys {
	public final int defaultOrder;
	public final ItemKind kind;
	public final String order;
	public final String ascending;

	public LocalMusicSortKeys(String s, String s1, int i, ItemKind itemkind) {
		super();
		// These two getClass calls throw NullPointerException for a null order or ascending
		// string.
		s.getClass();
		s1.getClass();
		order = s;
		ascending = s1;
		defaultOrder = i;
		kind = itemkind;
	}

	public final boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof LocalMusicSortKeys)) {
			return false;
		}
		LocalMusicSortKeys localmusicsortkeys = (LocalMusicSortKeys) obj;
		if(!PlaybackUtils.objectsEqual(order, localmusicsortkeys.order)) {
			return false;
		}
		if(!PlaybackUtils.objectsEqual(ascending, localmusicsortkeys.ascending)) {
			return false;
		}
		if(defaultOrder != localmusicsortkeys.defaultOrder) {
			return false;
		}
		// Kinds are compared by reference, not through equals.
		return kind == localmusicsortkeys.kind;
	}

	public final int hashCode() {
		// The order hash is multiplied by 31 and combined with the ascending string by
		// Logger2.combineHash, giving a partial hash that defaultOrder and kind extend below.
		int i = Logger2.combineHash(order.hashCode() * 31, 31, ascending);
		// A null kind makes this call throw NullPointerException, since the constructor accepts
		// null kinds.
		return kind.hashCode() + ((i + defaultOrder) * 31);
	}

	public final String toString() {
		return "LocalMusicLegacySortKeys(order=" + order + ", ascending=" + ascending + ", defaultOrder=" + defaultOrder + ", kind=" + kind + ")";
	}
}
