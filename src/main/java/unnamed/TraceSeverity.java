package unnamed;

/**
 * How severe a channel trace event is.
 */
public enum TraceSeverity {
    CT_UNKNOWN,
    CT_INFO,
    CT_WARNING,
    CT_ERROR
}
