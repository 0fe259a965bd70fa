/*
 * Holds an entry of id, path and type, with equality and hashing over all three, and derives a
 * display name from a prefixed path.
 */
package unnamed;

public final class InclExclItem {

    public long id;

    public String path;

    public int type;

    /**
     * An "artist::" path yields the text after the prefix. An "album::" path is split on the
     * unit-separator character into at most three parts and yields the third, which keeps any
     * later separators. Anything else yields "".
     */
    public final String displayName() {
        String p = path;
        if (p != null && p.startsWith("artist::")) {
            return p.substring("artist::".length());
        }
        if (p != null && p.startsWith("album::")) {
            String[] s = p.split("\u001f", 3);
            if (s.length >= 3) {
                String name = s[2];
                if (name != null) return name;
            }
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InclExclItem that = (InclExclItem) o;
        if (id != that.id) return false;
        if (type != that.type) return false;
        return path == null ? that.path == null : path.equals(that.path);
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        return Logger2.combine(result * 31, 31, path) + type;
    }

    @Override
    public String toString() {
        return "InclExclItem{" +
                "id=" + id +
                ", path='" + path + '\'' +
                ", type=" + type +
                '}';
    }
}
