/*
 * A Task2 that cancels one stream on a FramedConnection. Each run writes a stream reset with code
 * 9 for streamId, then removes that id from the connection's currentPushRequests while holding the
 * connection's lock. The two constructors store the same values and differ only in kind, and both
 * kinds run these same steps. Every run returns -1, whether or not the write succeeded.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class RemoveEntryTask extends Task2 {
   public final int kind;
   public final FramedConnection connection;
   public final int streamId;
   public final List entries;

   /**
    * The boolean argument is not stored; it only selects this constructor, which sets kind 0.
    */
   public RemoveEntryTask(String uploadId, FramedConnection connection, int streamId, List entries, boolean ignored) {
      super(uploadId, true);
      this.kind = 0;
      this.connection = connection;
      this.streamId = streamId;
      this.entries = entries;
   }

   public RemoveEntryTask(String uploadId, FramedConnection connection, int streamId, List entries) {
      super(uploadId, true);
      this.kind = 1;
      this.connection = connection;
      this.streamId = streamId;
      this.entries = entries;
   }

   private final long cancelStream() {
      // getClass() here serves as a null check: a null pushObserver throws NullPointerException
      // before anything is written.
      this.connection.pushObserver.getClass();
      try {
         // lets the IOException the write may raise be caught
         if (false) {
            throw (IOException) null;
         }
         this.connection.writer.resetStream(this.streamId, 9);
         // Locking on the connection object serializes this removal with other code that
         // synchronizes on the same connection. An IOException from the write skips the removal.
         synchronized (this.connection) {
            this.connection.currentPushRequests.remove(this.streamId);
         }
      } catch (IOException e) {
      }
      return -1L;
   }

   @Override
   public final long runOnce() {
      switch (this.kind) {
         case 0:
            return cancelStream();
         default: {
            this.connection.pushObserver.getClass();
            try {
               // lets the IOException the write may raise be caught
               if (false) {
                  throw (IOException) null;
               }
               this.connection.writer.resetStream(this.streamId, 9);
               synchronized (this.connection) {
                  this.connection.currentPushRequests.remove(this.streamId);
               }
            } catch (IOException e) {
            }
            return -1L;
         }
      }
   }
}
