/*
 * Writes a decoded Bitmap to a file as a Glide ResourceEncoder. The format comes from the options,
 * or is PNG for bitmaps with alpha and JPEG otherwise, and the quality comes from the
 * compressionQuality option. When an ArrayPool is present, the file stream is wrapped in a pooled
 * BufferedOutputStream. An IOException makes encode return false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapEncoder implements ResourceEncoder {
   public static final Option compressionQuality = Option.of(90, "com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionQuality");
   public static final Option compressionFormat;
   public final ArrayPool arrayPool;

   public BitmapEncoder(ArrayPool arrayPool) {
      this.arrayPool = arrayPool;
   }

   @Override
   public final boolean encode(Object data, File file, Options options) {
      Bitmap bitmap = (Bitmap) ((Resource) data).get();
      Option formatOption = compressionFormat;
      Bitmap.CompressFormat format = (Bitmap.CompressFormat) options.get(formatOption);
      // PNG keeps transparency, which JPEG cannot store; for example, a bitmap with alpha and no
      // format option is written as PNG.
      if (format == null) {
         if (bitmap.hasAlpha()) {
            format = Bitmap.CompressFormat.PNG;
         } else {
            format = Bitmap.CompressFormat.JPEG;
         }
      }

      bitmap.getWidth();
      bitmap.getHeight();
      int clockMode = LogClock.mode;
      SystemClock.elapsedRealtimeNanos();
      int quality = (Integer) options.get(compressionQuality);
      OutputStream stream = null;
      boolean success;
      try {
         stream = new FileOutputStream(file);
         if (this.arrayPool != null) {
            stream = new BufferedOutputStream(stream, this.arrayPool);
         }

         bitmap.compress(format, quality, stream);
         // Closing inside the try lets a failed close report false; the finally block closes again
         // and ignores any error.
         stream.close();
         success = true;
      } catch (IOException e) {
         success = false;
      } finally {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException ignored) {
            }
         }
      }

      if (Log.isLoggable("BitmapEncoder", 2)) {
         // Verbose-level values are computed but not kept.
         Objects.toString(format);
         BitmapUtils.getByteSize(bitmap);
         SystemClock.elapsedRealtimeNanos();
         Objects.toString(options.get(formatOption));
         bitmap.hasAlpha();
      }

      return success;
   }

   @Override
   public final int getEncodeStrategy(Options options) {
      return 2;
   }

   static {
      // With no default format, encode chooses one from the bitmap's alpha unless the caller sets
      // this option.
      compressionFormat = new Option("com.bumptech.glide.load.resource.bitmap.BitmapEncoder.CompressionFormat", null, Option.DEFAULT_CONVERTER);
   }
}
