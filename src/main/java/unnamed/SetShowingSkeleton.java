package unnamed;

/**
 * Intent of the browse results: shows or hides their loading skeleton (BrowseResultMapper, through
 * the presenter's intent handler, which sets the transient state's showingSkeleton).
 */
public final class SetShowingSkeleton implements CategoryAction {
    public final boolean showing;

    public SetShowingSkeleton(boolean showing) {
        this.showing = showing;
    }

    @Override
    public String toString() {
        return "SetShowingSkeleton(showing=" + showing + ")";
    }
}
