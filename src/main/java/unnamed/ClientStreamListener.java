package unnamed;

/**
 * The ClientStreamListener contract that TypedHolder and MultiRoleDelegate call: only those members.
 */
public interface ClientStreamListener {
    void headersRead(Metadata headers);

    void onReady();

    void messagesAvailable(TaggedWrapper producer);

    void processStreamClose(Status status, RpcProgress progress, Metadata trailers);
}
