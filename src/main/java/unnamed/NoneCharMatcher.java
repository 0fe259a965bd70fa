/*
 * Character filter that rejects every char; the shared NONE instance serves all callers, and
 * toString reports its fixed description.
 */
package unnamed;

public final class NoneCharMatcher extends CharFilter {
    public static final NoneCharMatcher NONE = new NoneCharMatcher();
    public final String description = "CharMatcher.none()";

    public NoneCharMatcher() {
    }

    @Override
    public final String toString() {
        return this.description;
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }
}
