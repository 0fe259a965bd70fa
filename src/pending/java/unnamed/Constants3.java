package unnamed;

public abstract class Constants3 {
    public static final TripleFunction defaultInstance;

    static {
        DefaultTripleFunction function = DefaultTripleFunction.INSTANCE;
        // The function is checked to take exactly three arguments before it is published.
        RadioStreamUtils.checkFunctionArity(3, function);
        defaultInstance = function;
    }
}
