package unnamed;

/**
 * The values of AudioRouteHandler that DispatchRunnable2 reads.
 */
public class AudioRouteHandler {
    public Object handler;

    public int listener;
}
