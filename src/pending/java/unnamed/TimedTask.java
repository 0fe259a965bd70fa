package unnamed;

public final class TimedTask extends BoundMethodReference implements FunctionMarker {
    /**
     * All six arguments pass unchanged to the BoundMethodReference constructor.
     */
    public TimedTask(int num, int num2, Class cls, Object obj, String string, String string2) {
        super(num, num2, cls, obj, string, string2);
    }
}
