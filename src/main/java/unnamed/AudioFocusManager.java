/*
 * Requests and abandons audio focus for the playback service through AudioManagers helpers. Each
 * call fetches the AudioManager from the RadioPlaybackService2 that the context provider returns
 * at that moment. requestFocus also gathers whether playback was requested, the play-when-ready
 * flag, the playback state and the current station key. The AudioFocusRequest produced by one
 * request is kept, then passed to the next request and to abandonFocus.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.privelor.jukebox.RadioPlaybackService2;

public final class AudioFocusManager {
    /**
     * Null until requestFocus stores the helper's returned request, so calling abandonFocus first
     * hands over null.
     */
    public AudioFocusRequest focusRequest;
    public final Provider2 appContext;
    public final VolatileFlag focusListener;
    public final ElapsedTimeTracker sessionController;
    public final Provider2 focusCallbackProvider;
    public final Provider2 playbackRequested;
    public final Provider2 serviceProvider;
    public final JukeboxCommandDispatcher focusPolicy;
    public final Provider2 sessionProvider;
    public final PlaybackRuntimeState ducking;
    public final StatusFlags playerControl;
    public final Provider2 stationProvider;
    public final Provider2 notificationProvider;
    public final AudioFocusListener focusChangeHandler;

    public AudioFocusManager(Provider2 contextProvider, VolatileFlag focus, PlaybackRuntimeState ducking, StatusFlags playerControl, ElapsedTimeTracker session, Provider2 focusCallbackProvider, Provider2 playbackProvider, Provider2 serviceProvider, JukeboxCommandDispatcher controller, Provider2 sessionProvider, Provider2 stationProvider, Provider2 notificationProvider) {
        this.appContext = contextProvider;
        this.focusListener = focus;
        this.ducking = ducking;
        this.playerControl = playerControl;
        this.sessionController = session;
        this.focusCallbackProvider = focusCallbackProvider;
        this.playbackRequested = playbackProvider;
        this.serviceProvider = serviceProvider;
        this.focusPolicy = controller;
        this.sessionProvider = sessionProvider;
        this.stationProvider = stationProvider;
        this.notificationProvider = notificationProvider;
        // One AudioFocusListener, built with mode 1 and this manager, is shared by every request
        // and abandon call, so both refer to the same handler.
        this.focusChangeHandler = new AudioFocusListener(1, this);
    }

    public final void abandonFocus() {
        AudioManager audioManager = RadioPlaybackService2.getAudioManager((RadioPlaybackService2) this.appContext.invoke());
        AudioFocusRequest focusRequest = this.focusRequest;
        AudioFocusListener focusChangeHandler = this.focusChangeHandler;
        AudioManagers.abandonFocus(audioManager, this.focusListener, focusRequest, focusChangeHandler);
    }

    public final boolean requestFocus() {
        // The playbackRequested provider's value is cast to Boolean, so that provider must yield a
        // Boolean or null.
        FocusResult focusResult = AudioManagers.requestFocus(RadioPlaybackService2.getAudioManager((RadioPlaybackService2) this.appContext.invoke()), this.focusListener, this.focusRequest, this.focusChangeHandler, (Boolean) this.playbackRequested.invoke(), this.ducking.playWhenReady, this.ducking.playbackState, RadioPlaybackService2.getCurrentStationKey((RadioPlaybackService2) this.serviceProvider.invoke()));
        // Storing the returned request lets abandonFocus act on the request that was issued; the
        // method's result only says whether focus was granted.
        this.focusRequest = focusResult.request;
        return focusResult.granted;
    }
}
