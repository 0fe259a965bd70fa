package unnamed;

/**
 * The read side of an HTTP/2 connection: settings it receives are merged into its connection.
 */
public final class ConnectionReader {
    public final FramedConnection connection;

    public ConnectionReader(FramedConnection connection) {
        this.connection = connection;
    }
}
