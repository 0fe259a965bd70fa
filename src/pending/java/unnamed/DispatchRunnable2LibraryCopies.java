/*
 * Runs one posted action chosen by an integer kind fixed at construction, casting the untyped
 * target and argument to whatever types that kind expects. Each run reads only its own target and
 * argument, with no state shared between kinds. Some kinds work inline in the switch, while 9, 11,
 * 22 and 23 go through private helpers that take their own locks. Any kind without a case returns
 * without doing anything.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * DispatchRunnable2's library-copy kinds that nothing in the program builds, unchanged and out of the build (the kinds
 * fall to the switch's default): 0 and 1, Firestore's stream callback (headers received / server close; Firestore is
 * not served and its allowed-header list is not in the first commit); 10, media3's AudioManagerCompat lookup (its
 * private static manager); 13 and 14, media3's audio routing / capabilities receiver (private route state); 24,
 * WorkManager's constraint controller listener (its only creator is ConstraintTracker.setState, a tracker copy no code
 * instantiates); 22 and 23, Firebase components' package-private OptionalProvider.provide and LazySet.add (no code builds them); 11 and 12,
 * a media3 session's queue add and its playback-error report (PlayerSession controller internals); 16, media3's
 * background-thread state update (the handler wrapper's state and its looper); 9 (a guarded flush-then-run) and 28 (a
 * cache store write), whose targets read members that no class of the program or of a served library has
 * (FlushState.pending.flush, GuardState.reset, CacheWriter.store.save) and whose library nothing names. No code builds
 * any of these five kinds.
 */
