package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The podcast browse screen's callbacks that the source controller fires while it switches and
 * loads sources, in the order the screen builds them.
 */
public final class PersonalBindingConfig {
    /** The default episode title, passed on with a personal source load. */
    public final Function0 localeProvider;
    /** Makes sure a category is selected (before a switch to the local catalog). */
    public final Function0 action;
    /** Resets the personal source panel as a switch starts. */
    public final Function0 onSwitchStart;
    /** Scrolls the list to the top at once. */
    public final Function0 onRefresh;
    /** Shows eight skeleton rows while a personal source loads. */
    public final Function0 onLoadStart;
    /** Shows the skeleton in the current layout and hides the progress message (first load). */
    public final Function0 onSearchClear;
    /** Hides the skeleton rows. */
    public final Function0 hideLoading;
    /** Hides the progress message. */
    public final Function0 onLoadEnd;
    /** Shows a loaded personal source (PodcastPersonalBrowseState). */
    public final Function1 showPersonal;
    /** Binds the screen's controls to the state. */
    public final Function0 onStateUpdated;
    /** Updates the header for the current source. */
    public final Function0 updateHeader;
    /** Animates a change of source. */
    public final Function0 onSourceSwitched;
    /** Stores the selected personal source and playlist id. */
    public final Function2 onSourceSelected;
    /** Stores the selection once a switch is done. */
    public final Function0 onSourceSettled;
    /** The number of items the list shows. */
    public final Function0 resultCountProvider;

    public PersonalBindingConfig(Function0 localeProvider, Function0 action, Function0 onSwitchStart, Function0 onRefresh, Function0 onLoadStart, Function0 onSearchClear, Function0 hideLoading, Function0 onLoadEnd, Function1 showPersonal, Function0 onStateUpdated, Function0 updateHeader, Function0 onSourceSwitched, Function2 onSourceSelected, Function0 onSourceSettled, Function0 resultCountProvider) {
        this.localeProvider = localeProvider;
        this.action = action;
        this.onSwitchStart = onSwitchStart;
        this.onRefresh = onRefresh;
        this.onLoadStart = onLoadStart;
        this.onSearchClear = onSearchClear;
        this.hideLoading = hideLoading;
        this.onLoadEnd = onLoadEnd;
        this.showPersonal = showPersonal;
        this.onStateUpdated = onStateUpdated;
        this.updateHeader = updateHeader;
        this.onSourceSwitched = onSourceSwitched;
        this.onSourceSelected = onSourceSelected;
        this.onSourceSettled = onSourceSettled;
        this.resultCountProvider = resultCountProvider;
    }
}
