package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Small helpers of the radio screens: the running playback service and its state, bitmap and
 * drawable copies, shared flows and view touches.
 */
public final class RadioUtils2 {
    private RadioUtils2() {
    }

    /** The running radio service, or null when none runs. */
    public static RadioPlaybackService getPlaybackService() {
        return RadioPlaybackUtils.getRadioService();
    }

    /** The running playback service of any kind, or null. */
    public static RadioPlaybackService2 getService() {
        return RadioPlaybackService2.activeService;
    }

    public static boolean isServiceBound() {
        return RadioPlaybackService2.activeService != null;
    }

    /** True while the active station plays. */
    public static boolean isActiveStationPlaying() {
        return RadioPlaybackService2.Companion.baseIsActiveStationPlaying();
    }

    /** True while the active station buffers. */
    public static boolean isActiveStationBuffering() {
        return RadioPlaybackService2.Companion.baseIsActiveStationBuffering();
    }

    /** True when the active playback can seek, as podcast episodes and recordings can. */
    public static boolean isActivePlaybackSeekable() {
        return RadioPlaybackService2.Companion.baseIsActivePlaybackSeekable();
    }

    /** True when playback was asked for or runs on the active service. */
    public static boolean isPlaybackRequested() {
        RadioPlaybackService2 service = RadioPlaybackService2.activeService;
        return service != null && service.isPlaybackRequestedOrPlaying();
    }

    /** True when the given id is the bound service's current sub-genre, as PlaybackHelper.isCurrentSubGenre. */
    public static boolean isCurrentSubGenre(String stationId) {
        return PlaybackHelper.isCurrentSubGenre(stationId);
    }

    /** The active playback's duration in ms, or 0 or less when unknown. */
    public static long getPlaybackDuration() {
        return RadioPlaybackService2.Companion.baseGetActiveDurationMs();
    }

    /** The podcast playback speed in use. */
    public static float getPodcastPlaybackSpeed(Context context) {
        return RadioPlaybackService2.Companion.baseGetActivePodcastPlaybackSpeed(context);
    }

    /** A mutable copy of the bitmap, or null when it is recycled or cannot be copied. */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        try {
            Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
            return bitmap.copy(config, true);
        } catch (RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }

    /** A separate mutable copy of the drawable, or null when it has no constant state. */
    public static Drawable duplicateDrawable(Resources resources, Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        if (state == null) {
            return null;
        }
        Drawable copy = state.newDrawable(resources);
        return copy != null ? copy.mutate() : null;
    }

    /**
     * A shared flow without replay that buffers extraBufferCapacity events; defaultsMask is the
     * Kotlin default-argument mask of the call and leaves the other arguments at their defaults.
     */
    public static MutableSharedFlow createSharedFlowWithDefaults(int extraBufferCapacity, int defaultsMask) {
        return SharedFlowKt.MutableSharedFlow(0, extraBufferCapacity, BufferOverflow.SUSPEND);
    }

    /** Fades the list back in after its layout changed, such as between grid and list. */
    public static void animateViewPress(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setAlpha(0.4f);
        recyclerView.animate().alpha(1f).setDuration(180L).start();
    }

    /** Tints the grid/list toggle with the theme's primary text colour. */
    public static void setGridIcon(Context context, View view) {
        if (view == null) {
            return;
        }
        ColorStateList tint = ColorStateList.valueOf(PlaybackUiHelper.buildThemePalette(context).textPrimary);
        if (view instanceof Chip) {
            ((Chip) view).setChipIconTint(tint);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(tint);
        }
    }
}
