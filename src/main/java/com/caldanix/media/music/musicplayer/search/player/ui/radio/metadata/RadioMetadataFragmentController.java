/*
 * Connects a radio fragment's now-playing metadata to the UI by routing player events and raw
 * metadata strings into RadioMetadataFragmentCoordinator, together with the shared state,
 * providers and actions the controller was built with. The constructor builds one Player.Listener
 * from four wrappers around the controller's own methods. attachListener() and detachListener()
 * both pass that same listener instance. Each metadata change goes through onMetadataChanged,
 * which resolves the active station id and label and gives the coordinator the actions for the
 * subtitle, artwork, lyrics button and dialog. The nested wrappers adapt controller methods to the
 * coordinator's callback interfaces.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata;

import kotlin.Function;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.os.SystemClock;

import com.privelor.jukebox.RadioPlaybackService;

import unnamed.HasFunctionDelegate;
import unnamed.PlaybackUtils;
import androidx.media3.common.Player;
import unnamed.RadioMetadataTraceLogger;

public final class RadioMetadataFragmentController {
    private final RadioMetadataHostContext hostContext;
    private final RadioMetadataStateContext state;
    private final RadioMetadataProviders providers;
    private final RadioMetadataActions actions;
    /**
     * Built once in the constructor; attachListener() and detachListener() both pass this same
     * instance.
     */
    private final Player.Listener listener;

    public RadioMetadataFragmentController(final RadioMetadataHostContext hostContext, final RadioMetadataStateContext state, final RadioMetadataProviders providers, final RadioMetadataActions actions) {
        this.hostContext = hostContext;
        this.state = state;
        this.providers = providers;
        this.actions = actions;
        // The four wrappers route callback-enabled checks, station label lookups, log messages and
        // now-playing text back into this controller's own methods.
        this.listener = RadioMetadataListenerFactory.create(
                new CallbackEnabledListener(this),
                new StationLabelListener(this),
                new LogListener(this),
                new NowPlayingListener(this)
        );
    }

    public RadioMetadataFragmentController(final RadioMetadataControllerContext context) {
        this(context.getHost(), context.getState(), context.getProviders(), context.getActions());
    }

    /**
     * The coordinator decides this from the host and the listener state held in the shared state
     * context.
     */
    public boolean canReceiveCallbacks() {
        return RadioMetadataFragmentCoordinator.canReceiveCallbacks(hostContext.getHost(), state.getMetadataListenerState());
    }

    public String currentStationLabel() {
        // The service provider's value is cast to RadioPlaybackService; a value of another type
        // throws ClassCastException, while null passes the cast.
        return RadioMetadataFragmentCoordinator.stationLabel(
                (RadioPlaybackService) providers.getServiceProvider().get(),
                state.getPendingMiniStationStore()
        );
    }

    // Records the message unless it repeats the previous one within 1.5 seconds.
    public void log(final String message) {
        final RadioMetadataTraceLogger traceLogger = hostContext.getTraceLogger();
        // elapsedRealtime counts from boot, so changing the wall clock does not affect the repeat
        // window.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // message must be non-null. Example: the same text at 10000 ms and 11000 ms is dropped
        // (1000 < 1500); at 11600 ms it is kept, because the stored timestamp is still 10000. A
        // different message is always kept.
        if (message.equals(traceLogger.lastMessage) && elapsedRealtime - traceLogger.lastTimestamp < 1500L) {
            return;
        }
        // Only the logger's last message and time are updated; the method writes nothing else.
        traceLogger.lastMessage = message;
        traceLogger.lastTimestamp = elapsedRealtime;
    }

    /**
     * Reached from both NowPlayingListener and RawMetadataListener. The station id and label are
     * read anew on each call, and the lyrics update and the three actions are handed to the
     * coordinator to invoke.
     */
    public void onMetadataChanged(final String rawTitle) {
        RadioMetadataFragmentCoordinator.handleMetadataChanged(
                rawTitle,
                activeStationId(),
                currentStationLabel(),
                state.getMetadataState(),
                state.getArtworkLookupState(),
                state.getStripSubtitleState(),
                new StationMetadataPredicate(this),
                new LoggerAdapter(this),
                actions.getSetStripSubtitle(),
                actions.getFetchArtwork(),
                this::updateLyricsButtonState,
                actions.getRefreshDialog()
        );
    }

    /**
     * Answers from the shared metadata state only; StationMetadataPredicate routes the
     * coordinator's queries here.
     */
    public boolean hasMetadataForStation(final String stationId) {
        return RadioMetadataFragmentCoordinator.hasMetadataForStation(stationId, state.getMetadataState());
    }

    public void attachListener() {
        // The station label is read once here and passed as a value; the raw-metadata wrapper lets
        // the coordinator feed strings into onMetadataChanged.
        RadioMetadataFragmentCoordinator.attach(
                hostContext.getHost(),
                hostContext.getTag(),
                state.getMetadataListenerState(),
                listener,
                currentStationLabel(),
                new LoggerAdapter(this),
                new RawMetadataListener(this)
        );
    }

    public void detachListener() {
        // Uses the same listener object that attach was given, since both calls read the final
        // field.
        RadioMetadataFragmentCoordinator.detach(
                hostContext.getTag(),
                state.getMetadataListenerState(),
                listener,
                currentStationLabel(),
                new LoggerAdapter(this)
        );
    }

    /**
     * The station id comes from activeStationId(), so a missing id reaches the coordinator as an
     * empty string.
     */
    public String resolveNowPlayingText(final String metadata, final String fallbackStationLabel) {
        return RadioMetadataFragmentCoordinator.resolveNowPlayingText(
                metadata,
                fallbackStationLabel,
                activeStationId(),
                state.getMetadataState(),
                state.getStripSubtitleState(),
                new StationMetadataPredicate(this)
        );
    }

    /**
     * The given label and the current station label are passed separately; the subtitle setter
     * from the actions is handed on so the coordinator can set the subtitle.
     */
    public void applyFallbackStationSubtitle(final String label) {
        RadioMetadataFragmentCoordinator.applyFallbackStationSubtitle(
                label,
                activeStationId(),
                currentStationLabel(),
                new StationMetadataPredicate(this),
                new LoggerAdapter(this),
                actions.getSetStripSubtitle()
        );
    }

    /**
     * Also passed as a method reference from onMetadataChanged and openLyricsSearch.
     */
    public void updateLyricsButtonState() {
        RadioMetadataFragmentCoordinator.updateLyricsButton(state.getMiniPlayerViewState(), state.getMetadataState());
    }

    /**
     * Works from the host and the shared metadata state; the station id is resolved when this call
     * is made.
     */
    public void openLyricsSearch() {
        RadioMetadataFragmentCoordinator.openLyricsSearch(
                hostContext.getHost(),
                state.getMetadataState(),
                activeStationId(),
                this::updateLyricsButtonState
        );
    }

    /**
     * A null from the provider becomes "", so a null id is never passed on; a non-String value
     * throws ClassCastException at the cast.
     */
    private String activeStationId() {
        final String value = (String) providers.getActiveStationIdProvider().get();
        return value == null ? "" : value;
    }

    /**
     * Each nested class adapts one controller method to a callback interface. equals and hashCode
     * go through the Function, so a new wrapper made for a later call compares equal to an
     * earlier one for the same controller and method.
     */
    public static final class CallbackEnabledListener implements RadioMetadataCallbackEnabledProvider, HasFunctionDelegate {
        /**
         * Bound receiver for both the delegate and the forwarding call.
         */
        final RadioMetadataFragmentController controller;

        public CallbackEnabledListener(final RadioMetadataFragmentController controller) {
            this.controller = controller;
        }

        public Function getFunctionDelegate() {
            // Arity is 0 because canReceiveCallbacks takes no arguments; the owner, name and
            // descriptor identify the method for equals and hashCode.
            return new FunctionReferenceImpl(0, controller, RadioMetadataFragmentController.class, "canReceiveCallbacks", "canReceiveCallbacks()Z", 0);
        }

        public boolean isEnabled() {
            return controller.canReceiveCallbacks();
        }

        public boolean equals(final Object other) {
            // An object can be equal only if it implements both this callback interface and
            // HasFunctionDelegate, so a plain implementation of the interface never is.
            if ((other instanceof RadioMetadataCallbackEnabledProvider) && (other instanceof HasFunctionDelegate)) {
                return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) other).getFunctionDelegate());
            }
            return false;
        }

        public int hashCode() {
            // Uses the same delegate as equals, so equal wrappers give equal hash codes.
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Adapts currentStationLabel() to RadioMetadataStationLabelProvider; equality follows the same
     * delegate rule as CallbackEnabledListener.
     */
    public static final class StationLabelListener implements RadioMetadataStationLabelProvider, HasFunctionDelegate {
        final RadioMetadataFragmentController controller;

        public StationLabelListener(final RadioMetadataFragmentController controller) {
            this.controller = controller;
        }

        public Function getFunctionDelegate() {
            return new FunctionReferenceImpl(0, controller, RadioMetadataFragmentController.class, "currentStationLabel", "currentStationLabel()Ljava/lang/String;", 0);
        }

        public String currentLabel() {
            return controller.currentStationLabel();
        }

        public boolean equals(final Object other) {
            if ((other instanceof RadioMetadataStationLabelProvider) && (other instanceof HasFunctionDelegate)) {
                return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) other).getFunctionDelegate());
            }
            return false;
        }

        public int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Adapts log(String) to RadioMetadataLogCallback, so repeated messages are filtered by the
     * 1.5-second window in log.
     */
    public static final class LogListener implements RadioMetadataLogCallback, HasFunctionDelegate {
        final RadioMetadataFragmentController controller;

        public LogListener(final RadioMetadataFragmentController controller) {
            this.controller = controller;
        }

        public Function getFunctionDelegate() {
            // Arity is 1 for the single message argument.
            return new FunctionReferenceImpl(1, controller, RadioMetadataFragmentController.class, "log", "log(Ljava/lang/String;)V", 0);
        }

        public void log(final String message) {
            controller.log(message);
        }

        public boolean equals(final Object other) {
            if ((other instanceof RadioMetadataLogCallback) && (other instanceof HasFunctionDelegate)) {
                return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) other).getFunctionDelegate());
            }
            return false;
        }

        public int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Adapts onMetadataChanged(String) to RadioMetadataNowPlayingCallback; it is one of the four
     * parts passed to RadioMetadataListenerFactory.
     */
    public static final class NowPlayingListener implements RadioMetadataNowPlayingCallback, HasFunctionDelegate {
        final RadioMetadataFragmentController controller;

        public NowPlayingListener(final RadioMetadataFragmentController controller) {
            this.controller = controller;
        }

        public Function getFunctionDelegate() {
            return new FunctionReferenceImpl(1, controller, RadioMetadataFragmentController.class, "onMetadataChanged", "onMetadataChanged(Ljava/lang/String;)V", 0);
        }

        public void onNowPlaying(final String metadata) {
            controller.onMetadataChanged(metadata);
        }

        public boolean equals(final Object other) {
            if ((other instanceof RadioMetadataNowPlayingCallback) && (other instanceof HasFunctionDelegate)) {
                return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) other).getFunctionDelegate());
            }
            return false;
        }

        public int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Adapts log(String) to RadioMetadataParser.Logger; onMetadataChanged, attachListener,
     * detachListener and applyFallbackStationSubtitle each build a new one per call.
     */
    public static final class LoggerAdapter implements RadioMetadataParser.Logger, HasFunctionDelegate {
        final RadioMetadataFragmentController controller;

        public LoggerAdapter(final RadioMetadataFragmentController controller) {
            this.controller = controller;
        }

        public Function getFunctionDelegate() {
            return new FunctionReferenceImpl(1, controller, RadioMetadataFragmentController.class, "log", "log(Ljava/lang/String;)V", 0);
        }

        public void log(final String message) {
            controller.log(message);
        }

        public boolean equals(final Object other) {
            if ((other instanceof RadioMetadataParser.Logger) && (other instanceof HasFunctionDelegate)) {
                return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) other).getFunctionDelegate());
            }
            return false;
        }

        public int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Adapts onMetadataChanged(String) to RadioRawMetadataAction for attachListener, so raw
     * strings take the same path as now-playing events.
     */
    public static final class RawMetadataListener implements RadioRawMetadataAction, HasFunctionDelegate {
        final RadioMetadataFragmentController controller;

        public RawMetadataListener(final RadioMetadataFragmentController controller) {
            this.controller = controller;
        }

        public Function getFunctionDelegate() {
            return new FunctionReferenceImpl(1, controller, RadioMetadataFragmentController.class, "onMetadataChanged", "onMetadataChanged(Ljava/lang/String;)V", 0);
        }

        public void onChanged(final String rawMetadata) {
            controller.onMetadataChanged(rawMetadata);
        }

        public boolean equals(final Object other) {
            if ((other instanceof RadioRawMetadataAction) && (other instanceof HasFunctionDelegate)) {
                return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) other).getFunctionDelegate());
            }
            return false;
        }

        public int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }

    /**
     * Adapts hasMetadataForStation(String) to RadioStationMetadataNullablePredicate;
     * onMetadataChanged, resolveNowPlayingText and applyFallbackStationSubtitle each build a new
     * instance per call.
     */
    public static final class StationMetadataPredicate implements RadioStationMetadataNullablePredicate, HasFunctionDelegate {
        final RadioMetadataFragmentController controller;

        public StationMetadataPredicate(final RadioMetadataFragmentController controller) {
            this.controller = controller;
        }

        public Function getFunctionDelegate() {
            return new FunctionReferenceImpl(1, controller, RadioMetadataFragmentController.class, "hasMetadataForStation", "hasMetadataForStation(Ljava/lang/String;)Z", 0);
        }

        public boolean hasMetadata(final String stationId) {
            return controller.hasMetadataForStation(stationId);
        }

        public boolean equals(final Object other) {
            if ((other instanceof RadioStationMetadataNullablePredicate) && (other instanceof HasFunctionDelegate)) {
                return PlaybackUtils.objectsEqual(getFunctionDelegate(), ((HasFunctionDelegate) other).getFunctionDelegate());
            }
            return false;
        }

        public int hashCode() {
            return getFunctionDelegate().hashCode();
        }
    }
}
