package unnamed;

/**
 * The error a ResolvableException carries beside its cause; the exception only keeps it.
 */
public final class ErrorInfo {
}
