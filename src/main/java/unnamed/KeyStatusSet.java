package unnamed;

/**
 * A key request for scheme data: the data to send, the server's URL and the request type.
 */
public final class KeyStatusSet {
    public final byte[] data;
    public final String licenseServerUrl;
    public final int requestType;

    public KeyStatusSet(byte[] data, String licenseServerUrl, int requestType) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
        this.requestType = requestType;
    }
}
