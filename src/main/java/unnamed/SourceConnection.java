package unnamed;

/**
 * One HTTP/1.1 exchange over a connection: the client, the connection, its source and sink, the
 * exchange state (5 while a response body is read, 6 once it is closed), the header reader and the
 * trailers read after a chunked body.
 */
public final class SourceConnection {
    public final Object client;
    public final Object connection;
    public final Object source;
    public final Object sink;
    public int state;
    public Object headerReader;
    public Object trailerHeaders;

    public SourceConnection(Object client, Object connection, Object source, Object sink) {
        this.client = client;
        this.connection = connection;
        this.source = source;
        this.sink = sink;
    }
}
