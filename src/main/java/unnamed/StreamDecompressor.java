package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decompresses a message stream of one encoding.
 */
public interface StreamDecompressor {
    String getMessageEncoding();

    InputStream decompress(InputStream input) throws IOException;
}
