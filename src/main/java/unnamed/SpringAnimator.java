package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import java.util.ArrayList;

/**
 * A running spring animation of one float property of target: its value, velocity, spring and
 * frame bookkeeping, stepped by FrameAnimationHandler's frame runnable.
 */
public final class SpringAnimator {
    public final Object target;
    public final FloatPropertyCompat property;
    public final SpringModel spring;
    public final ArrayList endListeners = new ArrayList();
    public float value;
    public float velocity;
    public float pendingPosition = Float.MAX_VALUE;
    public long lastFrameTime;
    public boolean endRequested;
    public boolean running;

    public SpringAnimator(Object target, FloatPropertyCompat property, SpringModel spring) {
        this.target = target;
        this.property = property;
        this.spring = spring;
    }

    /** Writes the animated value to the property. */
    public final void applyValue(float value) {
        property.setValue(target, value);
    }
}
