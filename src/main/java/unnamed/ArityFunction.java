/*
 * Kotlin function type that can report how many parameters it takes.
 */
package unnamed;

import kotlin.Function;

public interface ArityFunction extends Function {
   int getArity();
}
