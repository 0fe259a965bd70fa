package unnamed;

/**
 * The MediaEventListener contract that TaskRunnable4 calls: only those members.
 */
public interface MediaEventListener {
    void onMediaData(Object p0, Object p1, ObjectPool p2);

    void onSessionError(Object p0, Object p1, Exception p2);
}
