package unnamed;

public final class ElapsedTimeTracker {

   public long startTime;

   // Returns -1 while no start time has been set.
   public final long elapsedSince(long now) {
      long start = this.startTime;
      // A start of zero or below counts as unset.
      if(start <= 0L) {
         now = -1L;
      } else {
         now -= start;
      }

      return now;
   }
}
