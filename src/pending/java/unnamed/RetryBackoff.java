/*
 * Decides whether another attempt is allowed after failed responses. recordResponse clears the
 * count on 2xx, 401 or 404; otherwise it increments the count and sets nextAttemptAtMs to now plus
 * backoffDelayMs. canAttempt allows any attempt while the count is zero, and otherwise only once
 * the current time is past nextAttemptAtMs.
 */
package unnamed;

import android.app.RecoverableSecurityException;

import java.net.URL;

public final class RetryBackoff {
   public int attemptCount;
   public long nextAttemptAtMs;
   public Object holder;

   public RetryBackoff(int attemptCount, long nextAttemptAtMs, RecoverableSecurityException holder) {
      this.attemptCount = attemptCount;
      this.nextAttemptAtMs = nextAttemptAtMs;
      this.holder = holder;
   }

   public RetryBackoff(int attemptCount, URL holder, long nextAttemptAtMs) {
      this.attemptCount = attemptCount;
      this.holder = holder;
      this.nextAttemptAtMs = nextAttemptAtMs;
   }

   public RetryBackoff() {
   }

   public synchronized void reset() {
      this.attemptCount = 0;
   }

   public synchronized boolean canAttempt() {
      if (this.attemptCount != 0) {
         ((ClockHolder) this.holder).clock.getClass();
         // Strict comparison: at exactly nextAttemptAtMs the attempt is still refused.
         if (System.currentTimeMillis() <= this.nextAttemptAtMs) {
            return false;
         }
      }

      return true;
   }

   public synchronized void recordResponse(int code) {
      if (code >= 200 && code < 300 || code == 401 || code == 404) {
         this.reset();
         return;
      }

      ++this.attemptCount;
      long delay = this.backoffDelayMs(code);
      ((ClockHolder) this.holder).clock.getClass();
      this.nextAttemptAtMs = System.currentTimeMillis() + delay;
   }

   public long backoffDelayMs(int code) {
      synchronized (this) {
         // Called after the increment, so the first failure uses 2^1; a third 503 gives 8 plus 0
         // to 999 random ms, capped at 1,800,000 ms (30 minutes), while any other failing code
         // waits 86,400,000 ms (one day).
         if (code == 429 || (code >= 500 && code < 600)) {
            double pow = Math.pow(2.0D, (double) this.attemptCount);
            ((ClockHolder) this.holder).getClass();
            return (long) Math.min(pow + (long) (Math.random() * 1000.0D), 1.8E6D);
         }
      }

      return 86400000L;
   }
}
