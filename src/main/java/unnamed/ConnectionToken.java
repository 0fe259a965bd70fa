package unnamed;

/**
 * The two order tokens, which PlaybackDefaults also names.
 */
public abstract class ConnectionToken {
    public static final OrderSpec PRIMARY = new OrderSpec();
    public static final OrderSpec SECONDARY = new OrderSpec();
}
