package unnamed;

/**
 * Gives callers the FunctionDelegate held by the implementing object.
 */
public interface HasFunctionDelegate {
    FunctionDelegate getFunctionDelegate();
}
