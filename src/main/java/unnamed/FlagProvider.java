package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Gives a flag of the genre screen as a Boolean.
 */
public interface FlagProvider extends Function0 {
}
