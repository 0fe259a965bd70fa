/*
 * Function1 that redeclares its one-argument invoke, taking and returning Object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction
extends Function1 {
    public Object invoke(Object arg);
}
