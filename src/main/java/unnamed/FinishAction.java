package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The step a screen runs last, after its draw and layout steps.
 */
public interface FinishAction extends Function0 {
}
