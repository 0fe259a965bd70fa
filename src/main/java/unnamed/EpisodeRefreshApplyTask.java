/*
 * Applies a refreshed episode to one slot of a station list, after checking that the refresh is
 * still valid. It stops early when the fresh station is null or has an empty trimmed URI, when the
 * index is out of range, when the slot now holds a different episode, or when the fresh station
 * does not match the current one. Otherwise it replaces the slot and notifies its callbacks.
 */
package unnamed;

import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.List;
import java.util.Locale;

public final class EpisodeRefreshApplyTask implements Runnable {
   public final Station station;
   public final String oldEpisodeId;
   public final String reason;
   public final String name;
   public final String currentEpisodeId;
   public final List stations;
   public final StationCallbackAdapter callback;
   public final StationCallbackAdapter updateCallback;
   public final StationCallbackAdapter onApplied;
   public final StationCallbackAdapter onIndexChanged;
   public final Station currentStation;
   public final boolean isAudiobook;
   public final boolean notify;
   public final int index;
   public final int currentIndex;

   public EpisodeRefreshApplyTask(Station station, String oldEpisodeId, String reason, StationCallbackAdapter callback, int index, List stations, String name, Preconditions2 preconditions, Station currentStation, int currentIndex, String currentEpisodeId, StationCallbackAdapter updateCallback, boolean isAudiobook, StationCallbackAdapter onApplied, StationCallbackAdapter onIndexChanged, boolean notify) {
      this.station = station;
      this.oldEpisodeId = oldEpisodeId;
      this.reason = reason;
      this.callback = callback;
      this.index = index;
      this.stations = stations;
      this.name = name;
      this.currentStation = currentStation;
      this.currentIndex = currentIndex;
      this.currentEpisodeId = currentEpisodeId;
      this.updateCallback = updateCallback;
      this.isAudiobook = isAudiobook;
      this.onApplied = onApplied;
      this.onIndexChanged = onIndexChanged;
      this.notify = notify;
   }

   @Override
   public final void run() {
      String oldId = this.oldEpisodeId;
      String reason = this.reason;
      StationCallbackAdapter callback = this.callback;
      int index = this.index;
      // A null station, or one whose trimmed URI is empty, goes to the else branch, which logs and
      // reports failure through callback with the index and reason.
      if(this.station != null && !TextUtils.isEmpty(AppUtils4.trimToEmpty(this.station.uriString))) {
         // An out-of-range index returns silently, with no callback fired.
         if(index < 0 || index >= this.stations.size()) {
            return;
         }

         // The slot must still hold the same episode, matched by id or by name
         Station listed = (Station)this.stations.get(index);
         // The name match ignores case and surrounding spaces, so a stored name " Jazz Hour "
         // matches a listed name "JAZZ HOUR".
         boolean sameEpisode = listed != null && (TextUtils.equals(oldId, AppUtils4.trimToEmpty(listed.getStationIdProperty()))
               || AppUtils2.toLowerCaseLocale(Locale.US, AppUtils4.trimToEmpty(this.name), Locale.US).equals(AppUtils4.trimToEmpty(listed.name).toLowerCase(Locale.US)));
         if(!sameEpisode) {
            LogHelper.logSize(index, "EPISODE_REFRESH_IGNORED episode_changed old=", oldId, " index=", "RADIO_CONTEXT");
            return;
         }

         // A refresh that no longer matches the current station is reported as a failure rather
         // than written into the list.
         if(!MediaUtils.isSameStation(this.station, this.currentStation)) {
            AppUtils2.logDebugConcat("EPISODE_REFRESH_IGNORED refreshed_mismatch old=", oldId, " fresh=", AppUtils4.trimToEmpty(this.station.getStationIdProperty()), "RADIO_CONTEXT");
            callback.dispatchIndexedText(index, reason);
            return;
         }

         // Mutates the caller's list in place, so the list must support set.
         this.stations.set(index, this.station);
         // The update callback runs only when the refreshed slot is the current index or the
         // current episode still has the old id.
         if(index == this.currentIndex || TextUtils.equals(this.currentEpisodeId, oldId)) {
            this.updateCallback.dispatchStation(this.station);
         }

         Station fresh = this.station;
         String type = this.isAudiobook?"audiobook":"podcast";
         String freshUri = fresh.uriString;
         AppLog.d("RADIO_CONTEXT", DataUtils.builderOfFive("EPISODE_REFRESH_APPLIED type=", type, " oldEpisode=", oldId, " freshUri=").append(freshUri).toString());
         // The applied callback fires before the index-changed callback, which receives the slot
         // and the notify flag.
         this.onApplied.dispatchAction();
         this.onIndexChanged.dispatchIndexedFlag(index, this.notify);
      } else {
         AppUtils2.logDebugConcat("EPISODE_REFRESH_EMPTY episode=", oldId, " reason=", reason, "RADIO_CONTEXT");
         callback.dispatchIndexedText(index, reason);
      }
   }
}
