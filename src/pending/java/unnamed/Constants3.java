/*
 * Holds one shared three-argument function, the DefaultTripleFunction singleton, which is checked
 * against arity 3 when the class is initialized.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class Constants3 {
    public static final Function3 defaultInstance;

    static {
        DefaultTripleFunction function = DefaultTripleFunction.INSTANCE;
        RadioStreamUtils.checkFunctionArity(3, function);
        defaultInstance = function;
    }
}
