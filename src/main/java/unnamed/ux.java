package unnamed;

/**
 * Event: cached subfilter options were shown.
 */
public final class ux {
    public final qc5 a;

    public ux(qc5 options) {
        this.a = options;
    }
}
