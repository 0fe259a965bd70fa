/*
 * Singleton implementation of the RuntimeMarker2 annotation with no members. It equals any
 * RuntimeMarker2, hashes to 0 as a member-less annotation does, and prints as "@" plus the
 * annotation's class name and "()".
 */
package unnamed;

public final class NoArgsAnnotation implements RuntimeMarker2 {
    public static final NoArgsAnnotation instance = new NoArgsAnnotation();

    @Override
    public final Class annotationType() {
        return RuntimeMarker2.class;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof RuntimeMarker2;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("@");
        sb.append(RuntimeMarker2.class.getName());
        sb.append("()");
        return sb.toString();
    }
}
