/*
 * Immutable pair of two TimePosition values, equal only to another ParamPair with equal components
 * in the same order, and usable as a map key; both components must be non-null because equals and
 * hashCode call methods on them.
 */
package unnamed;

public final class ParamPair{
    public final TimePosition first;
    public final TimePosition second;

    public ParamPair(TimePosition first, TimePosition second) {
        this.first=first;
        this.second=second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ParamPair.class == other.getClass()) {
            ParamPair tuple=(ParamPair)other;
            return (first.equals(tuple.first))&&(second.equals(tuple.second));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result=first.hashCode();
        result=31*result+second.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder=new StringBuilder("[");
        builder.append(first);
        // When both components are equal only the first is shown, as [a]; otherwise a comma and
        // the second follow.
        return StringConcat.concat(builder, first.equals(second)?"":", "+second, "]");
    }

}
