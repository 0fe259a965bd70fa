/*
 * Loads a value that can fail with IOException and can be reset.
 */
package unnamed;

import java.io.IOException;

public interface ReloadableLoader {
    Object load() throws IOException;
    void reset();
}
