package unnamed;

/**
 * One open session of a registry.
 */
public final class Session {
    public final String id;

    public Session(String id) {
        this.id = id;
    }
}
