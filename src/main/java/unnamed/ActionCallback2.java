package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands a controller the radio service (kind 2 and the like), a main-thread executor (kinds 0 and
 * 13), or a no-argument service call chosen by kind.
 */
public final class ActionCallback2 implements Function0, MainThreadExecutor {
    public RadioPlaybackService2 service;
    public final int kind;
    /** Posts to the main looper; used when this callback serves as the main-thread executor. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The service's background executor, for controllers that hand work off the main thread. */
    public final java.util.concurrent.Executor executor = runnable -> this.service.runOnServiceExecutor(runnable);

    public ActionCallback2(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    /** Runs the task now when already on the main thread, else posts it there. */
    @Override
    public final void execute(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            this.handler.post(runnable);
        }
    }

    @Override
    public final Object invoke() {
        RadioPlaybackService2 service = this.service;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1:
                return RadioPlaybackService2.getPlayer(service);
            case 3:
                RadioPlaybackService2.restartWatchdog(service);
                return unit;
            case 4:
                service.showPlaybackNotification();
                return unit;
            case 7:
            case 12:
                RadioPlaybackService2.dispatchPlaybackUpdate(service);
                return unit;
            default:
                return service;
        }
    }
}
