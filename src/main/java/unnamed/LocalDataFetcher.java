/*
 * Delivers a local source to Glide's DataCallback synchronously inside loadData, choosing by type
 * how the stored object is turned into data.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Type 0 reads a File into a ByteBuffer and hands it to the callback. Any other type passes data
 * through unchanged. Every source reports DataSource.LOCAL.
 */
public final class LocalDataFetcher implements CancellableTask {
   /**
    * For type 0 this must be a File, or the cast in loadData throws.
    */
   public final Object data;
   public final int type;

   public LocalDataFetcher(int type, Object data) {
      this.type = type;
      this.data = data;
   }

   @Override
   public final Class getDataClass() {
      switch (this.type) {
         case 0:
            return ByteBuffer.class;
         default:
            // Other types report the runtime class of data, so data must be non-null here.
            return this.data.getClass();
      }
   }

   @Override
   public final void cleanup() {
      // Nothing to release for either source.
      switch (this.type) {
         case 0:
         default:
      }
   }

   @Override
   public final void cancel() {
      // Nothing to stop: loadData finishes before returning, so no work is left pending.
      switch (this.type) {
         case 0:
         default:
      }
   }

   @Override
   public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
      switch (this.type) {
         case 0:
            try {
               // Only an IOException from reading the file is routed to onLoadFailed; other
               // exceptions propagate to the caller.
               callback.onDataReady(ByteBufferUtil.fromFile((File) this.data));
            } catch (IOException e) {
               callback.onLoadFailed(e);
            }
            return;
         default:
            callback.onDataReady(this.data);
      }
   }

   @Override
   public final DataSource getDataSource() {
      switch(this.type) {
         default:
            return DataSource.LOCAL;
      }
   }
}
