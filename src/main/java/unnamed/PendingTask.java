package unnamed;

/**
 * The values of PendingTask that CallbackAdapter reads.
 */
public class PendingTask {
    public Object completion;
}
