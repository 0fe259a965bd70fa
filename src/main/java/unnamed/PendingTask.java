package unnamed;

/**
 * The values of PendingTask that CallbackAdapter reads.
 */
public class PendingTask {
    public com.google.android.gms.tasks.TaskCompletionSource completion;
}
