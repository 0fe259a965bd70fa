/*
 * Glide header parser that reads only EXIF orientation through ExifInterface and returns UNKNOWN
 * as the image type for both buffer and stream input. The ByteBuffer variant wraps the buffer as a
 * stream and reuses the stream path.
 */
package unnamed;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageOrientationParser implements ImageHeaderParser {
    @Override
    public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException {
        ExifInterface exifReader = new ExifInterface(inputStream);

        // A missing tag reads as 1; a stored 0 is mapped to -1, Glide's unknown-orientation value.
        int orientation = exifReader.getAttributeInt("Orientation", 1);
        if (orientation == 0) {
            orientation = -1;
        }
        return orientation;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        return getOrientation(new ByteBufferInputStream(byteBuffer), arrayPool);
    }
}
