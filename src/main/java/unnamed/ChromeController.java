package unnamed;

/**
 * The radio screen's chrome state that the search workflow sets (AnalyticsSink kinds 0 and 1): whether
 * the browse chrome shows and whether the search chrome is active. No code of the program names the
 * views that follow these flags, so the controller only holds them.
 */
public final class ChromeController {
    public boolean browseChromeVisible = true;
    public boolean searchChromeActive;

    public final void setBrowseChromeVisible(boolean visible) {
        this.browseChromeVisible = visible;
    }

    public final void setSearchChromeActive(boolean active) {
        this.searchChromeActive = active;
    }
}
