package unnamed;

import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The operations fragments use on their transitions, which are handled as plain objects so that
 * one transition framework can stand behind them.
 */
public abstract class FragmentTransitionImpl {
    /** Adds view as a target. */
    public abstract void addTarget(View view, Object transition);

    /** Adds the views as targets of every transition that has none. */
    public abstract void addTargets(Object transition, ArrayList views);

    /** Runs transition on the next change under sceneRoot. */
    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    /** Whether transition is handled here. */
    public abstract boolean canHandle(Object transition);

    /** A copy of transition, or null. */
    public abstract Object cloneTransition(Object transition);

    /** The exit and enter transitions in sequence, played together with the shared one. */
    public abstract Object mergeTransitionsInSequence(Object exit, Object enter, Object shared);

    /** The two transitions played together. */
    public abstract Object mergeTransitionsTogether(Object first, Object second);

    /** Hides fragmentView when transition ends, showing exitingViews. */
    public abstract void scheduleHideFragmentView(Object transition, View fragmentView, ArrayList exitingViews);

    /** Sets the targets of the enter and exit transitions when transition starts. */
    public abstract void scheduleRemoveTargets(Object transition, Object enter, ArrayList enteringViews, Object exit, ArrayList exitingViews);

    /** The transition moves from view's bounds. */
    public abstract void setEpicenter(View view, Object transition);

    /** The transition moves from epicenter. */
    public abstract void setEpicenter(Object transition, Rect epicenter);

    /** Runs onEnd when transition ends; cancelling signal cancels the transition. */
    public abstract void setListenerForTransitionEnd(Object transition, CancellationSignal signal, Runnable onEnd);

    /** The shared element targets: the views and nonExistentView. */
    public abstract void setSharedElementTargets(Object transition, View nonExistentView, ArrayList sharedViews);

    /** Replaces the shared element targets with the new views. */
    public abstract void swapSharedElementTargets(Object transition, ArrayList oldViews, ArrayList newViews);

    /** transition wrapped in a set, or null. */
    public abstract Object wrapTransitionInSet(Object transition);

    /** Adds view and, breadth first, each descendant not yet in views. */
    public static void captureTransitioningViews(List views, View view) {
        int start = views.size();
        if (views.contains(view)) {
            return;
        }
        views.add(view);
        for (int index = start; index < views.size(); index++) {
            View current = (View) views.get(index);
            if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) current;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View child = group.getChildAt(i);
                    if (!views.contains(child)) {
                        views.add(child);
                    }
                }
            }
        }
    }

    /** Writes view's bounds on screen into rect. */
    public static void getBoundsOnScreen(View view, Rect rect) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** Whether list is null or empty. */
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
