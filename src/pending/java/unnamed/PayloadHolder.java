package unnamed;

public final class PayloadHolder implements PayloadSource {
    public final com.google.protobuf.g payload;

    static {
        ProtoRegistry.ensureInitialized();
    }

    public PayloadHolder(com.google.protobuf.g payload) {
        this.payload = payload;
    }
}
