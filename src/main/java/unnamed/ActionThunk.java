package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * ThunkDispatcher kind 4's holder: its action runs. No code of the program builds it.
 */
public final class ActionThunk {
    public final Function0 action;

    public ActionThunk(Function0 action) {
        this.action = action;
    }
}
