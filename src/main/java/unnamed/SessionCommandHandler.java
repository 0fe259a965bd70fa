package unnamed;

/**
 * Runs commands against the media session held by sessionHolder.
 */
public final class SessionCommandHandler {
    public final Object sessionHolder;

    public SessionCommandHandler(Object sessionHolder) {
        this.sessionHolder = sessionHolder;
    }
}
