package unnamed;

import kotlin.Unit;

/**
 * The "clear the search" action of the message a cancelled (1) or timed-out (2) remote search
 * shows (RadioActionHandler): the search closes and the browse results come back.
 */
public final class TimeoutClearListener implements ZeroArgAction {
    public final Browse3RadioFragment fragment;
    public final int kind;

    public TimeoutClearListener(Browse3RadioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.fragment.isAdded()) {
            this.fragment.exitSearch();
        }
        return Unit.INSTANCE;
    }
}
