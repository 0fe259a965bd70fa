/*
 * A task that, when run, discards the unread bytes of one stream's data and resets that stream on
 * the connection with code 9. It then drops the stream id from the connection's pending push
 * requests. Every run returns -1.
 */
package unnamed;

import java.io.IOException;

public final class DiscardStreamTask extends Task2 {
    public final FramedConnection connection;
    public final int streamId;
    public final Buffer source;
    public final int byteCount;

   public DiscardStreamTask(String format, FramedConnection connection, int streamId, Buffer buffer, int byteCount, boolean finished) {
      super(format, true);
      this.connection = connection;
      this.streamId = streamId;
      this.source = buffer;
      this.byteCount = byteCount;
   }

   @Override
   public long runOnce() {
      try {
         // Keeps the IOException handler valid; the calls below declare no checked exceptions.
         if (false) {
            throw (IOException) null;
         }
         Buffer buffer = this.source;
         int count = this.byteCount;
         // Skipping consumes the byteCount bytes from the buffer so they are not left unread.
         buffer.skip((long)count);
         this.connection.writer.resetStream(this.streamId, 9);
         // The removal runs while holding the connection's monitor rather than touching
         // currentPushRequests unguarded.
         synchronized(this.connection){
            this.connection.currentPushRequests.remove(this.streamId);
         }
      } catch (IOException ignored) {
      }

      return -1L;
   }
}
