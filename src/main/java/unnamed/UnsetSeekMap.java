/*
 * ClockSource that returns the same constants whatever it is asked, with the stream duration
 * passed on to SeekMapUnset.
 */
package unnamed;

public final class UnsetSeekMap extends SeekMapUnset implements ClockSource {
   @Override
   public final long getFirstTimestamp() {
      return -1L;
   }

   @Override
   public final long getLastTimestamp() {
      return 0L;
   }

   @Override
   public final long getTimestampAt(long timestamp) {
      return 0L;
   }

   @Override
   public final int getAverageRate() {
      return -2147483647;
   }

   public UnsetSeekMap(long streamDurationUs) {
      super(streamDurationUs);
   }
}
