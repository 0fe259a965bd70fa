/*
 * Holds a BinderHolder, a flag and an int, and on dispatch sends the holder's stub with them and
 * the given request code to the target sink.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallAdapter implements RemoteSessionTask {
   public final boolean enabled;
   public final int flags;
   public final BinderHolder service;

   public RemoteCallAdapter(BinderHolder service, boolean enabled, int flags) {
      this.service = service;
      this.enabled = enabled;
      this.flags = flags;
   }

   @Override
   public final void dispatch(RemoteEventSink target, int requestCode) throws RemoteException {
      int flags = this.flags;
      target.send(this.service.stub, requestCode, this.enabled, flags);
   }
}
