/*
 * Adapts a Cast framework Session to the zzbc interface. Each override forwards to a single
 * Session method, passing the extras or stop flag through unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.zzbc;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SessionProxy extends zzbc {
   public final Session session;

   public SessionProxy(Session session) {
      this.session = session;
   }

   @Override
   public final IObjectWrapper zzb() {
      // The session is wrapped in ObjectWrapper so it can be returned as an IObjectWrapper.
      return ObjectWrapper.wrap(this.session);
   }

   @Override
   public final void zzc(Bundle extras) {
      this.session.onStarting(extras);
   }

   @Override
   public final void zzd(Bundle extras) {
      // The starting notice goes to onStarting, while the actual start goes to start with the same
      // extras.
      this.session.start(extras);
   }

   @Override
   public final void zze(Bundle extras) {
      this.session.onResuming(extras);
   }

   @Override
   public final void zzf(Bundle extras) {
      this.session.resume(extras);
   }

   @Override
   public final void zzg(boolean stopCasting) {
      // The flag given by the caller decides whether ending the session also stops casting.
      this.session.end(stopCasting);
   }

   @Override
   public final void zzh(Bundle extras) {
      this.session.zza(extras);
   }

   @Override
   public final long zzi() {
      return this.session.getSessionRemainingTimeMs();
   }
}
