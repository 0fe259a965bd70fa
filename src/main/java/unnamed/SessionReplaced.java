package unnamed;

/**
 * The values of SessionReplaced that PlayerReducer reads.
 */
public class SessionReplaced {
    public SessionState session;
}
