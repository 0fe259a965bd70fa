/*
 * Runnable that performs one of several deferred actions, chosen by an int kind fixed at
 * construction, using a receiver, an argument and a timestamp. Kind 2 connects a local playback
 * listener, kind 3 saves a resume source in shared preferences, and kind 4 starts a station
 * refresh on a radio view model. Any other kind returns without doing anything. The two typed
 * constructors fix kind 2 and kind 4, while the general one accepts any kind.
 */
package unnamed;

import android.content.Context;


import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackConnectionListener;
import com.caldanix.media.music.musicplayer.search.player.playback.Media3LocalPlaybackControllerStore;
import com.privelor.jukebox.model.Station;

public final class ScheduledTask2 implements Runnable {
    /**
     * run casts receiver and argument to the types its case expects, so a mismatched pair throws
     * ClassCastException.
     */
    public final int kind;
    public final Object receiver;
    /**
     * Kind 3 saves it as the update time, and kind 4 needs it positive before refreshing.
     */
    public final long timestampUs;
    public final Object argument;

    public ScheduledTask2(int kind, long timestampUs, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.timestampUs = timestampUs;
    }

    public ScheduledTask2(long timestampUs, LocalPlaybackConnectionListener receiver, Context argument) {
        this.kind = 2;
        this.timestampUs = timestampUs;
        this.receiver = receiver;
        this.argument = argument;
    }

    public ScheduledTask2(StationMenuController receiver, long timestampUs, Station argument) {
        this.kind = 4;
        this.receiver = receiver;
        this.timestampUs = timestampUs;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long timestampUs = this.timestampUs;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            // Kinds 0 and 1 are in ScheduledTask2LibraryCopies; nothing builds them.
            case 2:
                Media3LocalPlaybackControllerStore.connect(timestampUs, (LocalPlaybackConnectionListener) receiver, (Context) argument);
                return;
            // Kind 3 stores the source string and timestamp in private-mode preferences.
            // apply() writes asynchronously.
            case 3:
                ((Context) receiver).getApplicationContext().getSharedPreferences("playback_resume_source", Context.MODE_PRIVATE).edit().putString("source", (String) argument).putLong("updated_at", timestampUs).apply();
                return;
            case 4:
                StationMenuController stationMenuController = (StationMenuController) receiver;
                Station station = (Station) argument;
                // viewModel is invoked on each run; if it yields null the task does nothing.
                RadioGenreViewModel radioGenreViewModel = (RadioGenreViewModel) stationMenuController.viewModel.invoke();
                if (radioGenreViewModel != null) {
                    String stationId = station.getStationId();
                    // A null station id becomes an empty string, which the check below rejects.
                    String safeId = stationId != null ? StringUtils.trim(stationId).toString() : null;
                    if (safeId == null) {
                        safeId = "";
                    }
                    long timestamp = this.timestampUs;
                    // A refresh starts only with a positive timestamp and a non-empty id, so a
                    // timestamp of 0 skips it even for a valid station.
                    if (timestamp > 0 && safeId.length() != 0) {
                        // Set before the launch, so it is already true when StationRefreshTask
                        // starts.
                        radioGenreViewModel.pendingReset = true;
                        // The refresh runs in the view model's scope on its mutex's io context.
                        CoroutineLauncher.launch(MediaUtils3.getViewModelScope(radioGenreViewModel), radioGenreViewModel.mutex.io, null, new StationRefreshTask(radioGenreViewModel, timestamp, safeId, null), 2);
                        return;
                    }
                    return;
                }
                return;
            // The other kinds (a media3 first-frame report, built only by MediaHelperLibraryCopies) are in
            // ScheduledTask2LibraryCopies.
            default:
                return;
        }
    }
}
