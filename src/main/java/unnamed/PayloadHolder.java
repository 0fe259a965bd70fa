package unnamed;

public final class PayloadHolder implements PayloadSource {
    public final com.google.protobuf.g payload;

    static {
        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry();
    }

    public PayloadHolder(com.google.protobuf.g payload) {
        this.payload = payload;
    }
}
