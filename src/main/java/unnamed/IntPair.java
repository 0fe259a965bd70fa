/*
 * Immutable pair of ints; the third constructor argument is not stored.
 */
package unnamed;

public final class IntPair {

    public final int first;
    public final int second;

    public IntPair(int first, int second, ConstructorMarker marker) {
        this.first = first;
        this.second = second;
    }
}
