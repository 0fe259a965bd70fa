/*
 * Immutable time range in milliseconds with a speed divisor, compared by value on all three
 * fields. The constructor hands startTimeMs < endTimeMs to CodeUtils.checkStateBoolean, so a range
 * such as 5 to 5, or a reversed one, is passed to that check as false.
 */
package unnamed;

import java.util.Objects;

import java.util.Locale;

public final class TimeSegment {
   public final long startTimeMs;
   public final long endTimeMs;
   public final int speedDivisor;

   public TimeSegment(long startTimeMs, long endTimeMs, int speedDivisor) {
      CodeUtils.checkStateBoolean(startTimeMs < endTimeMs);
      this.startTimeMs = startTimeMs;
      this.endTimeMs = endTimeMs;
      this.speedDivisor = speedDivisor;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null) {
         Class clazz = o.getClass();
         // Compares exact classes, so only another TimeSegment can be equal.
         if (TimeSegment.class == clazz) {
            TimeSegment other = (TimeSegment) o;
            if (startTimeMs == other.startTimeMs && endTimeMs == other.endTimeMs && this.speedDivisor == other.speedDivisor) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      // Hashes the same three fields that equals compares, so equal segments always hash alike.
      return Objects.hash(startTimeMs, endTimeMs, speedDivisor);
   }

   @Override
   public String toString() {
      String tag = androidx.media3.common.util.Util.DEVICE_DEBUG_INFO;
      Locale locale = Locale.US;
      StringBuilder sb = AppUtils2.newBuilderLong("Segment: startTimeMs=", startTimeMs, ", endTimeMs=");
      sb.append(endTimeMs);
      sb.append(", speedDivisor=");
      sb.append(speedDivisor);
      return sb.toString();
   }
}
