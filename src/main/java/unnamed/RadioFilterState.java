package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The radio filter's reload steps that Browse3RadioFragment.retryCurrentBrowseSurface runs in order:
 * reset what is shown, show the loading indicator, then load the current filter again.
 */
public final class RadioFilterState {
    public final Function0 resetAction;
    public final OneArgFunction loadingAction;
    public final Function0 reloadAction;
    /** The screen's state when getFilterState() was last asked (MoodPlayController reads its selection). */
    public Browse3RadioBrowseState current;

    public RadioFilterState(Function0 resetAction, OneArgFunction loadingAction, Function0 reloadAction) {
        this.resetAction = resetAction;
        this.loadingAction = loadingAction;
        this.reloadAction = reloadAction;
    }
}
