package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A named codec that wraps the streams it reads from and writes to; SessionConfigSerializer is the
 * identity one, which leaves the bytes unchanged.
 */
public interface StreamCodec {
    /** The codec's name, as it is sent with the encoded bytes. */
    String getName();

    /** The stream that decodes what input gives. */
    InputStream wrapInput(InputStream input);

    /** The stream that encodes what is written into output. */
    OutputStream wrapOutput(OutputStream output);
}
