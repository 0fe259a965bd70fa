package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * The base of a scene transition. It captures property values of its target views before and
 * after a change, makes an animator for each view whose values differ, and runs them, telling its
 * listeners when it starts, pauses, resumes, is cancelled and ends. With no targets, every view
 * under the scene root is a target.
 */
public abstract class TransitionItem implements Cloneable {
    /** Negative for the animators' own duration. */
    public long duration = -1;
    public long startDelay = -1;
    public TimeInterpolator interpolator;
    public RadioStations pathMotion;
    public AudioUtil epicenterCallback;
    /** The point on screen the transition moves from, if set. */
    public Rect epicenter;
    /** The set this transition belongs to, if any. */
    public TransitionItem parent;

    /** The ids and the views this transition is limited to. */
    public ArrayList targetIds = new ArrayList();
    public ArrayList targets = new ArrayList();

    public ArrayList listeners;
    /** Animators made by createAnimators and not yet run, then those running. */
    public ArrayList animators = new ArrayList();
    public ArrayList startValuesList;
    public ArrayList endValuesList;
    /** How many runs are in progress; listeners hear start at the first and end at the last. */
    public int numInstances;
    public boolean ended;
    public boolean paused;

    /** Records the values of transitionValues.view before the change. */
    public abstract void captureStartValues(TransitionValues transitionValues);

    /** Records the values of transitionValues.view after the change. */
    public abstract void captureEndValues(TransitionValues transitionValues);

    /** Propagation adds nothing unless set. */
    public void capturePropagationValues(TransitionValues transitionValues) {
    }

