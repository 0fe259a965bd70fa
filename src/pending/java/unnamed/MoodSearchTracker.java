package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Logs mood searches of the radio browse screen once per result: the screen (fragmentRef) gives
 * the current country, the other members read and keep the search's state.
 */
public final class MoodSearchTracker {
    public final AnalyticsSink analytics;
    public final BrowsePanelSupplier fragmentRef;
    public final Function1 hasFilteredResults;
    public final Function0 queryText;
    public final Function0 selectedTab;
    public final Function0 queryStartedAt;
    public final Function0 lastLoggedKey;
    public final Function1 setLastLoggedKey;

    public MoodSearchTracker(AnalyticsSink analytics, BrowsePanelSupplier fragmentRef, Function1 hasFilteredResults, Function0 queryText, Function0 selectedTab, Function0 queryStartedAt, Function0 lastLoggedKey, Function1 setLastLoggedKey) {
        this.analytics = analytics;
        this.fragmentRef = fragmentRef;
        this.hasFilteredResults = hasFilteredResults;
        this.queryText = queryText;
        this.selectedTab = selectedTab;
        this.queryStartedAt = queryStartedAt;
        this.lastLoggedKey = lastLoggedKey;
        this.setLastLoggedKey = setLastLoggedKey;
    }
}
