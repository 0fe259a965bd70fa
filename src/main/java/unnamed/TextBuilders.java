package unnamed;

/**
 * Builds log lines that put a number between two pieces of text.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** A builder holding prefix, value and suffix, to be appended to. */
    public static StringBuilder newBuilderIntStr(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** Appends prefix, value and suffix to builder. */
    public static void appendBetween(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }
}
