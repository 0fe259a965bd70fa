package unnamed;

/**
 * The ClientStreamListener contract that TypedHolder calls: only those members.
 */
public interface ClientStreamListener {
    void headersRead(Metadata headers);

    void onReady();
}
