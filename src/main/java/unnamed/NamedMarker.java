package unnamed;

/**
 * A named marker value, compared by identity; it prints as its name in angle brackets.
 */
public final class NamedMarker {
    public final String name;
    public final int kind;
    public final boolean flag;

    public NamedMarker(String name, int kind, boolean flag) {
        this.name = name;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
