package unnamed;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Opens and closes shared resources: a file's stream and its class, an executor.
 */
public interface DrmSessionManagerApi {
    Class getResourceClass();

    Object openFile(File file) throws FileNotFoundException;

    Object createExecutor();

    void closeResource(Object resource);
}
