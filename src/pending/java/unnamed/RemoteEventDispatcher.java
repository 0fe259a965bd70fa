package unnamed;

import android.os.RemoteException;

public final class RemoteEventDispatcher implements yd3 {
   public final int kind;
   public final ce3 holder;
   public final cf3 info;

   public RemoteEventDispatcher(ce3 holder, cf3 info, int kind) {
      this.kind = kind;
      this.holder = holder;
      this.info = info;
   }

   @Override
   public final void c(wa2 session, int sequence) throws RemoteException {
      int kind = this.kind;
      cf3 info = this.info;
      ce3 holder = this.holder;
      if (kind != 0) {
         session.b0(holder.c, sequence, info.c(true));
      } else {
         session.h0(holder.c, sequence, info.c(true), true);
      }

   }
}
