package unnamed;

/**
 * The values of UpdateChecker that CallbackAdapter reads.
 */
public class UpdateChecker {
    public Object executor;

    public Object listeners;

    public Object updateManager;
}
