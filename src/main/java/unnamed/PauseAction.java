package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Logs a pause, resume or force-start step of the radio service as a tag with its details.
 */
public final class PauseAction implements Function2 {
    public final RadioPlaybackService2 service;
    public final int kind;

    public PauseAction(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object tag, Object details) {
        RadioPlaybackService2.logAnalyticsEvent(this.service, (String) tag, (String) details);
        return Unit.INSTANCE;
    }
}
