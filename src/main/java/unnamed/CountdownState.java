/*
 * Value object for a countdown's remaining seconds. Equality by secondsLeft lets a
 * MutableStateFlow skip re-publishing the same count.
 */
package unnamed;

/**
 * The whole seconds a countdown has left.
 */
public final class CountdownState {
    public final long secondsLeft;

    public CountdownState(long secondsLeft) {
        this.secondsLeft = secondsLeft;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CountdownState && ((CountdownState) other).secondsLeft == secondsLeft;
    }

    @Override
    public int hashCode() {
        // Depends only on secondsLeft, matching equals.
        return Long.hashCode(secondsLeft);
    }
}
