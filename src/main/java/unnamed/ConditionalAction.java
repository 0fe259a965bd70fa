package unnamed;

import kotlin.jvm.functions.Function0;

/** ThunkDispatcher kind 6's action: onTrue runs when condition gives true. No code of the program builds it. */
public final class ConditionalAction {
    public final Function0 condition;
    public final Function0 onTrue;

    public ConditionalAction(Function0 condition, Function0 onTrue) {
        this.condition = condition;
        this.onTrue = onTrue;
    }
}
