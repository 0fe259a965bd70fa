package unnamed;

/**
 * The values of ControllerRef that ValueSetterRunnable reads.
 */
public class ControllerRef {
    public Object controller;
}
