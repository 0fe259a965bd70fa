/*
 * Represents a point in time as whole seconds since the epoch plus a nanosecond part, both held in
 * final fields. ofEpochSecond and x are the factories; x range-checks the seconds and returns the
 * shared EPOCH for zero. Arithmetic in d, p and y and field updates in c go through these
 * factories for this type's own fields and units, and return this when nothing changes. Reads in h
 * and r handle four fields: seconds and nano, micro and milli of second. Others are handed to the
 * field or query object. Ordering and equality compare seconds first, then nanos.
 */
package j$.time;

import j$.time.format.DateTimeFormatter;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.TemporalUnit;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class Instant implements j$.time.temporal.l
        , j$.time.temporal.n
        , Comparable
        , Serializable {

   public static final Instant EPOCH = new Instant(0, 0);

   // Builds the minimum and maximum supported instants.
   static {
      ofEpochSecond(-31557014167219200L, 0L);
      ofEpochSecond(31556889864403199L, 999999999L);
   }

   public final long seconds;
   public final int nanos;

   public Instant(long seconds, int nanos) {
      this.seconds = seconds;
      this.nanos = nanos;
   }


   public static Instant ofEpochSecond(long epochSecond, long nanoAdjustment) {
      long secs = a.P(epochSecond, a.S(nanoAdjustment, 1000000000L));
      int nos = (int) a.R(nanoAdjustment, 1000000000L);
      return x(secs, nos);
   }


   public static Instant x(long seconds, int nanoOfSecond) {
      // The OR is zero only when both values are zero, so every zero instant shares the EPOCH
      // object.
      if ((seconds | nanoOfSecond) == 0) {
         return EPOCH;
      }
      // Only the seconds are checked here; nanoOfSecond is stored as given.
      if (seconds < -31557014167219200L || seconds > 31556889864403199L) {
         throw new b("Instant exceeds minimum or maximum instant");
      }
      return new Instant(seconds, nanoOfSecond);
   }

   public OffsetDateTime atOffset(ZoneOffset offset) {
      return OffsetDateTime.x(this, offset);
   }

   @Override
   public final j$.time.temporal.l c(long newValue, j$.time.temporal.p field) {
      if (!(field instanceof j$.time.temporal.a)) {
         return (Instant) field.n(this, newValue);
      }
      j$.time.temporal.a chronoField = (j$.time.temporal.a) field;
      chronoField.p(newValue);
      switch (chronoField) {
         case NANO_OF_SECOND:
            // Micro and milli values are scaled to nanos before comparing. For example,
            // MICRO_OF_SECOND 250 becomes 250000 nanos, and if that equals the current nanos the
            // same instance is returned.
            return newValue == nanos ? this : x(seconds, (int) newValue);
         case MICRO_OF_SECOND:
            int i2 = ((int) newValue) * 1000;
            return i2 == nanos ? this : x(seconds, i2);
         case MILLI_OF_SECOND:
            int i3 = ((int) newValue) * 1000000;
            return i3 == nanos ? this : x(seconds, i3);
         case INSTANT_SECONDS:
            return newValue == seconds ? this : x(newValue, nanos);
         default:
            throw new j$.time.temporal.r(c.a("Unsupported field: ", field));
      }
   }

   @Override
   public final int compareTo(Object obj) {
      Instant instant = (Instant) obj;
      // Seconds decide the order; nanos break ties, and their difference cannot overflow an int
      // when both lie within one second.
      int compare = Long.compare(seconds, instant.seconds);
      if (compare != 0) {
         return compare;
      }
      return nanos - instant.nanos;
   }

   @Override
   public final boolean e(j$.time.temporal.p temporalField) {
      // The four listed fields are supported directly; any other field is asked through its own h
      // method, and null gives false.
      return (temporalField instanceof j$.time.temporal.a)
              ? temporalField == j$.time.temporal.a.INSTANT_SECONDS || temporalField == j$.time.temporal.a.NANO_OF_SECOND || temporalField == j$.time.temporal.a.MICRO_OF_SECOND || temporalField == j$.time.temporal.a.MILLI_OF_SECOND
              : temporalField != null && temporalField.h(this);
   }


   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj instanceof Instant) {
         Instant instant = (Instant) obj;
         if (seconds == instant.seconds && nanos == instant.nanos) {
            return true;
         }
      }
      return false;
   }

   public long getEpochSecond() {
      return seconds;
   }

   public int getNano() {
      return nanos;
   }

   @Override
   public final int h(j$.time.temporal.p temporalField) {
      if (!(temporalField instanceof j$.time.temporal.a)) {
         // Fields from other types are read as a long and then passed through the range object
         // from q.d before being returned as an int.
         return j$.time.temporal.q.d(this, temporalField).a(temporalField.l(this), temporalField);
      }
      switch ((j$.time.temporal.a) temporalField) {
         case NANO_OF_SECOND:
            return nanos;
         case MICRO_OF_SECOND:
            return nanos / 1000;
         case MILLI_OF_SECOND:
            return nanos / 1000000;
         case INSTANT_SECONDS: {
            // The value is range-checked, but the field is still not readable as an int.
            j$.time.temporal.a chronoField = j$.time.temporal.a.INSTANT_SECONDS;
            chronoField.b.a(seconds, chronoField);
            break;
         }
         default:
            break;
      }
      throw new j$.time.temporal.r(c.a("Unsupported field: ", temporalField));
   }


   @Override
   public final int hashCode() {
      long j = seconds;
      // The seconds are folded into 32 bits with an XOR of their halves, and the nanos are
      // weighted by 51. For seconds 1 and nanos 2 this gives 102 + 1 = 103.
      return (nanos * 51) + ((int) (j ^ (j >>> 32)));
   }

   @Override
   public final j$.time.temporal.l i(i temporalAdjuster) {
      return (Instant) a.a(temporalAdjuster, this);
   }

   @Override
   public final j$.time.temporal.s j(j$.time.temporal.p temporalField) {
      return j$.time.temporal.q.d(this, temporalField);
   }


   @Override
   public final j$.time.temporal.l l(j$.time.temporal.l temporal) {
      j$.time.temporal.a chronoField = j$.time.temporal.a.INSTANT_SECONDS;
      // Seconds are set before nanos, each through the target's own c method, and the result of
      // the second call is returned.
      j$.time.temporal.l with = temporal.c(seconds, chronoField);
      j$.time.temporal.a chronoField2 = j$.time.temporal.a.NANO_OF_SECOND;
      return with.c(nanos, chronoField2);
   }

   public Instant p(long amountToSubtract, TemporalUnit unit) {
      // Negating Long.MIN_VALUE yields Long.MIN_VALUE again in two's complement, so only that one
      // value takes the two-step path.
      if (amountToSubtract != Long.MIN_VALUE) {
         return d(-amountToSubtract, unit);
      }
      // Use Long.MAX_VALUE + 1 due to the long overflow
      return d(Long.MAX_VALUE, unit).d(1, unit);
   }

   @Override
   public final Object n(j$.time.format.a temporalQuery) {
      // Precision queries answer NANOS, the six listed queries answer null for this type, and any
      // other query runs against this instance.
      if (temporalQuery == j$.time.temporal.q.c_2) {
         return ChronoUnit.NANOS;
      }
      if (temporalQuery == j$.time.temporal.q.b || temporalQuery == j$.time.temporal.q.a || temporalQuery == j$.time.temporal.q.e || temporalQuery == j$.time.temporal.q.d || temporalQuery == j$.time.temporal.q.f || temporalQuery == j$.time.temporal.q.g) {
         return null;
      }
      return temporalQuery.a(this);
   }

   @Override
   public Instant d(long amountToAdd, TemporalUnit unit) {
      if (!(unit instanceof ChronoUnit)) {
         return (Instant) unit.h(this, amountToAdd);
      }
      switch ((ChronoUnit) unit) {
         case NANOS:
            return y(0L, amountToAdd);
         case MICROS:
            // Sub-second units are split into whole seconds and a nano remainder, with the same
            // sign as the amount. For example, 2500000 MICROS gives 2 seconds and 500000 × 1000 =
            // 500000000 nanos.
            return y(amountToAdd / 1000000, (amountToAdd % 1000000) * 1000);
         case MILLIS:
            return y(amountToAdd / 1000, (amountToAdd % 1000) * 1000000);
         case SECONDS:
            return y(amountToAdd, 0L);
         case MINUTES:
            // Larger units become seconds using 60, 3600, 43200 and 86400 seconds per unit, with
            // no nano part.
            return y(a.O(amountToAdd, 60), 0L);
         case HOURS:
            return y(a.O(amountToAdd, 3600), 0L);
         case HALF_DAYS:
            return y(a.O(amountToAdd, 43200), 0L);
         case DAYS:
            return y(a.O(amountToAdd, 86400), 0L);
        default:
           h.b(unit, "Unsupported unit: ");
           return null;
      }
   }

   @Override
   public final long r(j$.time.temporal.p temporalField) {
      if (!(temporalField instanceof j$.time.temporal.a)) {
         return temporalField.l(this);
      }
      int i;
      switch ((j$.time.temporal.a) temporalField) {
         case NANO_OF_SECOND:
            // Sub-second fields come from the nanos by integer division. For example, 123456789
            // nanos reads as 123456 micros and 123 millis.
            i = nanos;
            break;
         case MICRO_OF_SECOND:
            i = nanos / 1000;
            break;
         case MILLI_OF_SECOND:
            i = nanos / 1000000;
            break;
         case INSTANT_SECONDS:
            return seconds;
         default:
            throw new j$.time.temporal.r(c.a("Unsupported field: ", temporalField));
      }
      return i;
   }


   @Override
   public final java.lang.String toString() {
      return DateTimeFormatter.e.a(this);
   }

   public final Instant y(long secondsToAdd, long nanosToAdd) {
      if ((secondsToAdd | nanosToAdd) == 0) {
         return this;
      }
      // Whole seconds from nanosToAdd are added to the seconds here, and the remainder is added to
      // this.nanos. That sum can lie outside 0 to 999999999 and is handed to ofEpochSecond as its
      // adjustment. For example, adding 1500000000 nanos adds 1 second and 500000000 nanos.
      return ofEpochSecond(a.P(a.P(this.seconds, secondsToAdd), nanosToAdd / 1000000000L), this.nanos + (nanosToAdd % 1000000000L));
   }

   private void readObject(ObjectInputStream stream) throws InvalidObjectException {
      // Direct deserialization is always refused; instances can only be read back through the
      // object that writeReplace substitutes.
      throw new InvalidObjectException("Deserialization via serialization delegate");
   }

   private Object writeReplace() {
      // Serialization writes a t built from byte tag 2 and this instance in place of the Instant
      // itself.
      return new t((byte) 2, this);
   }


   private static final long serialVersionUID = -665713676816604388L;
}
