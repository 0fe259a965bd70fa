package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * A station's stream URI resolved off the main thread (MediaUtils.resolveStationAsync hands it to
 * the service's executor), with the values the outcome goes to. No code of the program calls
 * resolveStationAsync, and none says how the URI is resolved or how the handlers are told.
 */
public final class UriResolutionTask implements Runnable {
    public final Station station;
    public final ActionCallback2 resultCallback;
    public final String stationId;
    public final int number;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Preconditions2 preconditions;
    public final HandlerFactory firstHandler;
    public final HandlerFactory secondHandler;
    public final HandlerFactory thirdHandler;
    public final HandlerFactory fourthHandler;
    public final HandlerFactory fifthHandler;
    public final ResolutionCallback callback;
    public final ElevationOverlay overlay;

    public UriResolutionTask(Station station, ActionCallback2 resultCallback, String stationId, int number, boolean firstFlag, boolean secondFlag, Preconditions2 preconditions, HandlerFactory firstHandler, HandlerFactory secondHandler, HandlerFactory thirdHandler, HandlerFactory fourthHandler, HandlerFactory fifthHandler, ResolutionCallback callback, ElevationOverlay overlay) {
        this.station = station;
        this.resultCallback = resultCallback;
        this.stationId = stationId;
        this.number = number;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.preconditions = preconditions;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.callback = callback;
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        // No code of the program builds this task (see above).
        throw new UnsupportedOperationException("UriResolutionTask.run: not in the first commit");
    }
}
