package unnamed;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Makes the server socket a local server listens on.
 */
public interface DrmEventSource {
    ServerSocket openServerSocket() throws IOException;
}