public final class DispatchRunnable2LibraryCopies implements Runnable {
    /**
     * Selects the branch in run() and never changes, so one instance always performs the same
     * action each time it runs.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The kind comes last, after target and argument; a caller that mixes up the order gets
     * another branch or a ClassCastException when run() casts.
     */
    public DispatchRunnable2LibraryCopies(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                StreamCallback callback = (StreamCallback) this.target;
                StreamMetadata metadata = (StreamMetadata) this.argument;
                AbstractStreamBase stream = (AbstractStreamBase) callback.stream;
                HashMap map = new HashMap<>();
                Set set;
                // With no headers the HashSet is skipped. Otherwise each name's bytes become a
                // String through the String(byte[], int) constructor with high byte 0, which maps
                // each byte to one char.
                if (metadata.size == 0) {
                    set = Collections.EMPTY_SET;
                } else {
                    HashSet names = new HashSet<>(metadata.size);
                    for (int i = 0; i < metadata.size; i++) {
                        names.add(new String(metadata.nameAt(i), 0));
                    }
                    set = Collections.unmodifiableSet(names);
                }
                for (String name : (Set<String>) set) {
                    // Lowercasing with Locale.ENGLISH keeps the match independent of the device's
                    // default locale, while the original-case name is still used as the map key
                    // and for the metadata read.
                    if (HeaderWhitelist.ALLOWED_HEADERS.contains(name.toLowerCase(Locale.ENGLISH))) {
                        AsciiMarshaller marshaller = StreamMetadata.ASCII_MARSHALLER;
                        BitSet validChars = MetadataKey.VALID_CHARS;
                        map.put(name, (String) metadata.get(new AsciiMetadataKey(name, marshaller)));
                    }
                }
                // Nothing is logged when no received header is on the allowed list; the identity
                // hash, printed in hex, tells streams apart in the log.
                if (!map.isEmpty()) {
                    Delays.log(1, stream.getClass().getSimpleName(), "(%x) Stream received headers: %s",
                            System.identityHashCode(stream), map);
                }
                return;
            }
            case 1: {
                StreamCallback callback = (StreamCallback) this.target;
                StreamStatus status = (StreamStatus) this.argument;
                // An ok status logs at level 1 without the status, and any other status logs at
                // level 2 with it; both paths then close the stream.
                boolean ok = status.isOk();
                AbstractStreamBase stream = (AbstractStreamBase) callback.stream;
                if (ok) {
                    Delays.log(1, stream.getClass().getSimpleName(), "(%x) Stream closed.",
                            System.identityHashCode(stream));
                } else {
                    Delays.log(2, stream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.",
                            System.identityHashCode(stream), status);
                }
                // The started check runs before closeWith, which receives the Error code together
                // with the server's status, whatever that status was.
                StateChecks.checkState(stream.isStarted(), "Can't handle server close on non-started stream!");
                stream.closeWith(StatusCode.Error, status);
                return;
            }
            case 10: {
                Context context = (Context) this.target;
                SimpleCondition condition = (SimpleCondition) this.argument;
                // The manager is stored in the static field before condition.open(), so whatever
                // the open releases finds the field already set.
                AudioManagerHolder.audioManager = (AudioManager) context.getSystemService("audio");
                condition.open();
                return;
            }
            case 13:
                ((AudioRouteHandler) this.target).onAudioRouting((AudioRouting) this.argument);
                return;
            case 14: {
                AudioRouteHandler audioRouteHandler = (AudioRouteHandler) this.target;
                AudioDeviceInfo device = (AudioDeviceInfo) this.argument;
                // Routing is handled only while a listener is set. The route is reapplied only
                // when the receiver exists and the device differs from currentRoute. For example,
                // a null currentRoute never equals the device, so the first callback applies it,
                // and a repeat of the same device does nothing.
                if (audioRouteHandler.listener != null) {
                    CapabilitiesReceiver receiver =
                            ((AudioOutputSink) audioRouteHandler.handler.deviceSwitchListener).routeEngine;
                    if (receiver != null && !device.equals((AudioDeviceInfo) receiver.currentRoute)) {
                        receiver.currentRoute = device;
                        receiver.applyRoute(AudioRouteResolver.resolve((Context) receiver.runner,
                                (PlaybackAttributes) receiver.capabilities, device));
                    }
                }
                return;
            }
            case 24: {
                List holders = (List) this.target;
                ConstraintTracker tracker = (ConstraintTracker) this.argument;
                // Each holder gets one result built from the tracker's current state: an
                // UnmetConstraintResult with the check's reason when constrained, otherwise the
                // shared MET value. An empty list publishes nothing.
                for (ConstraintHolder constraintHolder : (List<ConstraintHolder>) holders) {
                    Object state = tracker.currentState;
                    ConstraintCheck check = constraintHolder.controller;
                    ConstraintResult result = check.isConstrained(state)
                            ? new UnmetConstraintResult(check.reason())
                            : ConstraintsMetResult.MET;
                    EventBus eventBus = constraintHolder.eventBus;
                    eventBus.publish(result);
                }
                return;
            }
            case 22:
                provideOnce();
                return;
            case 23:
                queueOrAdd();
                return;
            case 9:
                flushAndRun();
                return;
            case 11:
                reportPlaybackError();
                return;
            case 12: {
                MutableStateHolder mutableStateHolder = (MutableStateHolder) this.target;
                QueueItem queueItem = (QueueItem) this.argument;
                SourceHolder source = (SourceHolder) mutableStateHolder.source;
                String tag = PlayerConstants.TAG;
                ((PlayerSession) source).controller.queue.add(queueItem);
                return;
            }
            case 16: {
                Decoder decoder = (Decoder) this.target;
                // The transformation's output replaces decoder.value and is kept for the callback.
                // The value changes even when the callback is not posted because the handler's
                // looper thread has ended.
                Object apply = decoder.value = ((Transformation) this.argument).apply(decoder.value);
                ResultCallback resultCallback = new ResultCallback(decoder, apply, 1);
                MessageSender messageSender = (MessageSender) decoder.sender;
                if (messageSender.handler.getLooper().getThread().isAlive()) {
                    messageSender.post(resultCallback);
                }
                return;
            }
            case 28: {
                CacheWriter cacheWriter = (CacheWriter) this.target;
                String value = (String) this.argument;
                cacheWriter.store.save(value);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Pending work is flushed first, outside the lock. Then the guard is reset and the callable
     * run while holding guard.lock, so no other code synchronized on that lock can run between the
     * reset and the callable.
     */
    private final void flushAndRun() {
        FlushState flushState = (FlushState) this.target;
        CallableRunnable callableRunnable = (CallableRunnable) this.argument;
        flushState.pending.flush();
        GuardState guard = flushState.guard;
        synchronized (guard.lock) {
            guard.reset();
            callableRunnable.run();
        }
    }

    private final void reportPlaybackError() {
        MutableStateHolder mutableStateHolder = (MutableStateHolder) this.target;
        // waits for any holder of the monitor to leave before reporting
        synchronized ((Monitor) this.argument) {
        }
        // After the wait, resolves the owner's playback queue and reports a playback error for it
        // with the fixed code 1013 and a SwitchConsumer of kind 10.
        SourceHolder source = (SourceHolder) mutableStateHolder.source;
        String tag = PlayerConstants.TAG;
        ErrorReporter errorReporter = ((PlayerSession) source).controller.errors;
        errorReporter.handlePlaybackError(errorReporter.resolve((PlaybackQueue) errorReporter.owner.queue), 1013,
                new SwitchConsumer(10));
    }

    /**
     * Holding the pendingEvents monitor makes the null test and the add one step. While resolved
     * is null, the event itself is buffered in pending; once resolved is set, the event's get()
     * value goes straight into it.
     */
    private final void queueOrAdd() {
        PendingEvents pendingEvents = (PendingEvents) this.target;
        PickerEvent pickerEvent = (PickerEvent) this.argument;
        synchronized (pendingEvents) {
            if (pendingEvents.resolved == null) {
                pendingEvents.pending.add(pickerEvent);
            } else {
                pendingEvents.resolved.add(pickerEvent.get());
            }
        }
    }

    /**
     * Allows a single provide. While provider is still the EMPTY sentinel, the pending handler is
     * taken and cleared and the new provider stored under the state's monitor, then onProvided
     * runs after the lock is released. A second call finds provider no longer EMPTY and reaches
     * illegalState.
     */
    private final void provideOnce() {
        ProviderState providerState = (ProviderState) this.target;
        PickerEvent provider = (PickerEvent) this.argument;
        if (providerState.provider == ProviderState.EMPTY) {
            PendingHandler pending;
            synchronized (providerState) {
                pending = providerState.pending;
                providerState.pending = null;
                providerState.provider = provider;
            }
            pending.onProvided(provider);
            return;
        }
        Failures.illegalState("provide() can be called only once.");
    }
}
