package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * A {@link ViewTreeObserver.OnPreDrawListener} that runs a callback once on the next pre-draw and then removes
 * itself from the {@link ViewTreeObserver}. It also removes itself when the view is detached.
 */
public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    /**
     * Adds a OneShotPreDrawListener to the passed in {@link View} using the passed in callback.
     *
     * @param view
     *            a {@link View} to get the {@link ViewTreeObserver} from, to add the listener to.
     * @param callback
     *            a {@link Runnable} to run when the listener is called.
     */
    public static void addOneShotPreDraw(final View view, final Runnable callback) {
        if (view != null) {
            final OneShotPreDrawListener oneShotPreDrawListener = new OneShotPreDrawListener(view, callback);
            view.getViewTreeObserver().addOnPreDrawListener(oneShotPreDrawListener);
            view.addOnAttachStateChangeListener(oneShotPreDrawListener);
        } else {
            // With a null view nothing is registered, so the callback never runs.
            CoroutineErrors.logError("view == null");
        }
    }

    /**
     * Cached because removal must go through the observer it was added to; it is refreshed on
     * attach, when the view's observer can change.
     */
    public ViewTreeObserver observer;
    public final View view;
    public final Runnable action;

    public OneShotPreDrawListener(View view, Runnable action) {
        this.view = view;
        observer = view.getViewTreeObserver();
        this.action = action;
    }

    @Override
    public boolean onPreDraw() {
        // A dead observer cannot remove listeners, so removal falls back to the view's current
        // observer.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        // Unregistered before the action runs, so the callback fires only once even if it triggers
        // another draw.
        action.run();
        // True lets the current draw go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching before the next pre-draw unregisters the listener without ever running the
        // action.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }

}
