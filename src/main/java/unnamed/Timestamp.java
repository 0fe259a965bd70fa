/*
 * Immutable instant stored as whole seconds plus a nanosecond offset, with both constructors
 * passing their values through AppUtils.validateTimestamp. Ordering compares seconds, then
 * nanoseconds, and equals is built on that comparison. The Parcelable form writes seconds and then
 * nanoseconds, so CREATOR has to read them in that same order.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class Timestamp implements Comparable, Parcelable {
    public static final Parcelable.Creator<Timestamp> CREATOR = new TypedCreator(6);
    public final long seconds;
    public final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        AppUtils.validateTimestamp(nanoseconds, seconds);
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public Timestamp(Date date) {
        long time = date.getTime() / 1000L;
        long time2 = date.getTime() % 1000;
        int i = (int) (time2 * 1000000);
        Pair pair;
        // A negative getTime gives a negative remainder, and borrowing one second keeps
        // nanoseconds non-negative. For example, -1500 ms gives -1 s and -500,000,000 ns, which
        // becomes -2 s and 500,000,000 ns.
        if (i < 0) {
            Long valueOf = Long.valueOf(time - 1);
            Integer valueOf2 = Integer.valueOf(i + 1000000000);
            pair = new Pair(valueOf, valueOf2);
        } else {
            Long valueOf3 = Long.valueOf(time);
            Integer valueOf4 = Integer.valueOf(i);
            pair = new Pair(valueOf3, valueOf4);
        }
        long longValue = ((Number) pair.getFirst()).longValue();
        int intValue = ((Number) pair.getSecond()).intValue();
        AppUtils.validateTimestamp(intValue, longValue);
        this.seconds = longValue;
        this.nanoseconds = intValue;
    }

    public final int compareWith(Timestamp other) {
        other.getClass();
        SecondsProperty secondsProperty = SecondsProperty.INSTANCE;
        NanosecondsProperty nanosecondsProperty = NanosecondsProperty.INSTANCE;
        Function1[] comparison = {secondsProperty, nanosecondsProperty};
        // Stops at the first accessor whose values differ, so nanoseconds only break ties on
        // seconds.
        for (int i = 0; i < 2; i++) {
            Function1 accessor = comparison[i];
            Comparable a = (Comparable) accessor.invoke(this);
            Comparable b = (Comparable) accessor.invoke(other);
            int compareWith = AppHelpers.compareNullable(a, b);
            if (compareWith != 0) return compareWith;
        }
        return 0;
    }

    @Override
    public final int compareTo(Object other) {
        return compareWith((Timestamp) other);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof Timestamp) && compareWith((Timestamp) obj) == 0);
    }

    @Override
    public final int hashCode() {
        long j = this.seconds;
        // Mixes both 32-bit halves of seconds using 1369 (37 squared) and adds nanoseconds after a
        // factor of 37; equal timestamps share both fields and so hash alike.
        return ((((int) j) * 1369) + ((int) (j >> 32))) * 37 + this.nanoseconds;
    }

    @Override
    public final String toString() {
        return "Timestamp(seconds=" + this.seconds + ", nanoseconds=" + this.nanoseconds + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null parcel throws NullPointerException before anything is written.
        parcel.getClass();
        parcel.writeLong(this.seconds);
        parcel.writeInt(this.nanoseconds);
    }
}
