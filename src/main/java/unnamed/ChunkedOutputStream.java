/*
 * Wraps a stream and frames each non-empty write as one HTTP/1.1 chunk: the length in lowercase
 * hex, CRLF, the bytes, then CRLF. writeLastChunk writes the zero-length terminator and must come
 * after the last data write.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ChunkedOutputStream extends FilterOutputStream {
   public final void writeLastChunk() throws IOException {
      this.out.write("0\r\n\r\n".getBytes());
   }

   public ChunkedOutputStream(OutputStream stream) {
      super(stream);
   }

   @Override
   public final void write(byte[] bytes, int offset, int length) throws IOException {
      // Empty writes are dropped because a zero-length chunk would mark the end of the body; a
      // 26-byte write gets the header "1a".
      if (length != 0) {
         this.out.write(String.format("%x\r\n", length).getBytes());
         this.out.write(bytes, offset, length);
         this.out.write("\r\n".getBytes());
      }
   }

   @Override
   public final void write(byte[] bytes) throws IOException {
      this.write(bytes, 0, bytes.length);
   }

   @Override
   public final void write(int value) throws IOException {
      this.write(new byte[]{(byte) value}, 0, 1);
   }
}
