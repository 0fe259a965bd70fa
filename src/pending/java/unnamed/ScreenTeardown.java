package unnamed;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;

/**
 * What a screen releases when its view is destroyed: its running job, then each part of the
 * screen in turn.
 */
public final class ScreenTeardown {
    public Job job;
    public final Function0 releaseList;
    public final Function0 releaseSearch;
    public final Function0 releaseHeader;
    public final Function0 releaseFilters;
    public final Function0 releaseControls;
    public final Function0 releaseGestures;
    public final Function0 releaseDialogs;
    public final Function0 releaseBindings;
    public final ActionInvoker releaseInput;
    public final Function0 releaseState;

    public ScreenTeardown(Function0 releaseList, Function0 releaseSearch, Function0 releaseHeader, Function0 releaseFilters, Function0 releaseControls, Function0 releaseGestures, Function0 releaseDialogs, Function0 releaseBindings, ActionInvoker releaseInput, Function0 releaseState) {
        this.releaseList = releaseList;
        this.releaseSearch = releaseSearch;
        this.releaseHeader = releaseHeader;
        this.releaseFilters = releaseFilters;
        this.releaseControls = releaseControls;
        this.releaseGestures = releaseGestures;
        this.releaseDialogs = releaseDialogs;
        this.releaseBindings = releaseBindings;
        this.releaseInput = releaseInput;
        this.releaseState = releaseState;
    }
}
