/*
 * Adapts single-argument callbacks onto a playback service. Each instance is bound to one service
 * and one numeric kind. invoke casts its argument to the type that kind expects and forwards it to
 * the matching service method. Kinds 4, 6, 25 and 28 return whatever the service method produces,
 * and all other kinds return Unit.INSTANCE. Any throwable raised along the way, including a
 * ClassCastException from a wrong argument type or a checked exception, propagates unchanged.
 */
package unnamed;

import kotlin.Unit;
import android.app.PendingIntent;
import android.net.Uri;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

public final class JukeboxCommandDispatcher implements OneArgFunction {
    /**
     * Selects the branch in invoke; any value without its own case, such as 29 or -1, falls to
     * updateCurrentIndex and must then receive an Integer.
     */
    public final int kind;
    public final RadioPlaybackService2 jukebox;

    public JukeboxCommandDispatcher(final RadioPlaybackService2 jukebox, final int kind) {
        this.kind = kind;
        this.jukebox = jukebox;
    }

    @Override
    public final Object invoke(final Object argument) {
        try {
            final int i = this.kind;
            final Unit unit = Unit.INSTANCE;
            final RadioPlaybackService2 jukebox = this.jukebox;
            // Several kinds share a target: 2 and 19 call updateMaxProgress, 18 and 0 call
            // logAnalyticsMessage, and 27 and 14 call replaceQueueWithStation. Editing one case of
            // such a pair leaves the other unchanged.
            switch (i) {
                case 13: {
                    RadioPlaybackService2.dispatchTransportCommand(jukebox, (Integer)argument);
                    return unit;
                }
                case 7: {
                    RadioPlaybackService2.assignStation(jukebox, (Station)argument);
                    return unit;
                }
                case 24: {
                    jukebox.prepare((Station)argument);
                    return unit;
                }
                case 17: {
                    RadioPlaybackService2.trackAnalyticsAction(jukebox, (String)argument);
                    return unit;
                }
                case 20: {
                    RadioPlaybackService2.recordArtworkUri(jukebox, (Uri)argument);
                    return unit;
                }
                case 9: {
                    RadioPlaybackService2.setPodcastEnabled(jukebox, (Boolean)argument);
                    return unit;
                }
                case 3: {
                    RadioPlaybackService2.reportPlaybackIssue(jukebox, (String)argument);
                    return unit;
                }
                case 2: {
                    RadioPlaybackService2.updateMaxProgress(jukebox, (Integer)argument);
                    return unit;
                }
                case 19: {
                    RadioPlaybackService2.updateMaxProgress(jukebox, (Integer)argument);
                    return unit;
                }
                case 16: {
                    RadioPlaybackService2.assignPlayer(jukebox, (ExoPlayer)argument);
                    return unit;
                }
                case 18: {
                    RadioPlaybackService2.logAnalyticsMessage(jukebox, (String)argument);
                    return unit;
                }
                case 26: {
                    RadioPlaybackService2.trackAnalyticsEvent(jukebox, (String)argument);
                    return unit;
                }
                case 23: {
                    RadioPlaybackService2.prefetchNextPodcastIfNeeded(jukebox, (String)argument);
                    return unit;
                }
                case 5: {
                    RadioPlaybackService2.onSleepEvent(jukebox, (String)argument);
                    return unit;
                }
                case 21: {
                    RadioPlaybackService2.handleSleepCommand(jukebox, (String)argument);
                    return unit;
                }
                case 28: {
                    // Returns the service's result instead of Unit, as do cases 25, 4 and 6.
                    return RadioPlaybackService2.buildNotificationControls(jukebox, (Boolean)argument);
                }
                case 25: {
                    return RadioPlaybackService2.buildPlaybackSnapshot(jukebox, (String)argument);
                }
                case 0: {
                    RadioPlaybackService2.logAnalyticsMessage(jukebox, (String)argument);
                    return unit;
                }
                case 11: {
                    // Passes an empty string as the second argument; kinds 18 and 0 use
                    // logAnalyticsMessage instead.
                    RadioPlaybackService2.logAnalyticsEvent(jukebox, (String)argument, "");
                    return unit;
                }
                case 4: {
                    // Kinds 4 and 6 take the same Station argument but call different selection
                    // methods.
                    return RadioPlaybackService2.selectStation2(jukebox, (Station)argument);
                }
                case 6: {
                    return RadioPlaybackService2.selectStation(jukebox, (Station)argument);
                }
                case 22: {
                    RadioPlaybackService2.setPodcastPlaying(jukebox, (Boolean)argument);
                    return unit;
                }
                case 10: {
                    RadioPlaybackService2.updateSleepState(jukebox, (Boolean)argument);
                    return unit;
                }
                case 8: {
                    RadioPlaybackService2.setPlayer2(jukebox, (ExoPlayer)argument);
                    return unit;
                }
                case 27: {
                    jukebox.replaceQueueWithStation((Station)argument);
                    return unit;
                }
                case 14: {
                    jukebox.replaceQueueWithStation((Station)argument);
                    return unit;
                }
                case 1: {
                    RadioPlaybackService2.createMediaSession(jukebox, (PendingIntent)argument);
                    return unit;
                }
                case 15: {
                    jukebox.validateQueueIndex((String)argument);
                    return unit;
                }
                case 12: {
                    jukebox.updateBufferWatchdog((String)argument);
                    return unit;
                }
                default: {
                    // Also reached by any kind not listed above, so a new kind added without a
                    // case silently lands here.
                    jukebox.updateCurrentIndex((Integer)argument);
                    return unit;
                }
            }
        }
        catch (Throwable thrown) {
            // Rethrows the original throwable so callers see its real type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the throwable is thrown as it is; the declared
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
