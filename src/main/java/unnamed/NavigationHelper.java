package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlinx.coroutines.Job;

/**
 * The radio genre screen's list helper: the four lists it watches, the scroll-to-top button
 * (fabSource), the offset and scroll callbacks and the UI-state save. timerHandle is the pending
 * loading-indicator job; hide() cancels it and hides the list's loading indicator at once (8 is
 * View.GONE), as RadioStateAccessor 14 and FragmentAction 25 do.
 */
public final class NavigationHelper {
    public LifecycleCoroutineScope scope;
    public ActionGetter listSource;
    public ActionGetter topListSource;
    public ActionGetter favoritesListSource;
    public ActionGetter chipListSource;
    public LambdaBinding offsetSetter;
    public RadioActionHandler2 scrollHandler;
    public ActionGetter fabSource;
    public ActionGetter stateSaver;
    public Job timerHandle;
    /** Run after the indicator is hidden (RadioStateAccessor 14); nothing of the program sets them. */
    public ProgressHolder show;
    public ProgressHolder hideCallback;

    public final void hide() {
        Job timer = timerHandle;
        if (timer != null) {
            timer.cancel(null);
        }
        timerHandle = null;
        View progress = listSource.fragment.progressView;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
