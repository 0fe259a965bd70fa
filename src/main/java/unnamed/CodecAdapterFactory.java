package unnamed;

import java.io.IOException;

/**
 * Makes the codec adapter that a renderer decodes through, configured as the request says.
 */
public interface CodecAdapterFactory {
    CodecAdapter createCodecAdapter(MediaEngineRequest cacheRequest) throws IOException;
}
