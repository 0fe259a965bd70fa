package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

/**
 * kind 0 handles ByteBuffer and kind 1 passes the model through. Any other kind handles
 * ParcelFileDescriptor.
 */
public final class BufferDataFetcherFactory implements RewinderFactory {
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
            // kind 1 can create fetchers but reports no data class.
            throw new UnsupportedOperationException("Not implemented");
         default:
            return ParcelFileDescriptor.class;
      }
   }

   @Override
   public final Rewinder createFetcher(Object model) {
      switch (this.kind) {
         case 0:
            return new BufferRewinder((ByteBuffer)model, 0);
         case 1:
            return new PassThroughRewinder(model);
         default:
            return new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder((ParcelFileDescriptor)model);
      }
   }
}
