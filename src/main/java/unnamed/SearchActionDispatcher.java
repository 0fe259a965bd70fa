package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Hands a podcast search intent (clear, update, submit, select source) to the browse view model's
 * intent handler.
 */
public final class SearchActionDispatcher {
    public final Function1 onIntent;

    public SearchActionDispatcher(Function1 onIntent) {
        this.onIntent = onIntent;
    }

    /** Dispatches the action to the intent handler. */
    public final void invoke(Object action) {
        this.onIntent.invoke(action);
    }
}
