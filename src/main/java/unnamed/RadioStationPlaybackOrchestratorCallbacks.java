/*
 * Immutable holder that bundles 31 function objects into one value: 19 OrchestratorCallback, 8
 * OrchestratorSignal, 3 PlaybackFunction and 1 AudioFocusCallback. Every field is final and set
 * only by the constructor. The class calls none of them itself; it only adds value-style equals,
 * hashCode and toString over all fields, taken in declaration order.
 */
package unnamed;

public final class RadioStationPlaybackOrchestratorCallbacks {
    /**
     * Fields appear in the same order in the declarations, constructor, equals, hashCode and
     * toString; a new field must be added in all five places or equality, hashing and printing
     * will disagree.
     */
    public final OrchestratorCallback validateQueueState;
    public final OrchestratorCallback logPlaybackEntry;
    public final OrchestratorCallback logMiniPlayerPlayDiagnostics;
    /**
     * OrchestratorSignal is a separate type from OrchestratorCallback, so an object fits here only
     * if it implements that interface.
     */
    public final OrchestratorSignal dispatchQueueState;
    public final OrchestratorSignal pauseAndroidAutoUnsupported;
    public final OrchestratorCallback isPodcastShowStation;
    public final OrchestratorCallback playPodcastShowFromQueue;
    public final OrchestratorCallback recordingStopper;
    public final OrchestratorCallback progressSkipConsumer;
    public final OrchestratorCallback podcastProgressSaver;
    public final OrchestratorCallback analyticsEnder;
    public final OrchestratorCallback namedAnalyticsEnder;
    /**
     * One of three PlaybackFunction fields, with resolveStationUri and terminalExceptionBuilder.
     */
    public final PlaybackFunction needsPlaylistResolution;
    public final OrchestratorCallback retryFailedStation;
    public final OrchestratorCallback retryPlay;
    public final OrchestratorCallback namedStationErrorLogger;
    public final OrchestratorCallback terminalFailureRecorder;
    public final OrchestratorCallback navigationFailureAdvancer;
    public final OrchestratorCallback terminalErrorDispatcher;
    public final PlaybackFunction resolveStationUri;
    public final OrchestratorCallback applyCurrentIndex;
    public final OrchestratorSignal generatePlaybackToken;
    public final OrchestratorSignal cancelSleepFadePause;
    public final OrchestratorSignal cancelPendingRetries;
    public final OrchestratorSignal cancelBufferingTimeout;
    public final OrchestratorSignal cancelUserSkipTimeout;
    /**
     * The only field of type AudioFocusCallback.
     */
    public final AudioFocusCallback requestAudioFocus;
    public final OrchestratorCallback prepareResolvedPlayback;
    public final OrchestratorCallback retryFailedEpisode;
    public final OrchestratorSignal userSkipClearer;
    public final PlaybackFunction terminalExceptionBuilder;

    /**
     * Arguments are stored as given with no null check; because hashCode calls hashCode on every
     * field, an instance that is hashed needs all 31 non-null.
     */
    public RadioStationPlaybackOrchestratorCallbacks(OrchestratorCallback validateQueueState,
            OrchestratorCallback logPlaybackEntry, OrchestratorCallback logMiniPlayerPlayDiagnostics,
            OrchestratorSignal dispatchQueueState, OrchestratorSignal pauseAndroidAutoUnsupported,
            OrchestratorCallback isPodcastShowStation, OrchestratorCallback playPodcastShowFromQueue,
            OrchestratorCallback recordingStopper, OrchestratorCallback progressSkipConsumer,
            OrchestratorCallback podcastProgressSaver, OrchestratorCallback analyticsEnder,
            OrchestratorCallback namedAnalyticsEnder, PlaybackFunction needsPlaylistResolution,
            OrchestratorCallback retryFailedStation, OrchestratorCallback retryPlay,
            OrchestratorCallback namedStationErrorLogger, OrchestratorCallback terminalFailureRecorder,
            OrchestratorCallback navigationFailureAdvancer, OrchestratorCallback terminalErrorDispatcher,
            PlaybackFunction resolveStationUri, OrchestratorCallback applyCurrentIndex,
            OrchestratorSignal generatePlaybackToken, OrchestratorSignal cancelSleepFadePause,
            OrchestratorSignal cancelPendingRetries, OrchestratorSignal cancelBufferingTimeout,
            OrchestratorSignal cancelUserSkipTimeout, AudioFocusCallback requestAudioFocus,
            OrchestratorCallback prepareResolvedPlayback, OrchestratorCallback retryFailedEpisode,
            OrchestratorSignal userSkipClearer, PlaybackFunction terminalExceptionBuilder) {
        this.validateQueueState = validateQueueState;
        this.logPlaybackEntry = logPlaybackEntry;
        this.logMiniPlayerPlayDiagnostics = logMiniPlayerPlayDiagnostics;
        this.dispatchQueueState = dispatchQueueState;
        this.pauseAndroidAutoUnsupported = pauseAndroidAutoUnsupported;
        this.isPodcastShowStation = isPodcastShowStation;
        this.playPodcastShowFromQueue = playPodcastShowFromQueue;
        this.recordingStopper = recordingStopper;
        this.progressSkipConsumer = progressSkipConsumer;
        this.podcastProgressSaver = podcastProgressSaver;
        this.analyticsEnder = analyticsEnder;
        this.namedAnalyticsEnder = namedAnalyticsEnder;
        this.needsPlaylistResolution = needsPlaylistResolution;
        this.retryFailedStation = retryFailedStation;
        this.retryPlay = retryPlay;
        this.namedStationErrorLogger = namedStationErrorLogger;
        this.terminalFailureRecorder = terminalFailureRecorder;
        this.navigationFailureAdvancer = navigationFailureAdvancer;
        this.terminalErrorDispatcher = terminalErrorDispatcher;
        this.resolveStationUri = resolveStationUri;
        this.applyCurrentIndex = applyCurrentIndex;
        this.generatePlaybackToken = generatePlaybackToken;
        this.cancelSleepFadePause = cancelSleepFadePause;
        this.cancelPendingRetries = cancelPendingRetries;
        this.cancelBufferingTimeout = cancelBufferingTimeout;
        this.cancelUserSkipTimeout = cancelUserSkipTimeout;
        this.requestAudioFocus = requestAudioFocus;
        this.prepareResolvedPlayback = prepareResolvedPlayback;
        this.retryFailedEpisode = retryFailedEpisode;
        this.userSkipClearer = userSkipClearer;
        this.terminalExceptionBuilder = terminalExceptionBuilder;
    }

