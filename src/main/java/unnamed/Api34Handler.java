package unnamed;

/**
 * Hands predictive back gestures to a callback from API 34, with progress events.
 */
public class Api34Handler extends Api33Handler {
}
