package unnamed;

/**
 * The app sessions component of the default Firebase app: it holds the shared session repository.
 * It is looked up by its class; where no such component is registered, the lookup gives null.
 */
public interface SessionsComponent {
    SharedSessionRepository getSessionRepository();
}
