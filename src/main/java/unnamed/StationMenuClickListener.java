/*
 * Handles the overflow menu for one radio station by dispatching on the item id to callbacks given
 * at construction. Most items run an optional callback and report the click as handled even when
 * the callback is absent, while id 2 calls its callback without a check. Item 3 prefers the share
 * callback; without it, and with an activity given, it opens the radio playlist flow for this
 * station. Item 5 adds the station to the blacklist, logs it and runs the hide and snackbar
 * helpers, and any failure is logged and shown as a toast. Unknown ids return false, so the click
 * stays unhandled.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import android.view.MenuItem;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.Objects;

public final class StationMenuClickListener implements MenuItemClickListener {
   public final ZeroArgAction onPlay;
   public final ZeroArgAction onAddToQueue;
   public final ZeroArgAction onShare;
   public final AppActivity addToPlaylistDialog;
   public final View view;
   public final Station station;
   public final ZeroArgAction onRemove;
   public final ZeroArgAction onOpenArtist;
   public final ZeroArgAction onOpenAlbum;
   public final ZeroArgAction onBlacklistAdded;
   public final ZeroArgAction onBlacklistRemoved;

   public StationMenuClickListener(ZeroArgAction onPlay, ZeroArgAction onAddToQueue, ZeroArgAction onShare, AppActivity addToPlaylistDialog, View view, Station station, ZeroArgAction onRemove, ZeroArgAction onOpenArtist, ZeroArgAction onOpenAlbum, ZeroArgAction onBlacklistAdded, ZeroArgAction onBlacklistRemoved) {
      this.onPlay = onPlay;
      this.onAddToQueue = onAddToQueue;
      this.onShare = onShare;
      this.addToPlaylistDialog = addToPlaylistDialog;
      this.view = view;
      this.station = station;
      this.onRemove = onRemove;
      this.onOpenArtist = onOpenArtist;
      this.onOpenAlbum = onOpenAlbum;
      this.onBlacklistAdded = onBlacklistAdded;
      this.onBlacklistRemoved = onBlacklistRemoved;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      ZeroArgAction blacklistAdded = this.onBlacklistAdded;
      ZeroArgAction blacklistRemoved = this.onBlacklistRemoved;
      View view = this.view;
      Station station = this.station;
      switch (item.getItemId()) {
         case 1:
            ZeroArgAction play = this.onPlay;
            if (play != null) {
               play.invoke();
            }

            return true;
         case 2:
            // onAddToQueue is not null-checked, unlike the other callbacks, so it must be supplied
            // whenever item 2 can appear.
            this.onAddToQueue.invoke();
            return true;
         case 3:
            ZeroArgAction share = this.onShare;
            if (share != null) {
               share.invoke();
               return true;
            } else {
               AppActivity activity = this.addToPlaylistDialog;
               if (activity != null) {
                  // This path needs the view's context; requireNonNull throws if it is null.
                  MusicUtils.fetchRadioPlaylist(activity, new RadioPlaylistRepo(Objects.requireNonNull(view.getContext())), RadioUtils.singletonList(station));
                  return true;
               } else {
                  // Neither a share callback nor an activity is available, so the click is
                  // reported as unhandled.
                  return false;
               }
            }
         case 4:
            ZeroArgAction remove = this.onRemove;
            if (remove != null) {
               remove.invoke();
            }

            return true;
         case 5:
            Object result;
            try {
               // Any Throwable from the blacklist write, the logging or the UI callbacks is
               // captured as a Result.Failure. A throw after the entry is stored still takes the failure
               // path.
               String entryId = new RadioBlacklist(Objects.requireNonNull(view.getContext())).addStation(station).entryId;
               AppLog.d("RADIO_BLACKLIST_TRACE", "package:mine event=hide_station_success entryId=" + entryId + " name=" + RadioBlacklistUi.sanitizeForLog(station.name));
               EventBuilder.logRadioAction("blacklist", "add", "station", entryId, station.name);
               RadioBlacklistUi.runHideAction(blacklistAdded, view, entryId);
               RadioBlacklistUi.showBlacklistSnackbar(blacklistRemoved, view, entryId);
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               result = new Result.Failure(e);
            }

            // Non-null only when the try block threw; the Unit result skips the error path.
            Throwable failure = ResultUtils.extractFailure(result);
            if (failure != null) {
               // Each logged value passes through sanitizeForLog, including the exception message,
               // which may be null.
               String stationId = RadioBlacklistUi.sanitizeForLog(station.getStationIdProperty());
               String name = RadioBlacklistUi.sanitizeForLog(station.name);
               String message = RadioBlacklistUi.sanitizeForLog(failure.getMessage());
               StringBuilder text = (new StringBuilder("package:mine event=hide_station_failed stationId=")).append(stationId).append(" name=").append(name).append(" message=");
               AppLog.e("RADIO_BLACKLIST_TRACE", text.append(message).toString(), failure);
               RadioStreamUtils.makeStyledToast(view.getContext(), "Couldn't save to blacklist", 0).show();
            }

            // The click is reported as handled whether or not the blacklist write succeeded.
            return true;
         case 6:
            ZeroArgAction openArtist = this.onOpenArtist;
            if (openArtist != null) {
               openArtist.invoke();
            }

            return true;
         case 7:
            ZeroArgAction openAlbum = this.onOpenAlbum;
            if (openAlbum != null) {
               openAlbum.invoke();
            }

            return true;
         default:
            // Ids outside 1 to 7 are left to other handlers.
            return false;
      }
   }
}
