package unnamed;

import kotlin.jvm.functions.Function0;

/** ThunkDispatcher kind 2's holder: stateProvider gives the language picker's render state. No code of the program builds it. */
public final class LazyStateHolder {
    public final Function0 stateProvider;

    public LazyStateHolder(Function0 stateProvider) {
        this.stateProvider = stateProvider;
    }
}
