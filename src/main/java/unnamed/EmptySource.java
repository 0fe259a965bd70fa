/*
 * A ByteSource2 with no data. read leaves the sink untouched and returns -1, timeout is NONE, and
 * close does nothing.
 */
package unnamed;

// A source that is always exhausted.
public final class EmptySource implements ByteSource2 {
   @Override
   public final Timeout timeout() {
      return Timeout.NONE;
   }

   @Override
   public final void close() {
   }

   @Override
   public final long read(Buffer sink, long byteCount) {
      return -1L;
   }
}
