package unnamed;

/**
 * Content a view receives, such as a drop or a paste.
 */
public final class ReceivedContent {
    public final ClipPayload content;

    public ReceivedContent(ClipPayload content) {
        this.content = content;
    }
}
