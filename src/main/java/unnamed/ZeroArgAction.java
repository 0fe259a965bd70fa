package unnamed;

import kotlin.Function;

public interface ZeroArgAction extends Function {
    /**
     * Callback with no arguments; each implementation chooses what to return.
     */
    Object invoke();
}
