package unnamed;

/**
 * A facet selection: source, detail, and an extra key with its value.
 */
public final class sv4 {
    public final String a;
    public final String b;
    public final String c;
    public final Long d;

    public sv4(String source, String detail, String extra, Long extraValue) {
        this.a = source;
        this.b = detail;
        this.c = extra;
        this.d = extraValue;
    }
}
