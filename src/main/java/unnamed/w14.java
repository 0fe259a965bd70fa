package unnamed;

/**
 * Load states changed: the source states and the mediator states (null without a mediator).
 */
public final class w14 extends a24 {
    public final StateGroup a;
    public final StateGroup b;

    public w14(StateGroup sourceStates, StateGroup mediatorStates) {
        this.a = sourceStates;
        this.b = mediatorStates;
    }
}
