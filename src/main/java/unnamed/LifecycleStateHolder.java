package unnamed;

/**
 * The values of LifecycleStateHolder that DispatchRunnable2 reads.
 */
public class LifecycleStateHolder {
    public Object currentState;
}