    // Fields are compared by identity.
    @Override
    public final boolean equals(Object o) {
        // Same instance is equal at once; otherwise all 31 references must be the very same
        // objects, so two separately created lambdas with identical behaviour still make the
        // holders unequal.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null.
        if (!(o instanceof RadioStationPlaybackOrchestratorCallbacks)) {
            return false;
        }
        RadioStationPlaybackOrchestratorCallbacks other = (RadioStationPlaybackOrchestratorCallbacks) o;
        if (validateQueueState != other.validateQueueState) {
            return false;
        }
        if (logPlaybackEntry != other.logPlaybackEntry) {
            return false;
        }
        if (logMiniPlayerPlayDiagnostics != other.logMiniPlayerPlayDiagnostics) {
            return false;
        }
        if (dispatchQueueState != other.dispatchQueueState) {
            return false;
        }
        if (pauseAndroidAutoUnsupported != other.pauseAndroidAutoUnsupported) {
            return false;
        }
        if (isPodcastShowStation != other.isPodcastShowStation) {
            return false;
        }
        if (playPodcastShowFromQueue != other.playPodcastShowFromQueue) {
            return false;
        }
        if (recordingStopper != other.recordingStopper) {
            return false;
        }
        if (progressSkipConsumer != other.progressSkipConsumer) {
            return false;
        }
        if (podcastProgressSaver != other.podcastProgressSaver) {
            return false;
        }
        if (analyticsEnder != other.analyticsEnder) {
            return false;
        }
        if (namedAnalyticsEnder != other.namedAnalyticsEnder) {
            return false;
        }
        if (needsPlaylistResolution != other.needsPlaylistResolution) {
            return false;
        }
        if (retryFailedStation != other.retryFailedStation) {
            return false;
        }
        if (retryPlay != other.retryPlay) {
            return false;
        }
        if (namedStationErrorLogger != other.namedStationErrorLogger) {
            return false;
        }
        if (terminalFailureRecorder != other.terminalFailureRecorder) {
            return false;
        }
        if (navigationFailureAdvancer != other.navigationFailureAdvancer) {
            return false;
        }
        if (terminalErrorDispatcher != other.terminalErrorDispatcher) {
            return false;
        }
        if (resolveStationUri != other.resolveStationUri) {
            return false;
        }
        if (applyCurrentIndex != other.applyCurrentIndex) {
            return false;
        }
        if (generatePlaybackToken != other.generatePlaybackToken) {
            return false;
        }
        if (cancelSleepFadePause != other.cancelSleepFadePause) {
            return false;
        }
        if (cancelPendingRetries != other.cancelPendingRetries) {
            return false;
        }
        if (cancelBufferingTimeout != other.cancelBufferingTimeout) {
            return false;
        }
        if (cancelUserSkipTimeout != other.cancelUserSkipTimeout) {
            return false;
        }
        if (requestAudioFocus != other.requestAudioFocus) {
            return false;
        }
        if (prepareResolvedPlayback != other.prepareResolvedPlayback) {
            return false;
        }
        if (retryFailedEpisode != other.retryFailedEpisode) {
            return false;
        }
        if (userSkipClearer != other.userSkipClearer) {
            return false;
        }
        // The last field's comparison is returned directly instead of through another early exit.
        return terminalExceptionBuilder == other.terminalExceptionBuilder;
    }

