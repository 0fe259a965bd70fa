package unnamed;

/**
 * A one-argument step of the radio browse screen's observers chosen by kind (OneArgAction 23 hands
 * kind 4 to PersonalBindings).
 */
public final class SelectorFunction implements OneArgFunction {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    // No code of the program calls it: PersonalBindings keeps it, and nothing
    // says what kind 4 selects.
    @Override
    public final Object invoke(Object arg) {
        throw new UnsupportedOperationException("SelectorFunction.invoke: not in the first commit");
    }
}
