package unnamed;

/** The session of LibrarySearchController (FunctionReferenceImpl kind 0): its config gives the current browse snapshot. */
public final class LibraryController {
    /** The browse the session currently shows. */
    public interface Snapshot {
        String getId();
    }

    public interface Config {
        Snapshot snapshot();
    }

    public final Config config;

    public LibraryController(Config config) {
        this.config = config;
    }
}
