/*
 * Glide rewinder factory whose kind selects the data type: 0 handles ByteBuffer, 1 wraps any model
 * in a pass-through rewinder, and any other value handles ParcelFileDescriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class BufferDataFetcherFactory implements com.bumptech.glide.load.data.DataRewinder.Factory {
   public final int kind;

   public BufferDataFetcherFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Class getDataClass() {
      switch (this.kind) {
         case 0:
            return ByteBuffer.class;
         case 1:
            // Kind 1 throws when asked for its data class, while build() still returns a rewinder
            // for it.
            throw new UnsupportedOperationException("Not implemented");
         default:
            return ParcelFileDescriptor.class;
      }
   }

   @Override
   public final com.bumptech.glide.load.data.DataRewinder build(Object model) {
      switch (this.kind) {
         case 0:
            // The model is cast to the declared type, so a mismatched model throws
            // ClassCastException.
            return new com.bumptech.glide.load.resource.bytes.ByteBufferRewinder((ByteBuffer)model);
         case 1:
            return new PassThroughRewinder(model);
         default:
            return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder((ParcelFileDescriptor)model);
      }
   }
}