    /** The animator from the start to the end values of one view, or null for none. */
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        return null;
    }

    /**
     * Makes an animator for each pair of start and end values (the same index of both lists)
     * and keeps it for runAnimators.
     */
    public void createAnimators(ViewGroup sceneRoot, ConnectionManager startValues, ConnectionManager endValues, ArrayList startValuesList, ArrayList endValuesList) {
        int count = startValuesList.size();
        for (int i = 0; i < count; i++) {
            TransitionValues start = (TransitionValues) startValuesList.get(i);
            TransitionValues end = (TransitionValues) endValuesList.get(i);
            if (start != null && !start.targetedTransitions.contains(this)) {
                start = null;
            }
            if (end != null && !end.targetedTransitions.contains(this)) {
                end = null;
            }
            if (start == null && end == null) {
                continue;
            }
            Animator animator = createAnimator(sceneRoot, start, end);
            if (animator != null) {
                animators.add(animator);
            }
        }
    }

    /** Starts the animators made by createAnimators; with none, the transition starts and ends at once. */
    public void runAnimators() {
        start();
        ArrayList toRun = new ArrayList(animators);
        for (Object item : toRun) {
            Animator animator = (Animator) item;
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            if (startDelay >= 0) {
                animator.setStartDelay(startDelay + animator.getStartDelay());
            }
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            animator.addListener(new AnimatorDispatchListener(8, this));
            animator.start();
        }
        if (toRun.isEmpty()) {
            end();
        }
    }

    /** Told by each animator that ends; the transition ends when the last has. */
    public void onAnimationFinished() {
        animators.removeIf(item -> !((Animator) item).isStarted());
        if (animators.isEmpty()) {
            end();
        }
    }

    /** Begins a run; listeners hear the start of the first run only. */
    public void start() {
        if (numInstances == 0) {
            ended = false;
            for (Object listener : listenersCopy()) {
                ((TransitionListener) listener).dispatchTransitionStart(this);
            }
        }
        numInstances++;
    }

    /** Ends a run; when the last run ends, listeners hear it and captured values are dropped. */
    public void end() {
        numInstances--;
        if (numInstances == 0) {
            for (Object listener : listenersCopy()) {
                ((TransitionListener) listener).dispatchTransitionEnd(this);
            }
            startValuesList = null;
            endValuesList = null;
            ended = true;
        }
    }

    /** Cancels the running animators and tells the listeners. */
    public void cancel() {
        for (Object item : new ArrayList(animators)) {
            ((Animator) item).cancel();
        }
        for (Object listener : listenersCopy()) {
            ((TransitionListener) listener).onTransitionCancel(this);
        }
    }

    /** Brings the running animators to their end values at once. */
    public void forceToEnd() {
        for (Object item : new ArrayList(animators)) {
            ((Animator) item).end();
        }
    }

    /** Pauses the running animators; view is the scene root. */
    public void pause(View view) {
        if (ended) {
            return;
        }
        for (Object item : animators) {
            ((Animator) item).pause();
        }
        for (Object listener : listenersCopy()) {
            ((TransitionListener) listener).onTransitionPause();
        }
        paused = true;
    }

    /** Resumes animators paused by pause. */
    public void resume(View view) {
        if (!paused) {
            return;
        }
        if (!ended) {
            for (Object item : animators) {
                ((Animator) item).resume();
            }
            for (Object listener : listenersCopy()) {
                ((TransitionListener) listener).onTransitionResume();
            }
        }
        paused = false;
    }

    /** Whether view is one of the targets; with none set, every view is. */
    public boolean isValidTarget(View view) {
        if (targetIds.isEmpty() && targets.isEmpty()) {
            return true;
        }
        return targetIds.contains(view.getId()) || targets.contains(view);
    }

    public void addTarget(View view) {
        targets.add(view);
    }

    public void removeTarget(View view) {
        targets.remove(view);
    }

    public TransitionItem addListener(TransitionListener listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(listener);
        return this;
    }

    public TransitionItem removeListener(TransitionListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                listeners = null;
            }
        }
        return this;
    }

    private ArrayList listenersCopy() {
        return listeners == null ? new ArrayList() : new ArrayList(listeners);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setPathMotion(RadioStations pathMotion) {
        this.pathMotion = pathMotion;
    }

    public void setEpicenterCallback(AudioUtil epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
    }

    /** No propagation is kept; sets pass the call on to their children. */
    public void setPropagation() {
    }

    /**
     * Captures the targets' values under sceneRoot as start (start is true) or end values. A
     * target found at the end with no start values gets null start values, and the other way
     * round, so the two lists always pair up by index.
     */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        if (start) {
            startValuesList = new ArrayList();
            endValuesList = new ArrayList();
        }
        ArrayList views = new ArrayList();
        collectTargets(sceneRoot, views);
        for (Object item : views) {
            View view = (View) item;
            TransitionValues values = new TransitionValues(view);
            if (start) {
                captureStartValues(values);
            } else {
                captureEndValues(values);
            }
            values.targetedTransitions.add(this);
            capturePropagationValues(values);
            int index = indexOfView(start ? startValuesList : endValuesList, view);
            if (start) {
                startValuesList.add(values);
                endValuesList.add(null);
            } else if (indexOfView(startValuesList, view) >= 0) {
                endValuesList.set(indexOfView(startValuesList, view), values);
            } else if (index < 0) {
                startValuesList.add(null);
                endValuesList.add(values);
            }
        }
    }

    private void collectTargets(View view, ArrayList views) {
        if (isValidTarget(view)) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTargets(group.getChildAt(i), views);
            }
        }
    }

    private static int indexOfView(ArrayList valuesList, View view) {
        for (int i = 0; i < valuesList.size(); i++) {
            TransitionValues values = (TransitionValues) valuesList.get(i);
            if (values != null && values.view == view) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Captures start values under sceneRoot now, and runs the transition from them to the values
     * found when the scene is next drawn.
     */
    public static void beginDelayedTransition(ViewGroup sceneRoot, TransitionItem transition) {
        if (transition == null || !sceneRoot.isLaidOut()) {
            return;
        }
        TransitionItem running = transition.clone();
        running.captureValues(sceneRoot, true);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
                running.captureValues(sceneRoot, false);
                running.createAnimators(sceneRoot, null, null, running.startValuesList, running.endValuesList);
                running.runAnimators();
                return true;
            }
        });
    }

    /** A copy with its own listeners, animators and captured values. */
    @Override
    public TransitionItem clone() {
        try {
            TransitionItem copy = (TransitionItem) super.clone();
            copy.animators = new ArrayList();
            copy.listeners = listeners == null ? null : new ArrayList(listeners);
            copy.targetIds = new ArrayList(targetIds);
            copy.targets = new ArrayList(targets);
            copy.startValuesList = null;
            copy.endValuesList = null;
            copy.numInstances = 0;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class name and the timing that is set, each line after the first indented. */
    public String toString(String indent) {
        StringBuilder builder = new StringBuilder(indent).append(getClass().getSimpleName()).append("@")
                .append(Integer.toHexString(hashCode())).append(": ");
        if (duration != -1) {
            builder.append("dur(").append(duration).append(") ");
        }
        if (startDelay != -1) {
            builder.append("dly(").append(startDelay).append(") ");
        }
        if (interpolator != null) {
            builder.append("interp(").append(interpolator).append(") ");
        }
        if (!targetIds.isEmpty() || !targets.isEmpty()) {
            builder.append("tgts(").append(targetIds).append(targets).append(")");
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return toString("");
    }
}
