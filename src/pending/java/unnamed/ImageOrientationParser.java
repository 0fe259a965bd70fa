package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reads only the EXIF orientation. The image type is always reported as unknown.
 */
public final class ImageOrientationParser implements ImageTypeParser {
    @Override
    public final ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer byteBuffer) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser$ImageType getTypeFromStream(InputStream inputStream) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(InputStream inputStream, ByteArrayPool arrayPool) throws IOException {
        ExifReader exifReader = new ExifReader(inputStream);

        // A missing or unreadable tag gives 1, and a stored 0 is returned as -1.
        int orientation = 1;
        ExifTag orientationTag = exifReader.findTag("Orientation");
        if (orientationTag != null) {
            try {
                orientation = orientationTag.intValue(exifReader.byteOrder);
            } catch (NumberFormatException e) {
                // An unreadable value falls back to the default orientation.
            }
        }
        if (orientation == 0) {
            orientation = -1;
        }
        return orientation;
    }

    @Override
    public final int getOrientationFromBuffer(ByteBuffer byteBuffer, ByteArrayPool arrayPool) throws IOException {
        AtomicReference atomicReference = FileBuffers.bufferRef;
        // The buffer is read through a stream view, so the same EXIF path applies.
        return getOrientation(new ByteBufferInputStream(byteBuffer), arrayPool);
    }
}
