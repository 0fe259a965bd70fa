package unnamed;

import java.io.File;

/**
 * Writes one piece of source data into the disk cache file it is handed, through the encoder
 * chosen for that data.
 */
public final class DataCacheWriter {
    public final SourceEncoder encoder;
    public final Object data;
    public final Options options;

    public DataCacheWriter(SourceEncoder encoder, Object data, Options options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    public boolean write(File file) {
        return this.encoder.encode(this.data, file, this.options);
    }
}
