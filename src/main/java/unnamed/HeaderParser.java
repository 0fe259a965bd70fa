package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The HeaderParser contract that MediaUtils2 and MultiRoleHolder call: only those members.
 */
public interface HeaderParser {
    Object getType(InputStream p0);

    Object getTypeFromBuffer(ByteBuffer p0);

    ImageHeaderParser.ImageType readType(RecyclableStream p0);
}
