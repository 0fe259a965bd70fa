/*
 * Keeps one key-value pair of a SortedArrayMap. Sorting uses compareTo on keys, while equals and
 * hashCode follow the Map.Entry contract on key and value together, so two entries with equal keys
 * and different values compare as 0 yet are not equal. Writes go through setValue, which asks the
 * owner to allow changes first.
 */
package unnamed;

/**
 * A mutable map entry owned by a SortedArrayMap, ordered by key alone.
 */
public final class SortedMapEntry implements java.util.Map.Entry, java.lang.Comparable {
    public final SortedArrayMap owner;
    public final java.lang.Comparable key;
    public java.lang.Object value;

    public SortedMapEntry(SortedArrayMap owner, java.lang.Comparable key, java.lang.Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(java.lang.Object obj) {
        // Comparing with anything other than a SortedMapEntry throws ClassCastException, and a
        // null key on this entry throws NullPointerException.
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Map.Entry with an equal key and value counts as equal, not just entries of this
        // class; nulls match only nulls.
        if (obj instanceof java.util.Map.Entry) {
            java.util.Map.Entry entry = (java.util.Map.Entry) obj;
            java.lang.Object key = entry.getKey();
            java.lang.Comparable comparable = this.key;
            if (comparable == null ? key == null : comparable.equals(key)) {
                java.lang.Object value = this.value;
                java.lang.Object value2 = entry.getValue();
                if (value == null ? value2 == null : value.equals(value2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final java.lang.Object getKey() {
        return this.key;
    }

    @Override
    public final java.lang.Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        java.lang.Comparable comparable = this.key;
        int hashCode;
        int i = 0;
        if (comparable == null) {
            hashCode = 0;
        } else {
            hashCode = comparable.hashCode();
        }
        java.lang.Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // Nulls hash as 0 and the two halves are XORed, as Map.Entry specifies. For example, key
        // hash 5 and value hash 3 give 6.
        return hashCode ^ i;
    }

    @Override
    public final java.lang.Object setValue(java.lang.Object obj) {
        // owner.checkMutable() runs before the value changes. If it throws, the old value stays.
        this.owner.checkMutable();
        java.lang.Object value2 = this.value;
        this.value = obj;
        return value2;
    }

    @Override
    public final java.lang.String toString() {
        java.lang.String valueOf = java.lang.String.valueOf(this.key);
        java.lang.String valueOf2 = java.lang.String.valueOf(this.value);
        // Capacity is sized exactly for key, "=" and value, with nulls written as "null".
        java.lang.StringBuilder sb = new java.lang.StringBuilder(valueOf2.length() + valueOf.length() + 1);
        sb.append(valueOf);
        sb.append("=");
        sb.append(valueOf2);
        return sb.toString();
    }
}
