package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerAndroidHostFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The mini player's sleep-timer work (FlowCollectCoroutine2 kind 0 runs it while the view is
 * started): each state of the timer renders the mini player again, so its sleep strip follows the
 * countdown.
 */
public final class MiniPlayerCallback implements LifecycleStartedWork {
    public final MiniPlayerAndroidHostFragment fragment;

    public MiniPlayerCallback(MiniPlayerAndroidHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object run(Continuation continuation) {
        return SleepTimerFlows.getState().collect((state, completion) -> {
            MiniPlayerAndroidHostFragment.renderMiniPlayerNow(fragment);
            return Unit.INSTANCE;
        }, continuation);
    }
}
