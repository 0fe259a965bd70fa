/*
 * Holds two values together; equals and hashCode stay those of Object.
 */
package unnamed;

/**
 * Two values kept together.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
