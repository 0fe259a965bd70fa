package unnamed;

/**
 * The AbstractStreamBase contract that DispatchRunnable2 calls: only those members.
 */
public interface AbstractStreamBase {
    Object isStarted();
}
