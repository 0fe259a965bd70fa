package unnamed;

/**
 * The values of EventDispatcher that MediaSourceEventRelay reads.
 */
public class EventDispatcher {
    public com.google.android.gms.internal.ads.HandlerWrapper handler;
}
