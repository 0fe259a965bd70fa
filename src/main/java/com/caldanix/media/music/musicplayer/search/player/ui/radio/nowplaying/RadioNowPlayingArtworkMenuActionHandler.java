/*
 * Runs the now-playing artwork menu actions: saving artwork to the gallery, toggling artwork-based
 * screen colours, and toggling artwork downloads. Each toggle first syncs the menu item's check
 * state and icon, then writes its preferences, then runs the caller's callbacks. Every boolean
 * handler returns true, marking the menu event as consumed.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.graphics.Bitmap;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioArtworkGalleryAction;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import androidx.fragment.app.Fragment;
import unnamed.SettingsManager;
import unnamed.StringUtils;

public final class RadioNowPlayingArtworkMenuActionHandler {
    public static final RadioNowPlayingArtworkMenuActionHandler INSTANCE = new RadioNowPlayingArtworkMenuActionHandler();

    private RadioNowPlayingArtworkMenuActionHandler() {}

    /**
     * The logo URL and station name go to saveBestAvailable, along with a fallback that loads the
     * snapshot's bitmap and saves that instead; saveBestAvailable decides when the fallback runs.
     */
    public static boolean saveImage(@NonNull Fragment fragment, @NonNull RadioNowPlayingSnapshot snapshot, @NonNull RadioArtworkBitmapLoaderAction loadBitmap) {
        RadioArtworkGalleryAction.saveBestAvailable(
                fragment,
                snapshot.logoUrl,
                snapshot.stationName,
                () -> loadAndSaveArtwork(loadBitmap, snapshot, fragment));
        return true;
    }

    public static void loadAndSaveArtwork(@NonNull RadioArtworkBitmapLoaderAction loadBitmap, @NonNull RadioNowPlayingSnapshot snapshot, @NonNull Fragment fragment) {
        // Saving happens inside the consumer, so nothing is saved if the loader never delivers a
        // bitmap.
        loadBitmap.load(snapshot, bitmap -> saveBitmap(fragment, snapshot, bitmap));
    }

    public static boolean toggleScreenArtworkColors(
            @NonNull Fragment fragment,
            @NonNull MenuItem item,
            boolean enabled,
            @NonNull SettingsManager settingsManager,
            @NonNull Runnable applyScreenAndMiniArtworkColors) {
        item.setChecked(enabled);
        RadioNowPlayingMenuCheckboxIconResolver.INSTANCE.bindMenuItem(
                item,
                fragment.requireContext(),
                enabled,
                R.string.radio_details_use_artwork_colors_screen_on,
                R.string.radio_details_use_artwork_colors_screen_off);
        // The screen and mini palettes share one switch, so both keys get the same value. The
        // apply callback runs last, after both writes.
        SettingsManager.putBoolean("pref_radio_artwork_screen_palette", enabled);
        SettingsManager.putBoolean("pref_radio_artwork_mini_palette", enabled);
        applyScreenAndMiniArtworkColors.run();
        return true;
    }

    private static void saveBitmap(@NonNull Fragment fragment, @NonNull RadioNowPlayingSnapshot snapshot, @NonNull Bitmap displayBitmap) {
        RadioArtworkGalleryAction.save(fragment.requireContext(), displayBitmap, snapshot.stationName);
    }

    public static boolean toggleDownloadArtwork(
            @NonNull Fragment fragment,
            boolean enabled,
            @NonNull MenuItem item,
            @NonNull RadioNowPlayingSnapshot snapshot,
            @NonNull SettingsManager settingsManager,
            @NonNull String streamUrl,
            @NonNull String refreshType,
            @NonNull RadioStationMetadataPredicate hasTrackMetadata,
            @NonNull Runnable flushImageCache,
            @NonNull RadioResolvedArtworkNotifier notifyResolvedArtworkIfStationStable,
            @NonNull RadioArtworkFetchRequester requestFetch,
            @NonNull Runnable updateDownloadArtworkTiming) {
        item.setChecked(enabled);
        RadioNowPlayingMenuCheckboxIconResolver.INSTANCE.bindMenuItem(
                item,
                fragment.requireContext(),
                enabled,
                R.string.radio_details_download_artwork_on,
                R.string.radio_details_download_artwork_off);
        // Settings are initialised before the first preference write.
        settingsManager.ensureInitialized();
        SettingsManager.putBoolean("pref_radio_download_artwork", enabled);
        // Enabling also sets the notification lock key to true; disabling leaves that key as it
        // was.
        if (enabled) {
            SettingsManager.putBoolean("pref_radio_artwork_notification_lock", true);
        }

        String currentNativeInfo = snapshot.station.getStationIdProperty();
        // A null station id becomes "", and surrounding whitespace is trimmed; for example, " 42 "
        // becomes "42".
        currentNativeInfo = StringUtils.trim(currentNativeInfo == null ? "" : currentNativeInfo).toString();
        // Disabling flushes the image cache and then reports an empty artwork for the station.
        // Enabling fetches only when hasTrackMetadata accepts the id; otherwise nothing is
        // requested.
        if (!enabled) {
            flushImageCache.run();
            notifyResolvedArtworkIfStationStable.update(currentNativeInfo, "");
        } else if (hasTrackMetadata.hasMetadata(currentNativeInfo)) {
            requestFetch.fetch(streamUrl, refreshType, currentNativeInfo);
        }
        // The timing callback and the toast run on both paths, after the cache or fetch step.
        updateDownloadArtworkTiming.run();
        Toast.makeText(fragment.requireContext(),
                enabled ? R.string.radio_details_download_artwork_on : R.string.radio_details_download_artwork_off,
                Toast.LENGTH_SHORT).show();
        return true;
    }
}
