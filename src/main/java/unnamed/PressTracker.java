package unnamed;

import kotlin.jvm.functions.Function1;

/** TouchDispatcher kind 1's target: on a press (ACTION_DOWN) it hands itself to onPress. No code of the program builds it. */
public final class PressTracker {
    public final Function1 onPress;

    public PressTracker(Function1 onPress) {
        this.onPress = onPress;
    }
}
