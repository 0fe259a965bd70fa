package unnamed;

/**
 * The current load states of refresh, prepend and append, set as events pass.
 */
public final class ai1 {
    public Object a = IdleState.DEFAULT;
    public Object b = IdleState.DEFAULT;
    public Object c = IdleState.DEFAULT;

    /** Takes all three states. */
    public final void z(tp2 states) {
        a = states.a;
        b = states.b;
        c = states.c;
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

    public final tp2 D() {
        return new tp2(a, b, c);
    }
}
