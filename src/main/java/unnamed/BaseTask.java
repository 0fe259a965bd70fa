package unnamed;

/**
 * The base that SignInResultTask extends: only the members they use.
 */
public abstract class BaseTask {
    public BaseTask(Object p0) {
    }

    public abstract void execute();
}
