/*
 * Captures one event's name, origin, timestamp, parameter Bundle, three flags and source string.
 * When run, it passes all of them to zzH on the given zzlj target. Nothing is checked first, so it
 * can be posted for later execution, and it uses the references it was given at construction,
 * including the same Bundle object.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzlj;

public final class EventForwardTask implements Runnable {

   public final String name;
   public final zzlj target;
   public final String origin;
   public final long timestamp;
   public final Bundle params;
   public final boolean isAnonymous;
   public final boolean isDefault;
   public final boolean isReplay;
   public final String source;


   public EventForwardTask(zzlj targetHandler, String name, String origin, long timestamp, Bundle params, boolean isAnonymous, boolean isDefault, boolean isReplay, String source) {
      this.name = name;
      this.origin = origin;
      this.timestamp = timestamp;
      this.params = params;
      this.isAnonymous = isAnonymous;
      this.isDefault = isDefault;
      this.isReplay = isReplay;
      this.source = source;
      this.target = targetHandler;
   }

   @Override
   public final void run() {
      boolean replay = this.isReplay;
      String eventSource = this.source;
      this.target.zzH(this.name, this.origin, this.timestamp, this.params, this.isAnonymous, this.isDefault, replay, eventSource);
   }
}
