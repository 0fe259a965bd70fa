package unnamed;

import java.io.IOException;

/**
 * Told of each radio directory event, or of the I/O error that ended the request.
 */
public interface DirectoryCallback {
    void onDirectoryEvent(DirectoryEvent event);

    void onIoError(IOException error);
}
