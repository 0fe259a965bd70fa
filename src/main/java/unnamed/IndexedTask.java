package unnamed;

/**
 * A background step chosen by kind; kind 12 writes a tag save's files (DispatchRunnable4 12, the same step).
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
            default:
                new DispatchRunnable4(12, target).run();
        }
    }
}
