package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument call into the radio service, chosen by kind: flags that switch a service state,
 * trace and analytics marks, and work handed to the main thread. Each kind casts its argument to
 * the type it expects.
 */
public final class BooleanFlag2 implements Function1 {
    public final RadioPlaybackService2 service;
    public final int kind;

    public BooleanFlag2(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        RadioPlaybackService2 service = this.service;
        switch (this.kind) {
            case 0:
                RadioPlaybackService2.setPodcastEnabled(service, (Boolean) value);
                break;
            case 1:
                service.setManualPause((Boolean) value);
                break;
            case 2:
                service.validateQueueIndex((String) value);
                break;
            case 3:
                service.logMiniPlayerPlayDiagnostics((String) value);
                break;
            case 4:
            case 14:
                RadioPlaybackService2.finishAnalytics(service, (String) value);
                break;
            case 5:
            case 13:
                RadioPlaybackService2.recordAnalyticsEvent(service, (String) value);
                break;
            case 6:
                service.updateCurrentIndex((Integer) value);
                break;
            case 7:
                RadioPlaybackService2.prefetchNextPodcastIfNeeded(service, (String) value);
                break;
            case 8:
                RadioPlaybackService2.setPodcastPlaying(service, (Boolean) value);
                break;
            case 9:
                service.updateBufferWatchdog((String) value);
                break;
            case 10:
            case 15:
                RadioPlaybackService2.logAnalyticsMessage(service, (String) value);
                break;
            case 11:
                RadioPlaybackService2.setPlayIntent(service, (Boolean) value);
                break;
            default:
                // Kinds 12 and 16 hand a prepared step to the main thread.
                RadioPlaybackService2.runOnMainThread(service, (Runnable) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
