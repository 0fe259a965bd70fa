package unnamed;

import kotlin.jvm.functions.Function0;

/** ThunkDispatcher kind 26's holder: its callback runs. No code of the program builds it. */
public final class CallbackHolder {
    public final Function0 callback;

    public CallbackHolder(Function0 callback) {
        this.callback = callback;
    }
}
