/*
 * Packages one of three remote media-session calls, with the binder holder and two int arguments
 * fixed at construction, so it can be dispatched later against a sink using a sequence number
 * supplied only at dispatch time.
 */
package unnamed;

import android.os.RemoteException;

public final class ActionCallback implements RemoteSessionTask {
   public final int action;
   public final BinderHolder target;
   public final int arg1;
   public final int arg2;

   public ActionCallback(BinderHolder target, int arg1, int arg2, int action) {
      this.action = action;
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
   }

   @Override
   public final void dispatch(RemoteEventSink sink, int sequence) throws RemoteException {
      switch (this.action) {
         case 0:
            sink.moveMediaItem(this.target.stub, sequence, this.arg1, this.arg2);
            break;
         case 1:
            sink.removeMediaItems(this.target.stub, sequence, this.arg1, this.arg2);
            break;
         default:
            // Any action other than 0 or 1 falls through to the volume call, which gets arg1 and
            // arg2 exactly as stored.
            sink.setDeviceVolumeWithFlags(this.target.stub, sequence, this.arg1, this.arg2);
      }

   }
}
