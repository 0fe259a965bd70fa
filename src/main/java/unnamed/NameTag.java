package unnamed;

/**
 * Builds a toString text of the form {@code Name{first=1, second=two}}, one named value at a time.
 */
public final class NameTag {
    private final StringBuilder text;
    private boolean empty = true;

    public NameTag(String className) {
        this.text = new StringBuilder(className).append('{');
    }

    /** Appends name=value. */
    public NameTag add(Object value, String name) {
        if (!empty) {
            text.append(", ");
        }
        empty = false;
        text.append(name).append('=');
        if (value != null && value.getClass().isArray()) {
            String deep = java.util.Arrays.deepToString(new Object[] {value});
            text.append(deep, 1, deep.length() - 1);
        } else {
            text.append(value);
        }
        return this;
    }

    /** Appends name=value. */
    public NameTag addValue(Object value, String name) {
        return add(value, name);
    }

    /** Appends name=value for a long value. */
    public NameTag addLong(long value, String name) {
        return add(String.valueOf(value), name);
    }

    /** Appends name=value, with the name first. */
    public NameTag addString(String name, String value) {
        return add(value, name);
    }

    /** Appends name=value for a boolean flag, with the name first. */
    public NameTag addFlag(String name, boolean value) {
        return add(String.valueOf(value), name);
    }

    @Override
    public String toString() {
        return new StringBuilder(text).append('}').toString();
    }
}
