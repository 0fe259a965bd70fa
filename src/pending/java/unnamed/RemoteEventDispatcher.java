/*
 * Hands one media item, bundled with its local configuration, to wa2 together with the holder's c
 * and the sequence number. Kind 0 calls h0 with an extra true argument, and any other kind calls
 * b0.
 */
package unnamed;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class RemoteEventDispatcher implements yd3 {
   public final int kind;
   public final ce3 holder;
   public final MediaItem info;

   public RemoteEventDispatcher(ce3 holder, MediaItem info, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.info = info;
   }

   @Override
   public final void c(wa2 session, int sequence) throws RemoteException {
      int kind = this.kind;
      MediaItem info = this.info;
      ce3 holder = this.holder;
      if (kind != 0) {
         session.b0(holder.c, sequence, info.toBundleIncludeLocalConfiguration());
      } else {
         session.h0(holder.c, sequence, info.toBundleIncludeLocalConfiguration(), true);
      }

   }
}
