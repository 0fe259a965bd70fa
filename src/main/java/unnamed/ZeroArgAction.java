/*
 * A Kotlin Function0 whose invoke returns an untyped Object result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ZeroArgAction extends Function0 {
    Object invoke();
}
