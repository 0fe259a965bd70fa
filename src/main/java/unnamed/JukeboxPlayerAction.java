/*
 * Wraps one RadioPlaybackService2 operation in a ZeroArgAction, picked by an int code fixed at
 * construction, so a single class can serve many deferred callbacks on the service. invoke runs
 * the operation. It returns Unit for codes that only act and the service's result for codes that
 * query.
 */
package unnamed;

import kotlin.Unit;
import com.privelor.jukebox.RadioPlaybackService2;

public final class JukeboxPlayerAction implements ZeroArgAction {
    public final RadioPlaybackService2 player;
    public final int action;

    /**
     * Codes run from 0 to 28; any other value, negatives included, reaches the default, which
     * stops and releases the player.
     */
    public JukeboxPlayerAction(RadioPlaybackService2 radioPlaybackService2, int i) {
        this.action = i;
        this.player = radioPlaybackService2;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        // Unit is read once up front and returned by every branch that only causes side effects.
        Unit unit = Unit.INSTANCE;
        RadioPlaybackService2 radioPlaybackService2 = this.player;
        // Codes 1, 6, 7, 8, 10, 15, 16 and 28 return a value from the service, so a caller must
        // cast the result according to the code it used; every other code returns Unit.INSTANCE.
        switch (i) {
            // Codes 0 and 5 both show the playback notification, and code 4 hides it.
            case 0:
                radioPlaybackService2.showPlaybackNotification();
                return unit;
            case 1:
                // Static calls that take the service as their argument and instance calls both act
                // on the same captured service.
                return RadioPlaybackService2.getSelectedStation(radioPlaybackService2);
            case 2:
                // Codes 2 and 3 release and start playback dispatch.
                RadioPlaybackService2.releasePlaybackDispatch(radioPlaybackService2);
                return unit;
            case 3:
                RadioPlaybackService2.startPlaybackDispatch(radioPlaybackService2);
                return unit;
            case 4:
                radioPlaybackService2.hidePlaybackNotification();
                return unit;
            case 5:
                radioPlaybackService2.showPlaybackNotification();
                return unit;
            case 6:
                return RadioPlaybackService2.getNavigationState(radioPlaybackService2);
            case 7:
                return radioPlaybackService2.getQueueIndex();
            case 8:
                return radioPlaybackService2.getStreamErrorReason();
            case 9:
                radioPlaybackService2.resumeFromUser();
                return unit;
            case 10:
                return radioPlaybackService2.buildCurrentPodcastShowSnapshot();
            case 11:
                radioPlaybackService2.applyRestoredState();
                return unit;
            case 12:
                // Code 12 restarts the sleep timer; no code here stops it.
                RadioPlaybackService2.restartSleepTimer(radioPlaybackService2);
                return unit;
            case 13:
                radioPlaybackService2.pauseFromUser();
                return unit;
            case 14:
                RadioPlaybackService2.releaseMediaSession(radioPlaybackService2);
                return unit;
            case 15:
                return RadioPlaybackService2.getPlayer(radioPlaybackService2);
            case 16:
                return radioPlaybackService2.getServiceStatePreferences();
            case 17:
                RadioPlaybackService2.registerPlayerCallbacks(radioPlaybackService2);
                return unit;
            case 18:
                RadioPlaybackService2.cancelPodcastLoad(radioPlaybackService2);
                return unit;
            case 19:
                RadioPlaybackService2.flushPlaybackState(radioPlaybackService2);
                return unit;
            case 20:
                RadioPlaybackService2.resetRetry(radioPlaybackService2);
                return unit;
            case 21:
                // Codes 21 and 23 are the start and cancel pair for the watchdog.
                RadioPlaybackService2.startWatchdog3(radioPlaybackService2);
                return unit;
            case 22:
                radioPlaybackService2.playNext();
                return unit;
            case 23:
                RadioPlaybackService2.cancelWatchdog(radioPlaybackService2);
                return unit;
            case 24:
                RadioPlaybackService2.releaseAudioFocus(radioPlaybackService2);
                return unit;
            case 25:
                RadioPlaybackService2.restorePlaybackState(radioPlaybackService2);
                return unit;
            case 26:
                RadioPlaybackService2.releaseAudioEffects(radioPlaybackService2);
                return unit;
            case 27:
                RadioPlaybackService2.clearActiveService(radioPlaybackService2);
                return unit;
            case 28:
                return RadioPlaybackService2.getNotificationHelper2(radioPlaybackService2);
            default:
                RadioPlaybackService2.stopPlayerAndRelease(radioPlaybackService2);
                return unit;
        }
    }
}
