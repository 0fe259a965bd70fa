package unnamed;

public interface ZeroArgAction extends FunctionDelegate {
    /**
     * Callback with no arguments; each implementation chooses what to return.
     */
    Object invoke();
}
