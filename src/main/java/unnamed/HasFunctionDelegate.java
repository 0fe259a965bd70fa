package unnamed;

import kotlin.Function;

/**
 * Gives callers the Function held by the implementing object.
 */
public interface HasFunctionDelegate {
    Function getFunctionDelegate();
}
