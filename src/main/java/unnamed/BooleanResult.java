/*
 * Pairs a boolean outcome with an optional throwable, and creates two shared cause-free instances
 * for true and false once, when the class loads.
 */
package unnamed;

public final class BooleanResult
{
    /**
     * Both shared fields stay null for the life of the process if WaiterOwner.disableSharedResults
     * was true at class initialization, so callers must check before use.
     */
    public static BooleanResult falseValue;
    public static BooleanResult trueValue;
    public final Throwable cause;
    public final boolean value;
    
    static {
        // Shared instances are left null when the flag is set.
        if (WaiterOwner.disableSharedResults) {
            BooleanResult.falseValue = null;
            BooleanResult.trueValue = null;
        }
        else {
            BooleanResult.falseValue = new BooleanResult(false, null);
            BooleanResult.trueValue = new BooleanResult(true, null);
        }
    }
    
    public BooleanResult(final boolean value, final Throwable cause) {
        this.value = value;
        this.cause = cause;
    }
}
