package unnamed;

/**
 * The current load states of refresh, prepend and append, set as events pass.
 */
public final class ai1 {
    public Object a = IdleState.DEFAULT;
    public Object b = IdleState.DEFAULT;
    public Object c = IdleState.DEFAULT;

    /** Takes all three states. */
    public final void z(StateGroup states) {
        a = states.head;
        b = states.middle;
        c = states.tail;
    }

    /** Sets the state of one load type: refresh, prepend, append by the type's ordinal. */
    public final void B(Object loadType, Object state) {
        switch (((Enum) loadType).ordinal()) {
            case 0:
                a = state;
                break;
            case 1:
                b = state;
                break;
            default:
                c = state;
                break;
        }
    }

    public final StateGroup D() {
        return new StateGroup((FlaggedBase) a, (FlaggedBase) b, (FlaggedBase) c);
    }
}
