package unnamed;

/** The page and section that the radio browse screen shows; Browse3RadioFragment.buildSearchArgs reads both. */
public final class BrowseDisplayState {
    public Integer page;
    public String section;
}
