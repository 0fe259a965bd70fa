package unnamed;

import java.util.Map;

/**
 * The keys a DRM session holds: restoring saved keys, removing them and reading their status.
 */
public interface DrmKeyStore {
    boolean restoreKeys(String sessionId, byte[] keySetId);

    void removeKeys(byte[] keySetId);

    Map queryKeyStatus(byte[] sessionId);
}
