package unnamed;

public final class TimedTask extends z02 implements kotlin.Function {
    /**
     * All six arguments pass unchanged to the z02 constructor.
     */
    public TimedTask(int num, int num2, Class cls, Object obj, String string, String string2) {
        super(num, num2, cls, obj, string, string2);
    }
}
