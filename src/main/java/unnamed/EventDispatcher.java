package unnamed;

/**
 * The values of EventDispatcher that MediaSourceEventRelay reads.
 */
public class EventDispatcher {
    public Object handler;
}
