package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Builds the requests sent to a license server: a key request for scheme data, a provisioning
 * request.
 */
public interface DrmRequestBuilder {
    KeyStatusSet createKeyStatus(byte[] scope, List schemeData, int keyType, HashMap parameters);

    KeyRequest getKeyRequest(byte[] data);
}
