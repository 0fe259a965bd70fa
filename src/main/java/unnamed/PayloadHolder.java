/*
 * Wraps one protobuf lite message; loading the class also fetches the empty extension registry
 * once.
 */
package unnamed;

public final class PayloadHolder implements PayloadSource {
    public final com.google.protobuf.LiteMessageBase payload;

    static {
        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry();
    }

    public PayloadHolder(com.google.protobuf.LiteMessageBase payload) {
        this.payload = payload;
    }
}
