/*
 * Runs as a no-argument action. It caches the given track ids through the repository, appends the
 * tracks to the playlist with the given id, logs a success event with the track count, and shows a
 * confirmation. If any throwable occurs, it logs a failure event and shows an error instead.
 * Feedback is posted to the UI thread when the context is a FragmentActivity and is shown directly
 * otherwise; the result is always Unit.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Adds tracks to a playlist, logs the outcome and tells the user on the UI thread when the context
 * is a FragmentActivity.
 */
public final class AddToPlaylistTask implements ZeroArgAction
{
    public final Context context;
    public final String playlistName;
    public final RadioPlaylistRepo playlistManager;
    public final ArrayList tracks;
    public final long playlistId;
    public final ArrayList trackIds;
    
    public AddToPlaylistTask(final RadioPlaylistRepo playlistManager, final ArrayList trackIds, final long playlistId, final ArrayList tracks, final Context context, final String playlistName) {
        this.playlistManager = playlistManager;
        this.trackIds = trackIds;
        this.playlistId = playlistId;
        this.tracks = tracks;
        this.context = context;
        this.playlistName = playlistName;
    }
    
    @Override
    public final Object invoke() {
        final RadioPlaylistRepo playlistManager = this.playlistManager;
        final ArrayList trackIds = this.trackIds;
        final long playlistId = this.playlistId;
        final ArrayList tracks = this.tracks;
        final Context context = this.context;
        try {
            // Caching runs before the append; if either call throws, the rest of the try block is
            // skipped and no success event is logged.
            RadioPlaylistRepo.cacheStations(playlistManager, trackIds);
            playlistManager.appendPlaylistItems(playlistId, tracks);
            final Bundle bundle = new Bundle();
            // Both bundle keys get the same value: with three tracks, station_count and
            // added_count are both 3.
            bundle.putInt("station_count", tracks.size());
            bundle.putInt("added_count", tracks.size());
            AnalyticsLogger.logEvent(bundle, "radio_add_to_playlist_success");
            final String playlistName = this.playlistName;
            if (context instanceof FragmentActivity) {
                ((FragmentActivity)context).runOnUiThread(new BackgroundTask4(context, playlistName, tracks, 0));
            }
            else {
                // Without an activity there is no hop to the UI thread, so this runs on whatever
                // thread invoked the action.
                AppUtils.showAddedToPlaylistToast(context, tracks.size(), playlistName);
            }
        }
        catch (final Throwable t) {
            // The failure event carries no bundle; the throwable goes only to the error display.
            AnalyticsLogger.logEvent(null, "radio_add_to_playlist_failed");
            if (context instanceof FragmentActivity) {
                ((FragmentActivity)context).runOnUiThread(new DispatchRunnable8(context, t, 9));
            }
            else {
                AppUtils.showErrorToast(context, "Failed to add to playlist", t);
            }
        }
        return Unit.INSTANCE;
    }
}
