package unnamed;

/**
 * A screen registered with TrackListeners to be told of finished audio cuts; the registered
 * listener is the main activity's holder, which shows the outcome.
 */
public interface TrackListener {
}
