package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The browse screen's view lifecycle observer (not the genre screen's LifecycleBinder): the given step
 * runs again when the view comes back to the front (kind 2: on resume). It holds the presenter's
 * loading state; no code reads it.
 */
public final class LoadingLifecycleObserver implements DefaultLifecycleObserver {
    public final LoadingState loadingState;
    public final SearchRunAction action;
    public final int kind;

    public LoadingLifecycleObserver(LoadingState loadingState, SearchRunAction action, int kind) {
        this.loadingState = loadingState;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (kind == 2) {
            action.invoke();
        }
    }
}