    @Override
    public final int hashCode() {
        // Folds field hashes left to right as result * 31 + next, wrapping on int overflow; e.g.
        // hashes 1, 2 and 3 for the first three fields give 1, 33, then 1026. The same references
        // give the same hashes, so this agrees with the identity-based equals.
        int result = validateQueueState.hashCode();
        result = result * 31 + logPlaybackEntry.hashCode();
        result = result * 31 + logMiniPlayerPlayDiagnostics.hashCode();
        result = result * 31 + dispatchQueueState.hashCode();
        result = result * 31 + pauseAndroidAutoUnsupported.hashCode();
        result = result * 31 + isPodcastShowStation.hashCode();
        result = result * 31 + playPodcastShowFromQueue.hashCode();
        result = result * 31 + recordingStopper.hashCode();
        result = result * 31 + progressSkipConsumer.hashCode();
        result = result * 31 + podcastProgressSaver.hashCode();
        result = result * 31 + analyticsEnder.hashCode();
        result = result * 31 + namedAnalyticsEnder.hashCode();
        result = result * 31 + needsPlaylistResolution.hashCode();
        result = result * 31 + retryFailedStation.hashCode();
        result = result * 31 + retryPlay.hashCode();
        result = result * 31 + namedStationErrorLogger.hashCode();
        result = result * 31 + terminalFailureRecorder.hashCode();
        result = result * 31 + navigationFailureAdvancer.hashCode();
        result = result * 31 + terminalErrorDispatcher.hashCode();
        result = result * 31 + resolveStationUri.hashCode();
        result = result * 31 + applyCurrentIndex.hashCode();
        result = result * 31 + generatePlaybackToken.hashCode();
        result = result * 31 + cancelSleepFadePause.hashCode();
        result = result * 31 + cancelPendingRetries.hashCode();
        result = result * 31 + cancelBufferingTimeout.hashCode();
        result = result * 31 + cancelUserSkipTimeout.hashCode();
        result = result * 31 + requestAudioFocus.hashCode();
        result = result * 31 + prepareResolvedPlayback.hashCode();
        result = result * 31 + retryFailedEpisode.hashCode();
        result = result * 31 + userSkipClearer.hashCode();
        // The final multiply-and-add brings in the 31st field.
        return result * 31 + terminalExceptionBuilder.hashCode();
    }

    @Override
    public final String toString() {
        // Values are printed in field order, each through its own toString.
        return "RadioStationPlaybackOrchestratorCallbacks(validateQueueState=" + validateQueueState
                + ", logPlaybackEntry=" + logPlaybackEntry
                + ", logMiniPlayerPlayDiagnostics=" + logMiniPlayerPlayDiagnostics
                + ", dispatchQueueState=" + dispatchQueueState
                + ", pauseAndroidAutoUnsupported=" + pauseAndroidAutoUnsupported
                + ", isPodcastShowStation=" + isPodcastShowStation
                + ", playPodcastShowFromQueue=" + playPodcastShowFromQueue
                + ", recordingStopper=" + recordingStopper
                + ", progressSkipConsumer=" + progressSkipConsumer
                + ", podcastProgressSaver=" + podcastProgressSaver
                + ", analyticsEnder=" + analyticsEnder
                + ", namedAnalyticsEnder=" + namedAnalyticsEnder
                + ", needsPlaylistResolution=" + needsPlaylistResolution
                + ", retryFailedStation=" + retryFailedStation
                + ", retryPlay=" + retryPlay
                + ", namedStationErrorLogger=" + namedStationErrorLogger
                + ", terminalFailureRecorder=" + terminalFailureRecorder
                + ", navigationFailureAdvancer=" + navigationFailureAdvancer
                + ", terminalErrorDispatcher=" + terminalErrorDispatcher
                + ", resolveStationUri=" + resolveStationUri
                + ", applyCurrentIndex=" + applyCurrentIndex
                + ", generatePlaybackToken=" + generatePlaybackToken
                + ", cancelSleepFadePause=" + cancelSleepFadePause
                + ", cancelPendingRetries=" + cancelPendingRetries
                + ", cancelBufferingTimeout=" + cancelBufferingTimeout
                + ", cancelUserSkipTimeout=" + cancelUserSkipTimeout
                + ", requestAudioFocus=" + requestAudioFocus
                + ", prepareResolvedPlayback=" + prepareResolvedPlayback
                + ", retryFailedEpisode=" + retryFailedEpisode
                + ", userSkipClearer=" + userSkipClearer
                + ", terminalExceptionBuilder=" + terminalExceptionBuilder + ")";
    }
}
