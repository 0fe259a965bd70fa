package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A step of the genre screen's tab layout that takes no argument and returns nothing of use.
 */
public interface VoidAction extends Function0 {
}
