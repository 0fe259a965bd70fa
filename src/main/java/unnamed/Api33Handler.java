package unnamed;

/**
 * Hands predictive back gestures to a callback from API 33, without progress events.
 */
public class Api33Handler {
}
