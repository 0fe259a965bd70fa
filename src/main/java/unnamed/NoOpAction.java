package unnamed;

import kotlin.Unit;

/** A callback that does nothing (SourceSwitchBindings' empty step); kind is the number it is built with. */
public final class NoOpAction implements ZeroArgAction {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
