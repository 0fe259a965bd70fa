package unnamed;

public final class TimedTask extends FunctionReferenceBase implements kotlin.Function {
    /**
     * All six arguments pass unchanged to the FunctionReferenceBase constructor.
     */
    public TimedTask(int num, int num2, Class cls, Object obj, String string, String string2) {
        super(num, num2, cls, obj, string, string2);
    }
}
