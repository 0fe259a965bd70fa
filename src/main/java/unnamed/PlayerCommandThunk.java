/*
 * Packs one RadioPlaybackService2 operation into a ZeroArgAction chosen by an integer code, so the
 * operation can be handed on and run later through invoke. Query codes return a value read from
 * the service. Command codes make their call and return Unit.INSTANCE, so every branch yields an
 * Object. The code is fixed at construction; codes 0 to 28 each have their own case, and every
 * other value runs the default.
 */
package unnamed;

import kotlin.Unit;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import com.privelor.jukebox.RadioPlaybackService2;

public final class PlayerCommandThunk implements ZeroArgAction {
    /**
     * Codes 2 and 10 both return getQueueIndex, and codes 9 and 15 both return
     * getServiceStatePreferences, so either code of a pair gives the same result.
     */
    public final int action;
    public final RadioPlaybackService2 service;

    public PlayerCommandThunk(RadioPlaybackService2 radioPlaybackService2, int i) {
        this.action = i;
        this.service = radioPlaybackService2;
    }

    @Override
    public final Object invoke() {
        RadioPlaybackService2 radioPlaybackService2 = this.service;
        // Shared return value for every command case that has no result of its own.
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                // Codes 0 to 6 are queries; Java boxes the result wherever a call returns a
                // primitive.
                return RadioPlaybackService2.createContentIntent(radioPlaybackService2);
            case 1:
                return RadioPlaybackService2.getStation(radioPlaybackService2);
            case 2:
                return radioPlaybackService2.getQueueIndex();
            case 3:
                return RadioPlaybackService2.currentPlayer(radioPlaybackService2);
            case 4:
                return radioPlaybackService2.isPodcastMode();
            case 5:
                return radioPlaybackService2.isCurrentStationUnavailable();
            case 6:
                return RadioPlaybackService2.getCurrentStationKey(radioPlaybackService2);
            case 7:
                // From code 7 on, 16 of the 22 cases are commands run only for their effect; codes
                // 9, 10, 14, 15, 23 and 25 still return a value.
                radioPlaybackService2.applyRestoredState();
                return unit;
            case 8:
                RadioPlaybackService2.flushPlaybackDispatch(radioPlaybackService2);
                return unit;
            case 9:
                return radioPlaybackService2.getServiceStatePreferences();
            case 10:
                return radioPlaybackService2.getQueueIndex();
            case 11:
                RadioPlaybackService2.dispatchPlaybackState(radioPlaybackService2);
                return unit;
            case 12:
                radioPlaybackService2.updateMediaSessionPlaybackState();
                return unit;
            case 13:
                radioPlaybackService2.hidePlaybackNotification();
                return unit;
            case 14:
                // getClass() throws NullPointerException if the string lookup returns null, before
                // the text is returned.
                String string = radioPlaybackService2.getString(R.string.podcast_episode_empty);
                string.getClass();
                return string;
            case 15:
                return radioPlaybackService2.getServiceStatePreferences();
            case 16:
                RadioPlaybackService2.flushDispatch(radioPlaybackService2);
                return unit;
            case 17:
                RadioPlaybackService2.pauseForAndroidAutoUnsupported(radioPlaybackService2);
                return unit;
            case 18:
                RadioPlaybackService2.setActiveService(radioPlaybackService2);
                return unit;
            case 19:
                RadioPlaybackService2.renewPlaybackToken(radioPlaybackService2);
                return unit;
            case 20:
                RadioPlaybackService2.resetRetry(radioPlaybackService2);
                return unit;
            case 21:
                RadioPlaybackService2.pauseWatchdog(radioPlaybackService2);
                return unit;
            case 22:
                RadioPlaybackService2.cancelWatchdog(radioPlaybackService2);
                return unit;
            case 23:
                // The only case that calls a static without passing the service.
                return RadioPlaybackService2.baseHasActiveAudioFocus();
            case 24:
                RadioPlaybackService2.clearAudioFocus(radioPlaybackService2);
                return unit;
            case 25:
                return RadioPlaybackService2.getNotificationHelper4(radioPlaybackService2);
            case 26:
                RadioPlaybackService2.flushNamedAnalytics(radioPlaybackService2);
                return unit;
            case 27:
                RadioPlaybackService2.stopWatchdog(radioPlaybackService2);
                return unit;
            case 28:
                RadioPlaybackService2.clearPodcastLoad(radioPlaybackService2);
                return unit;
            default:
                // Reached by any code outside 0 to 28, negative ones included.
                RadioPlaybackService2.loadLoggedStreamFailures(radioPlaybackService2);
                return unit;
        }
    }
}
