package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * A toggle of the radio browse screen (Browse1 kind 11): its current value, and what to run with
 * the current and the requested value.
 */
public final class ToggleController {
    public final Function0 currentValue;
    public final Function2 onToggle;

    public ToggleController(Function0 currentValue, Function2 onToggle) {
        this.currentValue = currentValue;
        this.onToggle = onToggle;
    }
}
