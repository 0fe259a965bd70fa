/*
 * Immutable rating that is either unset or holds a true/false value. The no-argument constructor
 * builds the unset form and the boolean constructor builds the set form. Equality and hashing
 * compare both fields, and toBundle writes type code 0 plus both flags under short base-36 keys.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class BooleanRating extends RatingBase {
    /**
     * Integer.toString with radix 36 yields "1" and "2" here, so the bundle keys are single
     * characters.
     */
    public static final String keyIsSet = Integer.toString(1, 36);
    public static final String keyValue = Integer.toString(2, 36);
    public final boolean isSet;
    public final boolean value;

    public BooleanRating() {
        this.isSet = false;
        this.value = false;
    }

    @Override
    public final boolean isRated() {
        return isSet;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyRatingType, 0);
        bundle.putBoolean(keyIsSet, isSet);
        bundle.putBoolean(keyValue, value);
        return bundle;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BooleanRating)) {
            return false;
        }
        BooleanRating rating = (BooleanRating) o;
        return value == rating.value && isSet == rating.isSet;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(isSet, value);
    }

    public BooleanRating(boolean value) {
        this.isSet = true;
        this.value = value;
    }
}
