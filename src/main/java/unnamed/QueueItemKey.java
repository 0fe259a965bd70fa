package unnamed;

/**
 * The values of QueueItemKey that PlaybackUiHelper reads.
 */
public class QueueItemKey {
    public Object id;

    public String title;
}
