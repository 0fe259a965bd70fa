package unnamed;

/**
 * The protocols a gRPC connection may negotiate through ALPN, with their identifiers.
 */
public enum Protocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2");

    public final String protocolName;
    public final String value;

    Protocol(String protocolName) {
        this.protocolName = protocolName;
        this.value = protocolName;
    }

    @Override
    public String toString() {
        return protocolName;
    }
}
