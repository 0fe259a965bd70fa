/*
 * Holds one hedging setup as a value: an attempt count, a delay in nanoseconds and a set of status
 * codes. equals, hashCode and toString all read the same three fields, so two policies that
 * compare equal also hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;

public final class HedgingPolicy {
    public final int maxAttempts;
    public final long hedgingDelayNanos;
    public final ImmutableSet nonFatalStatusCodes;

    public HedgingPolicy(int maxAttempts, long hedgingDelayNanos, Set codes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        // The codes are kept through ImmutableSet.copyOf, not as the Set passed in.
        this.nonFatalStatusCodes = ImmutableSet.copyOf(codes);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class clazz = obj.getClass();
        // Only an object of exactly this class can be equal; the code sets are then compared
        // through CodeUtils.equalsNullable.
        if (HedgingPolicy.class != clazz) {
            return false;
        }
        HedgingPolicy other = (HedgingPolicy) obj;
        return this.maxAttempts == other.maxAttempts
            && this.hedgingDelayNanos == other.hedgingDelayNanos
            && CodeUtils.equalsNullable(this.nonFatalStatusCodes, other.nonFatalStatusCodes);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode over the boxed fields gives an order-dependent hash built from the same
        // fields equals compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.maxAttempts), Long.valueOf(this.hedgingDelayNanos), this.nonFatalStatusCodes});
    }

    @Override
    public final String toString() {
        NameTag builder = AppHelpers.simpleNameTag(this);
        builder.addString("maxAttempts", String.valueOf(this.maxAttempts));
        builder.addLong(this.hedgingDelayNanos, "hedgingDelayNanos");
        builder.add(this.nonFatalStatusCodes, "nonFatalStatusCodes");
        return builder.toString();
    }
}
