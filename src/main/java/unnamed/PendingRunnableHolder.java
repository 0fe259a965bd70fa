package unnamed;

/** TaskDispatcher kind 19's holder: its pending runnable runs once and is then cleared. No code of the program builds that kind. */
public final class PendingRunnableHolder {
    public Runnable pending;
}
