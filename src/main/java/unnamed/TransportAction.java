package unnamed;

/**
 * What a mini player skip press does. RadioMiniTransportActionExecutor dispatches by ordinal, so
 * the order is fixed: nothing, seek the shared podcast, start the queue head, previous, next.
 */
public enum TransportAction {
    NONE,
    SEEK_SHARED_PODCAST,
    START_QUEUE_HEAD,
    PLAY_PREVIOUS,
    PLAY_NEXT
}
