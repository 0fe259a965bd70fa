/*
 * A pair of strings in which first must be non-null, as getClass() checks, and second may be null.
 */
package unnamed;

public final class NamePair {
    public final String first;
    public final String second;

    public NamePair(String first, String second) {
        first.getClass();
        this.first = first;
        this.second = second;
    }
}
