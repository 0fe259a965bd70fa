/*
 * Loads a local Android resource by id for Glide, either as an AssetFileDescriptor, a Drawable or
 * an InputStream, depending on resourceType.kind. loadData opens the resource, keeps it in data
 * and passes it to the callback. cleanup later closes descriptors and streams. getDataClass
 * reports the same kind-to-type mapping that loadData uses, so the two must change together.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceFetcher implements CancellableTask {
   public final Resources.Theme theme;
   public final Resources resources;
   public final ResourceType resourceType;
   public final int resourceId;
   public Object data;

   public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceType resourceType, int resourceId) {
      this.theme = theme;
      this.resources = resources;
      this.resourceType = resourceType;
      this.resourceId = resourceId;
   }

   @Override
   public final Class getDataClass() {
      Class resultClass;
      // Kind 0 maps to AssetFileDescriptor, 1 to Drawable and any other value to InputStream.
      switch (this.resourceType.kind) {
         case 0:
            resultClass = AssetFileDescriptor.class;
            break;
         case 1:
            resultClass = Drawable.class;
            break;
         default:
            resultClass = InputStream.class;
      }

      return resultClass;
   }

   // Releases the opened resource; drawables need no closing.
   @Override
   public final void cleanup() {
      // Nothing is released when loadData never ran or the lookup failed, because data is then
      // null.
      if (this.data != null) {
         // A close failure is swallowed, so cleanup never passes an IOException to its caller.
         try {
            switch (this.resourceType.kind) {
               case 0:
                  ((AssetFileDescriptor)this.data).close();
                  break;
               case 1:
                  Drawable drawable = (Drawable)this.data;
                  break;
               default:
                  ((InputStream)this.data).close();
            }
         } catch (IOException e) {
         }
      }

   }

   /**
    * loadData finishes its work before returning, so no load is left in progress for this method
    * to stop.
    */
   @Override
   public final void cancel() {
   }

   @Override
   public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
      try {
         Object obj;
         switch (this.resourceType.kind) {
            case 0:
               // Kind 0 opens a file descriptor on the raw resource, kind 1 loads a drawable with
               // the stored theme, and any other kind opens a raw InputStream.
               obj = this.resources.openRawResourceFd(this.resourceId);
               break;
            case 1:
               // The drawable path resolves through resourceType.context, not through the
               // resources field.
               Context context = this.resourceType.context;
               obj = MusicUtils.loadDrawable(context, context, this.resourceId, this.theme);
               break;
            default:
               obj = this.resources.openRawResource(this.resourceId);
         }

         // Stored before the callback so cleanup() can close it later; it stays null if the lookup
         // fails.
         this.data = obj;
         callback.onDataReady(obj);
      } catch (Resources.NotFoundException e) {
         // Only Resources.NotFoundException is reported through onLoadFailed; other runtime
         // exceptions propagate out of loadData.
         callback.onLoadFailed(e);
      }

   }

   @Override
   public final DataSource getDataSource() {
      // Always reports LOCAL, because data comes from the app's own resources.
      return DataSource.LOCAL;
   }
}
