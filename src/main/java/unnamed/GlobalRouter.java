package unnamed;

/**
 * The values of GlobalRouter that ValueHolder reads.
 */
public class GlobalRouter {
    public int requestedController;

    public Object requestedRoute;

    public int selectedController;

    public int selectedRoute;
}
