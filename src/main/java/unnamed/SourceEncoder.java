package unnamed;

import java.io.File;

/**
 * Writes loaded data to a file in the disk cache; false when the data could not be written.
 */
public interface SourceEncoder {
    boolean encode(Object data, File file, Options options);
}
