package unnamed;

/**
 * The base that AsyncCallableTask extends: only the members they use.
 */
public abstract class BackgroundFutureTask {
    public abstract boolean isOutputDone();

    public abstract String pendingToString();

    public abstract Object runTask();

    public abstract void setException(Throwable p0);

    public abstract void setResult(Object p0);
}
