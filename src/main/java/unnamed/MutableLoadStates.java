package unnamed;

/**
 * The current load states of refresh, prepend and append, set as events pass.
 */
public final class MutableLoadStates {
    public Object refresh = IdleState.DEFAULT;
    public Object prepend = IdleState.DEFAULT;
    public Object append = IdleState.DEFAULT;

    /** Takes all three states. */
    public final void set(StateGroup states) {
        refresh = states.head;
        prepend = states.middle;
        append = states.tail;
    }

    /** Sets the state of one load type: refresh, prepend, append by the type's ordinal. */
    public final void set(Object loadType, Object state) {
        switch (((Enum) loadType).ordinal()) {
            case 0:
                refresh = state;
                break;
            case 1:
                prepend = state;
                break;
            default:
                append = state;
                break;
        }
    }

    public final StateGroup snapshot() {
        return new StateGroup((PageLoadState) refresh, (PageLoadState) prepend, (PageLoadState) append);
    }
}
