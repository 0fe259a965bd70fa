/*
 * Gathers static one-line helpers over platform APIs. These include accessors for
 * AccessibilityAction drag, page, tooltip and similar constants, a getter and setter for
 * Configuration.colorMode, plain casts from Object to audio and back-navigation types, and helpers
 * that only throw. The class also serves as a Firebase ComponentFactory that delegates to
 * AbtRegistrar. As an EventAction, its invoke takes an audio sink's trackConfig priority, that
 * value's duration and the time since the sink's last feed, and posts them to the renderer's event
 * dispatcher on the dispatcher's handler.
 */
package unnamed;

import android.content.res.Configuration;
import android.media.AudioFocusRequest;
import android.media.AudioProfile;
import android.os.Handler;
import android.os.SystemClock;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.media3.common.util.Util;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.ConcurrentModificationException;

import org.jaudiotagger.tag.KeyNotFoundException;

public final class VersionCompat implements ComponentFactory, EventAction {
    /**
     * Four separate, stateless instances; nothing in the class tells them apart except identity.
     */
    public static final VersionCompat INSTANCE_I = new VersionCompat();
    public static final VersionCompat INSTANCE_P = new VersionCompat();
    public static final VersionCompat INSTANCE_Q = new VersionCompat();
    public static final VersionCompat INSTANCE_R = new VersionCompat();

    public static AccessibilityAction getActionDragCancel() {
        return AccessibilityAction.ACTION_DRAG_CANCEL;
    }

    public static AccessibilityAction getActionDragDrop() {
        return AccessibilityAction.ACTION_DRAG_DROP;
    }

    public static AccessibilityAction getActionDragStart() {
        return AccessibilityAction.ACTION_DRAG_START;
    }

    public static AccessibilityAction getActionHideTooltip() {
        return AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    public static AccessibilityAction getActionImeEnter() {
        return AccessibilityAction.ACTION_IME_ENTER;
    }

    public static AccessibilityAction getActionMoveWindow() {
        return AccessibilityAction.ACTION_MOVE_WINDOW;
    }

    public static AccessibilityAction getActionPageDown() {
        return AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityAction getActionPageLeft() {
        return AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityAction getActionPageRight() {
        return AccessibilityAction.ACTION_PAGE_RIGHT;
    }

    public static AccessibilityAction getActionPageUp() {
        return AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityAction getActionPressAndHold() {
        return AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }

    public static AccessibilityAction getActionSetProgress() {
        return AccessibilityAction.ACTION_SET_PROGRESS;
    }

    public static AccessibilityAction getActionShowTextSuggestions() {
        return AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    public static AccessibilityAction getActionShowTooltip() {
        return AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    public static int getColorMode(Configuration configuration) {
        return configuration.colorMode;
    }

    /**
     * These are plain casts. null passes through, and an object of another type throws
     * ClassCastException.
     */
    public static AudioFocusRequest toAudioFocusRequest(Object obj) {
        return (AudioFocusRequest) obj;
    }

    public static AudioProfile toAudioProfile(Object obj) {
        return (AudioProfile) obj;
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static OnBackInvokedDispatcher toBackDispatcher(Object obj) {
        return (OnBackInvokedDispatcher) obj;
    }

    /**
     * Writes the field directly, changing the given configuration in place for every holder of
     * that object.
     */
    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }

    /**
     * These helpers always throw, so a caller never continues past the call.
     */
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwKeyNotFound() {
        throw new KeyNotFoundException();
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    /**
     * The message is str followed by obj's string form. For example, obj 42 with "bad index: "
     * gives "bad index: 42".
     */
    public static void throwWithPrefix(Object obj, String str) {
        throw new RuntimeException(str + obj);
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer multiBitmapHandler) {
        // The container is passed straight to AbtRegistrar.a, whose result becomes the component.
        return AbtRegistrar.a(multiBitmapHandler);
    }

    @Override // unnamed.EventAction
    public void invoke(Object obj) {
        long j;
        AudioTrackCallback callback = (AudioTrackCallback) obj;
        AudioOutputSink sink = callback.sink;
        // Callbacks that are no longer the sink's active callback, and sinks without a listener,
        // are ignored, so nothing is posted.
        if (callback != sink.activeCallback || sink.listener == null) {
            return;
        }
        ArrayCopier arrayCopier = sink.configuration;
        int i = arrayCopier.outputFrameSize;
        // A frame size of -1 means no duration can be computed. For example, priority 17640 over
        // frame size 4 gives 4410 frames, which at 44100 Hz is 100000 µs.
        if (i != -1) {
            long j2 = ((PodcastSettings2) arrayCopier.trackConfig).priority / i;
            AudioTrackOutput audioTrackOutput = sink.output;
            j = Util.sampleCountToDurationUs(j2, audioTrackOutput.audioTrack.getSampleRate());
        } else {
            // The value is Long.MIN_VALUE + 1, media3's C.TIME_UNSET, which Util.usToMs returns
            // unchanged instead of dividing by 1000.
            j = -9223372036854775807L;
        }
        // Milliseconds since the sink last recorded feeding its track. Both values come from
        // elapsedRealtime, so they share one clock.
        long elapsedRealtime = SystemClock.elapsedRealtime() - sink.lastFeedElapsedRealtimeMs;
        ProductQueryBuilder productQueryBuilder = sink.listener;
        int i2 = ((PodcastSettings2) sink.configuration.trackConfig).priority;
        // For example, 100000 µs becomes 100 ms.
        long durationMs = Util.usToMs(j);
        MutableStateHolder mStateHolder = ((AudioRendererHost) productQueryBuilder.renderer).eventDispatcher;
        Handler handler = (Handler) mStateHolder.handler;
        // With no handler, the event is dropped rather than run on the calling thread.
        if (handler != null) {
            handler.post(new PlayerCommandTask(mStateHolder, i2, durationMs, elapsedRealtime));
        }
    }
}
