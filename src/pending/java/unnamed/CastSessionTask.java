/*
 * Runs one step on the session's i object, chosen by action, and passes the statusCode to every
 * zzp listener in its E list. Action 0 reports a connection result, action 1 a status change and
 * action 2 an application disconnect; any other action resets fields, notifies listeners and
 * unregisters the controller listener.
 */
package unnamed;

import com.google.android.gms.cast.zzbm;
import com.google.android.gms.cast.zzp;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Iterator;
import java.util.List;

public final class CastSessionTask implements Runnable {
   public final int action;
   public final com.google.android.gms.cast.g session;
   public final int statusCode;

   public CastSessionTask(com.google.android.gms.cast.g session, int statusCode, int action) {
      this.action = action;
      this.session = session;
      this.statusCode = statusCode;
   }

   private final void notifyConnectionResult() {
      // Status 0 sets F to 3 and m and n to true, then calls zza on each listener; any other
      // status sets F to 1, passes the status to zzb on each listener and then calls d.
      if (this.statusCode == 0) {
         this.session.i.F = 3;
         this.session.i.m = true;
         this.session.i.n = true;
         // Each listener loop holds the lock of list E for the whole iteration.
         synchronized(this.session.i.E) {
            Iterator iterator = this.session.i.E.iterator();

            while(true) {
               if (iterator.hasNext()) {
                  zzp listener = (zzp)iterator.next();
                  listener.zza();
                  continue;
               }
               break;
            }
         }
      } else {
         this.session.i.F = 1;
         synchronized(this.session.i.E) {
            Iterator iterator = this.session.i.E.iterator();

            while(true) {
               if (iterator.hasNext()) {
                  zzp listener = (zzp)iterator.next();
                  listener.zzb(this.statusCode);
                  continue;
               }
               break;
            }
         }

         this.session.i.d();
      }
   }

   private final void notifyStatusChanged() {
      // F is set before the loop, so it is already 4 when each zzc runs.
      this.session.i.F = 4;
      List listeners = this.session.i.E;
      int status = this.statusCode;
      synchronized(listeners) {
         Iterator iterator = this.session.i.E.iterator();

         while(true) {
            if (iterator.hasNext()) {
               zzp listener = (zzp)iterator.next();
               listener.zzc(status);
               continue;
            }
            break;
         }
      }
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0:
            this.notifyConnectionResult();
            return;
         case 1:
            this.notifyStatusChanged();
            return;
         case 2:
            this.session.i.D.onApplicationDisconnected(this.statusCode);
            return;
         default:
            // Fields are reset and g is called before listeners get zzd; d runs and the listener
            // keyed castDeviceControllerListenerKey is unregistered only after every listener was
            // notified, and a null key makes checkNotNull throw.
            this.session.i.x = -1;
            this.session.i.y = -1;
            this.session.i.t = null;
            this.session.i.u = null;
            this.session.i.v = 0.0D;
            this.session.i.g();
            this.session.i.w = false;
            this.session.i.z = null;
            this.session.i.F = 1;
            List listeners = this.session.i.E;
            int status = this.statusCode;
            synchronized(listeners) {
               Iterator iterator = this.session.i.E.iterator();

               while(true) {
                  if (iterator.hasNext()) {
                     zzp listener = (zzp)iterator.next();
                     listener.zzd(status);
                     continue;
                  }
                  break;
               }
            }

            zzbm controller = this.session.i;
            controller.d();
            controller.doUnregisterEventListener(Preconditions.checkNotNull(controller.registerListener(controller.k, "castDeviceControllerListenerKey").getListenerKey(), "Key must not be null"), 8415);
      }
   }
}
