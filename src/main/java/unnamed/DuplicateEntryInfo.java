/*
 * Holds a key and the two values found under it, and builds the exception reporting them.
 */
package unnamed;

public final class DuplicateEntryInfo {

    public final Object first;
    public final Object second;
    public final Object third;

    public final IllegalArgumentException buildDuplicateKeyException() {
          // Example: first "a", second 1, third 2 gives "Multiple entries with same key: a=1 and
          // a=2".
          return new IllegalArgumentException("Multiple entries with same key: " + first + "=" + second + " and " + first + "=" + third);
    }

    public DuplicateEntryInfo(Object obj, Object obj1, Object obj2) {
        first = obj;
        second = obj1;
        third = obj2;
    }
}
