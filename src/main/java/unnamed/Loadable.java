/*
 * A unit of blocking work: load may throw IOException, and cancelLoad stops it.
 */
package unnamed;

import java.io.IOException;

public interface Loadable {
    void cancelLoad();

    void load() throws IOException;
}
