package unnamed;

/**
 * Shows or hides the loading skeleton of the browse results.
 */
public final class SetShowingSkeleton {
    public final boolean showing;

    public SetShowingSkeleton(boolean showing) {
        this.showing = showing;
    }

    @Override
    public String toString() {
        return "SetShowingSkeleton(showing=" + showing + ")";
    }
}
