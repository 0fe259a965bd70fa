package unnamed;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

/**
 * Platform back callback (API 34) that hands each stage of a back gesture to its function: start
 * and progress get the event, invoke and cancel get nothing.
 */
public final class BackCallbackImpl implements OnBackAnimationCallback {
    public final OneArgFunction onStarted;
    public final OneArgFunction onProgressed;
    public final ZeroArgAction onInvoked;
    public final ZeroArgAction onCancelled;

    public BackCallbackImpl(OneArgFunction onStarted, OneArgFunction onProgressed, ZeroArgAction onInvoked, ZeroArgAction onCancelled) {
        this.onStarted = onStarted;
        this.onProgressed = onProgressed;
        this.onInvoked = onInvoked;
        this.onCancelled = onCancelled;
    }

    @Override
    public void onBackStarted(BackEvent backEvent) {
        onStarted.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackProgressed(BackEvent backEvent) {
        onProgressed.invoke(new BackEventCompat(backEvent));
    }

    @Override
    public void onBackInvoked() {
        onInvoked.invoke();
    }

    @Override
    public void onBackCancelled() {
        onCancelled.invoke();
    }
}
