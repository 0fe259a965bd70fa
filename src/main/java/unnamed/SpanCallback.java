package unnamed;

/**
 * The SpanCallback contract that Joiner calls: only those members.
 */
public interface SpanCallback {
    Object asSelf();

    boolean matchSeparator(CharSequence charSequence, int start, int end, SpanState state);
}
