package unnamed;

/**
 * The tag edit a library action started (ActionResolver, EDIT_TAGS): the request id its session
 * holds and the request whose songs' current tags are to be loaded for the editor.
 */
public final class LoadTask {
    public final long requestId;
    public final EditTagsRequest request;

    public LoadTask(long requestId, EditTagsRequest request) {
        this.requestId = requestId;
        this.request = request;
    }

    @Override
    public String toString() {
        return "LoadTask(requestId=" + requestId + ", request=" + request + ")";
    }
}
