package unnamed;

/**
 * The crash session whose keys are being written, and the store they go to.
 */
public final class MetadataSession {
    public Object sessionId;
    public Object store;

    public MetadataSession(String sessionId, MetadataStore store) {
        this.sessionId = sessionId;
        this.store = store;
    }
}
