/*
 * Sends one media item, serialized with toBundle(true), to a RemoteEventSink at a fixed index for
 * the holder's stub. Mode 0 replaces the item at that index, and any other mode inserts it there.
 * A replace is a single replaceMediaItem call when the connected token reports interface version 2
 * or higher.
 */
package unnamed;

import android.os.RemoteException;

public final class BinderCallAction implements RemoteSessionTask {
   public final int mode;
   public final BinderHolder holder;
   public final int index;
   public final MediaItemInfo formatter;

   public BinderCallAction(BinderHolder holder, int index, MediaItemInfo formatter, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.index = index;
      this.formatter = formatter;
   }

   @Override
   public final void dispatch(RemoteEventSink listener, int flags) throws RemoteException {
      int mode = this.mode;
      MediaItemInfo formatter = this.formatter;
      int index = this.index;
      BinderHolder holder = this.holder;
      switch (mode) {
         case 0:
            int version = holder.connectedToken.getInterfaceVersion();
            Object closeable = holder.stub;
            if (version >= 2) {
               listener.replaceMediaItem(closeable, flags, index, formatter.toBundle(true));
            } else {
               // older controllers: add the new item after the old one, then remove the old one
               listener.addMediaItem(closeable, flags, index + 1, formatter.toBundle(true));
               // The remove comes after the add, so the old item stays in place until the new one
               // sits right behind it. With index 3, the new item goes to 4, then removing 3
               // shifts it down to 3.
               listener.removeMediaItem(closeable, flags, index);
            }
            break;
         default:
            listener.addMediaItem(holder.stub, flags, index, formatter.toBundle(true));
      }

   }
}
