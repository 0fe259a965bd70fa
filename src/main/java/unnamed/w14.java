package unnamed;

/**
 * Load states changed: the source states and the mediator states (null without a mediator).
 */
public final class w14 extends a24 {
    public final tp2 a;
    public final tp2 b;

    public w14(tp2 sourceStates, tp2 mediatorStates) {
        this.a = sourceStates;
        this.b = mediatorStates;
    }
}
