package unnamed;

/**
 * Where a tap on a detail header's subtitle leads.
 */
public final class SubtitleBrowseTarget {
    public final BrowseTarget target;

    public SubtitleBrowseTarget(BrowseTarget target) {
        this.target = target;
    }
}
