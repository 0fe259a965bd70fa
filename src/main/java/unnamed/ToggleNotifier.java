package unnamed;

/**
 * The values of ToggleNotifier that ValueSetterRunnable reads.
 */
public class ToggleNotifier {
    public Object listener;
}
