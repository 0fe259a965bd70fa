package unnamed;

/**
 * Takes the license server's answers: a key response for a session, a provisioning response.
 */
public interface DrmLicenseHandler {
    void provideKeyResponse(byte[] sessionId, byte[] keyResponse);

    byte[] provideProvisionResponse(byte[] remainingResponseBytes, byte[] responseData);
}
