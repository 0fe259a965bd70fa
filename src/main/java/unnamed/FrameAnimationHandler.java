package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;

import java.util.ArrayList;

/**
 * Spring-animation frame loop of one thread: the running animators (a finished one leaves a null
 * slot until the list is compacted), their delayed start times, the system animator duration
 * scale, and the runnable that steps them once a frame (TaskDispatcher kind 2).
 */
public final class FrameAnimationHandler {
    private static final ThreadLocal<FrameAnimationHandler> INSTANCE = new ThreadLocal<>();

    public final ArrayList callbacks = new ArrayList();
    public final ArrayMapBase delayedStartTimes = new ArrayMapBase();
    public final CallbackProvider provider = new CallbackProvider(this);
    public final TaskDispatcher frameRunnable = new TaskDispatcher(2, this);
    public final FrameScheduler frameScheduler = new FrameScheduler();
    public final ScaleObserver scaleObserver = new ScaleObserver(this);
    public float durationScale = 1.0f;
    public boolean listDirty;

    public static FrameAnimationHandler getInstance() {
        FrameAnimationHandler handler = INSTANCE.get();
        if (handler == null) {
            handler = new FrameAnimationHandler();
            INSTANCE.set(handler);
        }
        return handler;
    }

    /** Hands the frame step back to its handler. */
    public static final class CallbackProvider {
        public final Object handler;

        CallbackProvider(Object handler) {
            this.handler = handler;
        }
    }

    /** Follows the system animator duration scale (API 33 and above). */
    public static final class ScaleObserver {
        private final FrameAnimationHandler owner;
        private Object listener;

        ScaleObserver(FrameAnimationHandler owner) {
            this.owner = owner;
        }

        public void register() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && listener == null) {
                ValueAnimator.DurationScaleChangeListener l = scale -> owner.durationScale = scale;
                listener = l;
                ValueAnimator.registerDurationScaleChangeListener(l);
            }
        }

        public void unregister() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && listener != null) {
                ValueAnimator.unregisterDurationScaleChangeListener((ValueAnimator.DurationScaleChangeListener) listener);
                listener = null;
            }
        }
    }
}
