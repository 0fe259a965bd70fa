package unnamed;

/**
 * The values of QueueItem that AndroidAutoMediaService and DispatchRunnable2 read.
 */
public class QueueItem {
    public Object id;

    public String title;
}
