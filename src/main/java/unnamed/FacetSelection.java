package unnamed;

/**
 * A facet selection: source, detail, and an extra key with its value.
 */
public final class FacetSelection {
    public final String source;
    public final String detail;
    public final String extra;
    public final Long extraValue;

    public FacetSelection(String source, String detail, String extra, Long extraValue) {
        this.source = source;
        this.detail = detail;
        this.extra = extra;
        this.extraValue = extraValue;
    }
}
