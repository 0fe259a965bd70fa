package unnamed;

/**
 * Thrown by the AV1 frame-header parse of ContinueResult when the stream uses a header feature
 * that the parse does not handle (media3 ObuParser keeps its own exception package-private).
 */
public final class NotYetImplementedException extends Exception {
}
