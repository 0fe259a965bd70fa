/*
 * Wraps one payload as a resource, with kind deciding how get, getResourceClass and getSize treat
 * it: 0 for a byte array, 1 for any other object, 2 for a bitmap. Only the first two constructors
 * check the payload for null, and recycle does nothing for any kind.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ResourceWrapper implements Resource, CachedResource {
   public final int kind;
   public final Object payload;

   public ResourceWrapper(byte[] payload) {
      this.kind = 0;
      Checks.checkNotNull(payload, "Argument must not be null");
      this.payload = payload;
   }

   /**
    * Which constructor runs depends on the argument's static type, so a byte array typed as Object
    * becomes kind 1 with size 1.
    */
   public ResourceWrapper(Object payload) {
      this.kind = 1;
      Checks.checkNotNull(payload, "Argument must not be null");
      this.payload = payload;
   }

   public ResourceWrapper(Bitmap payload) {
      this.kind = 2;
      this.payload = payload;
   }

   private void clearCache() {
   }

   private void releaseBuffer() {
   }

   private void resetState() {
   }

   @Override
   public final Object get() {
      Object value;
      switch(this.kind) {
      case 0:
         value = (byte[])this.payload;
         break;
      case 1:
         value = this.payload;
         break;
      default:
         value = (Bitmap)this.payload;
      }

      return value;
   }

   @Override
   public final Class getResourceClass() {
      Class type;
      switch(this.kind) {
      case 0:
         type = byte[].class;
         break;
      case 1:
         // Kind 1 reports the payload's runtime class rather than a fixed type.
         type = this.payload.getClass();
         break;
      default:
         type = Bitmap.class;
      }

      return type;
   }

   /**
    * Size is the byte length for arrays, a fixed 1 for generic objects, and the bitmap's allocation size for bitmaps.
    */
   @Override
   public final int getSize() {
      int size;
      switch(this.kind) {
      case 0:
         size = ((byte[])this.payload).length;
         break;
      case 1:
         size = 1;
         break;
      default:
         size = BitmapUtils.getBitmapByteSize((Bitmap)this.payload);
      }

      return size;
   }

   @Override
   public final void recycle() {
      int kind = this.kind;
   }
}
