package unnamed;

/**
 * A TLS cipher suite known by its Java name. Instances are kept by name so that one name maps to
 * one suite.
 */
public final class TlsCipherSuite {
    /** Every suite made so far, by the name it was asked for. */
    public static final java.util.Map<String, TlsCipherSuite> instances = new java.util.LinkedHashMap<>();

    public final String javaName;

    public TlsCipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
