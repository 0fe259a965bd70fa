/*
 * Groups per-view animations so they can be started, cancelled and reset together, in two shapes
 * chosen by constructor. The no-argument form holds an ArrayList of AnimatorEntry and a
 * ListenerAdapter, which start and cancel expect; the CoroutineScope form holds the scope and an
 * empty-string listener, which reset expects, treating interpolator and endAction as Jobs. Calling
 * a method on the other shape throws ClassCastException.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class ViewPropertyAnimatorSet {
    public final Object animators;
    public long delay;
    public Object endAction;
    public Object interpolator;
    public Object listener;
    public boolean running;

    public ViewPropertyAnimatorSet() {
        // -1 means no delay was set; start applies delay only when it is 0 or more.
        this.delay = -1L;
        this.listener = new ListenerAdapter(this);
        this.animators = new ArrayList<>();
    }

    public ViewPropertyAnimatorSet(CoroutineScope scope) {
        this.animators = scope;
        this.listener = "";
        this.delay = -1L;
    }

    public void start() {
        if (!this.running) {
            for (Object entry : (ArrayList) this.animators) {
                AnimatorEntry animator = (AnimatorEntry) entry;
                long delay = this.delay;
                if (delay >= 0L) {
                    animator.setDelay(delay);
                }
                Object obj = this.interpolator;
                if (obj != null) {
                    View view = (View) animator.viewRef.get();
                    if (view != null) {
                        view.animate().setInterpolator((Interpolator) obj);
                    }
                }
                // The shared listener is attached only when an end action is set.
                if (this.endAction != null) {
                    animator.setListener((ListenerAdapter) this.listener);
                }
                View view2 = (View) animator.viewRef.get();
                if (view2 != null) {
                    view2.animate().start();
                }
            }
            // running is set only after every entry has started, so a second start does nothing
            // until cancel clears it.
            this.running = true;
        }
    }

    public void cancel() {
        if (this.running) {
            for (Object entry : (ArrayList) this.animators) {
                ((AnimatorEntry) entry).cancel();
            }
            this.running = false;
        }
    }

    public boolean reset() {
        // Returns true if anything was pending: an interpolator or endAction job, the running
        // flag, or a non-empty listener string; a fresh scope-built instance returns false.
        boolean z = true;
        if (this.interpolator == null && this.endAction == null && !this.running && ((String) this.listener).length() <= 0) {
            z = false;
        }
        Job job = (Job) this.interpolator;
        if (job != null) {
            job.cancel(null);
        }
        job = (Job) this.endAction;
        if (job != null) {
            job.cancel(null);
        }
        this.interpolator = null;
        this.endAction = null;
        this.listener = "";
        this.running = false;
        return z;
    }
}
