/*
 * Implements a serializable WildcardType with exactly one upper bound and at most one lower bound,
 * both canonicalized through Gson's type helpers. The constructor rejects more than one lower
 * bound, any upper bound count other than one, primitive classes, and a lower bound paired with an
 * upper bound other than Object. Equality defers to $Gson$Types.equals against any WildcardType.
 */
package unnamed;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.util.Objects;


import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        boolean singleLower = lowerBounds.length <= 1;
        $Gson$Preconditions.checkArgument(singleLower);
        boolean valid = true;
        boolean check;
        // For example, ? super String arrives as upper bounds [Object] and lower bounds [String].
        if (upperBounds.length == 1) {
            check = valid;
        } else {
            check = false;
        }

        $Gson$Preconditions.checkArgument(check);
        if (lowerBounds.length == 1) {
            Type lower = lowerBounds[0];
            // A null bound fails here with NullPointerException.
            Objects.requireNonNull(lower);
            $Gson$Preconditions.checkArgument(!(lowerBounds[0] instanceof Class<?>) || !((Class<?>) lowerBounds[0]).isPrimitive());
            check = valid;
            if (upperBounds[0] != Object.class) {
                check = false;
            }

            $Gson$Preconditions.checkArgument(check);
            this.lowerBound = $Gson$Types.canonicalize(lowerBounds[0]);
            // With a lower bound present, the upper bound is always Object.
            this.upperBound = Object.class;
        } else {
            Type upper = upperBounds[0];
            Objects.requireNonNull(upper);
            $Gson$Preconditions.checkArgument(!(upperBounds[0] instanceof Class<?>) || !((Class<?>) upperBounds[0]).isPrimitive());
            this.lowerBound = null;
            this.upperBound = $Gson$Types.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof WildcardType && $Gson$Types.equals(this, (WildcardType) other);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type lower = this.lowerBound;
        Type[] bounds;
        if (lower != null) {
            // Each call returns a new array, so callers cannot change the stored bounds.
            bounds = new Type[]{lower};
        } else {
            bounds = new Type[0];
        }

        return bounds;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type lower = this.lowerBound;
        int lowerHash = lower != null ? lower.hashCode() + 31 : 1;
        // Addition binds tighter than ^, so this is (upperHash + 31) ^ lowerHash; with no lower
        // bound it is (upperHash + 31) ^ 1.
        return this.upperBound.hashCode() + 31 ^ lowerHash;
    }

    @Override
    public final String toString() {
        Type bound = this.lowerBound;
        String text;
        if (bound != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("? super ");
            builder.append($Gson$Types.typeToString(bound));
            text = builder.toString();
        } else {
            bound = this.upperBound;
            // Gives "?" for an unbounded wildcard, "? extends Number" for an upper bound, and "?
            // super Integer" for a lower bound.
            if (bound == Object.class) {
                text = "?";
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append("? extends ");
                builder.append($Gson$Types.typeToString(bound));
                text = builder.toString();
            }
        }

        return text;
    }
}
