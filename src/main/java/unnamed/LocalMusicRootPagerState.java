/*
 * Immutable holder of one selected section that compares sections with ==, so two states are equal
 * only when they hold the identical MediaCategory instance.
 */
package unnamed;

public final class LocalMusicRootPagerState {
    public final MediaCategory selectedSection;

    public LocalMusicRootPagerState(MediaCategory selectedSection) {
        // Rejecting null here means hashCode and toString never meet a null section.
        if (selectedSection == null) {
            throw new NullPointerException("selectedSection");
        }
        this.selectedSection = selectedSection;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalMusicRootPagerState)) {
            return false;
        }
        LocalMusicRootPagerState localMusicRootPagerState = (LocalMusicRootPagerState) other;
        return this.selectedSection == localMusicRootPagerState.selectedSection;
    }

    @Override
    public final int hashCode() {
        return this.selectedSection.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalMusicRootPagerState(selectedSection=" + this.selectedSection + ")";
    }
}
