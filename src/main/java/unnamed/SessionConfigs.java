/*
 * Five optional session settings with value equality; both constructors store them unchanged. The
 * six-argument constructor takes a kotlinx.serialization seen-bitmask and rejects data that lacks
 * any field. The five-argument one accepts any values, nulls included. Companion is one shared
 * static instance.
 */
package unnamed;

public final class SessionConfigs {
   public static final SessionConfigsCompanion Companion = new SessionConfigsCompanion();
   public final Boolean sessionsEnabled;
   public final Double sessionSamplingRate;
   public final Integer sessionTimeoutSeconds;
   public final Integer cacheDurationSeconds;
   public final Long cacheUpdatedTimeSeconds;

   /**
    * seen0 carries one bit per field in declaration order, from bit 0 for sessionsEnabled to bit 4
    * for cacheUpdatedTimeSeconds.
    */
   public SessionConfigs(int seen0, Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
      // all five fields have to be present in the decoded data
      if (31 != (seen0 & 31)) {
         kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 31, SessionConfigsSerializer.INSTANCE.getDescriptor());
         // throwMissingFieldException is expected to throw. If it ever returned, throw null would raise a
         // NullPointerException.
         throw null;
      }
      // A field marked present may still hold null; only its presence is checked.
      this.sessionsEnabled = sessionsEnabled;
      this.sessionSamplingRate = sessionSamplingRate;
      this.sessionTimeoutSeconds = sessionTimeoutSeconds;
      this.cacheDurationSeconds = cacheDurationSeconds;
      this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
   }

   public SessionConfigs(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
      this.sessionsEnabled = sessionsEnabled;
      this.sessionSamplingRate = sessionSamplingRate;
      this.sessionTimeoutSeconds = sessionTimeoutSeconds;
      this.cacheDurationSeconds = cacheDurationSeconds;
      this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
   }

   @Override
   public String toString() {
      return "SessionConfigs(sessionsEnabled=" + this.sessionsEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionTimeoutSeconds=" + this.sessionTimeoutSeconds + ", cacheDurationSeconds=" + this.cacheDurationSeconds + ", cacheUpdatedTimeSeconds=" + this.cacheUpdatedTimeSeconds + ")";
   }

   @Override
   public int hashCode() {
      Boolean sessionsEnabled = this.sessionsEnabled;
      // Each null field adds 0 before the next multiply by 31. Example: all fields null give 0;
      // only sessionsEnabled = true gives 1231 * 31^4 = 1136854351.
      int result = (sessionsEnabled == null ? 0 : sessionsEnabled.hashCode()) * 31;
      Double sessionSamplingRate = this.sessionSamplingRate;
      result = (result + (sessionSamplingRate == null ? 0 : sessionSamplingRate.hashCode())) * 31;
      Integer sessionTimeoutSeconds = this.sessionTimeoutSeconds;
      result = (result + (sessionTimeoutSeconds == null ? 0 : sessionTimeoutSeconds.hashCode())) * 31;
      Integer cacheDurationSeconds = this.cacheDurationSeconds;
      result = (result + (cacheDurationSeconds == null ? 0 : cacheDurationSeconds.hashCode())) * 31;
      Long cacheUpdatedTimeSeconds = this.cacheUpdatedTimeSeconds;
      return result + (cacheUpdatedTimeSeconds != null ? cacheUpdatedTimeSeconds.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionConfigs)) {
         return false;
      } else {
         SessionConfigs that = (SessionConfigs) other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!PlaybackUtils.objectsEqual(this.sessionsEnabled, that.sessionsEnabled)) {
            return false;
         } else if (!PlaybackUtils.objectsEqual(this.sessionSamplingRate, that.sessionSamplingRate)) {
            return false;
         } else if (!PlaybackUtils.objectsEqual(this.sessionTimeoutSeconds, that.sessionTimeoutSeconds)) {
            return false;
         } else if (!PlaybackUtils.objectsEqual(this.cacheDurationSeconds, that.cacheDurationSeconds)) {
            return false;
         } else {
            return PlaybackUtils.objectsEqual(this.cacheUpdatedTimeSeconds, that.cacheUpdatedTimeSeconds);
         }
      }
   }
}
