/*
 * Checks a manually entered radio URL and passes the outcome to one of three UI tasks. Each task
 * receives the dialog, the input widgets and the station list. In playlist mode the URL is first
 * parsed as M3U: a non-empty result goes to PlaylistImportResultTask, and an empty one falls
 * through to the single-stream path. That path probes the URL and hands the StreamCheckResult to
 * AddStreamTask whether or not the probe succeeded. Only a Throwable in either stage leads to
 * StationImportFailureTask. Each stage also writes a log line and an analytics event.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Collection;
import java.util.List;

/**
 * Imports a manually entered radio URL. Every UI outcome is posted through runOnUiThread, and
 * invoke always returns Unit.INSTANCE.
 */
public final class RadioManualStationImportTask implements ZeroArgAction {
   public final FragmentActivity activity;
   public final AppAlertDialog adapter;
   public final RadioPlaylistRepo stationBuilder;
   public final ValueSupplier2 onComplete;
   public final EditText nameInput;
   public final EditText urlInput;
   public final EditText extraInput;
   public final CheckBox checkboxA;
   public final CheckBox checkboxB;
   public final RadioButton radioA;
   public final RadioButton radioB;
   public final Spinner genreSpinner;
   public final EditText titleInput;
   public final Button confirmButton;
   public final Button cancelButton;
   public final LinearLayout container;
   public final TextView statusView;
   /**
    * When true, M3U parsing is tried before the single-stream probe.
    */
   public final boolean playlistMode;
   public final List stations;
   /**
    * The URL that is parsed and probed. sourceUrl is only passed on to AddStreamTask.
    */
   public final String url;
   public final String sourceUrl;

   /**
    * stations sits between radioA and radioB here, the same position it takes in the UI task
    * constructors called from invoke.
    */
   public RadioManualStationImportTask(boolean playlistMode, String url, FragmentActivity activity, AppAlertDialog adapter, RadioPlaylistRepo stationBuilder, ValueSupplier2 onComplete, EditText nameInput, EditText urlInput, EditText extraInput, CheckBox checkboxA, CheckBox checkboxB, RadioButton radioA, List stations, RadioButton radioB, Spinner genreSpinner, EditText titleInput, Button confirmButton, Button cancelButton, LinearLayout container, TextView statusView, String sourceUrl) {
      this.playlistMode = playlistMode;
      this.url = url;
      this.activity = activity;
      this.adapter = adapter;
      this.stationBuilder = stationBuilder;
      this.onComplete = onComplete;
      this.nameInput = nameInput;
      this.urlInput = urlInput;
      this.extraInput = extraInput;
      this.checkboxA = checkboxA;
      this.checkboxB = checkboxB;
      this.radioA = radioA;
      this.stations = stations;
      this.radioB = radioB;
      this.genreSpinner = genreSpinner;
      this.titleInput = titleInput;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.container = container;
      this.statusView = statusView;
      this.sourceUrl = sourceUrl;
   }

   @Override
   public final Object invoke() {
      boolean playlistMode = this.playlistMode;
      String url = this.url;
      String sourceUrl = this.sourceUrl;
      FragmentActivity activity = this.activity;
      AppAlertDialog adapter = this.adapter;
      RadioPlaylistRepo stationBuilder = this.stationBuilder;
      ValueSupplier2 onComplete = this.onComplete;
      EditText nameInput = this.nameInput;
      EditText urlInput = this.urlInput;
      EditText extraInput = this.extraInput;
      CheckBox checkboxA = this.checkboxA;
      CheckBox checkboxB = this.checkboxB;
      RadioButton radioA = this.radioA;
      List stations = this.stations;
      RadioButton radioB = this.radioB;
      Spinner genreSpinner = this.genreSpinner;
      EditText titleInput = this.titleInput;
      Button confirmButton = this.confirmButton;
      Button cancelButton = this.cancelButton;
      LinearLayout container = this.container;
      TextView statusView = this.statusView;
      // The Unit returned on every path.
      Unit statement = Unit.INSTANCE;
      Throwable e;
      if(playlistMode) {
         try {
            // A Throwable from parsing, logging or posting in this block skips the single-stream
            // path and goes straight to the failure task.
            List parsedStations = RadioManualStationUtils.fetchM3uStations(url);
            StringBuilder parseLog = new StringBuilder();
            parseLog.append("package:mine RADIO_IMPORT_PARSE_RESULT | url=");
            parseLog.append(url);
            parseLog.append(" | parsedCount=");
            parseLog.append(parsedStations.size());
            AppLog.d("RadioManualStation", parseLog.toString());
            Bundle parseParams = new Bundle();
            parseParams.putBoolean("is_playlist_url", true);
            // Analytics record the parsed count and a manual URL count of 1.
            parseParams.putInt("parsed_station_count", parsedStations.size());
            parseParams.putInt("manual_url_count", 1);
            AnalyticsLogger.logEvent(parseParams, "radio_manual_url_parsed");
            // Example: two parsed stations post the playlist task and return. Zero stations log
            // the fallback and continue to the probe below with the same url.
            boolean shouldUsePlaylist = !((Collection) parsedStations).isEmpty();
            if(shouldUsePlaylist) {
               activity.runOnUiThread(new PlaylistImportResultTask(adapter, activity, stationBuilder, parsedStations, onComplete, nameInput, urlInput, extraInput, checkboxA, checkboxB, radioA, stations, radioB, genreSpinner, titleInput, confirmButton, cancelButton, container, statusView));
               return statement;
            } else {
               AppLog.d("RadioManualStation", "package:mine RADIO_IMPORT_PARSE_EMPTY_FALLBACK_SINGLE | url=".concat(url));
            }
         } catch (Throwable t){
            e = t;
            AppLog.e("RadioManualStation", "package:mine RADIO_IMPORT_SINGLE_FAILED | message=" + e.getMessage(), e);
            // The failure event is logged with a null Bundle, so it carries no parameters.
            AnalyticsLogger.logEvent((Bundle)null, "radio_manual_station_add_failed");
            activity.runOnUiThread(new StationImportFailureTask(e, activity, urlInput, nameInput, extraInput, checkboxA, checkboxB, radioA, stations, radioB, genreSpinner, titleInput, confirmButton, cancelButton, container, statusView));
            return statement;
         }
      }

       // Reached when playlist mode is off or when parsing returned no stations.
       try {
         StreamCheckResult result = RadioManualStationUtils.checkStreamUrl(url);
         String probeMessage = result.message;
         boolean probeSuccess = result.success;
         StringBuilder builder = new StringBuilder();
         builder.append("package:mine RADIO_IMPORT_SINGLE_PROBE | success=");
         builder.append(probeSuccess);
         builder.append(" | message=");
         builder.append(probeMessage);
         AppLog.d("RadioManualStation", builder.toString());
         // A failed probe does not block the import. It is logged as a warning and counted as
         // unverified, but the result still goes to AddStreamTask.
         if (!probeSuccess) {
            AppLog.w("RadioManualStation", "package:mine RADIO_IMPORT_SINGLE_PROBE_NON_BLOCKING | message=".concat(probeMessage));
            Bundle unverified = new Bundle();
            unverified.putInt("manual_url_count", 1);
            unverified.putBoolean("probe_success", false);
            AnalyticsLogger.logEvent(unverified, "radio_manual_station_probe_unverified");
         }
         // AddStreamTask receives the whole probe result, including its message, together with
         // both sourceUrl and url.
         activity.runOnUiThread(new AddStreamTask(adapter, result, activity, stationBuilder, sourceUrl, url, onComplete, nameInput, urlInput, extraInput, checkboxA, checkboxB, radioA, stations, radioB, genreSpinner, titleInput, confirmButton, cancelButton, container, statusView));
         return statement;
      } catch (Throwable probeFailure) {
         AppLog.e("RadioManualStation", "package:mine RADIO_IMPORT_SINGLE_FAILED | message=" + probeFailure.getMessage(), probeFailure);
         AnalyticsLogger.logEvent(null, "radio_manual_station_add_failed");
         activity.runOnUiThread(new StationImportFailureTask(probeFailure, activity, urlInput, nameInput, extraInput, checkboxA, checkboxB, radioA, stations, radioB, genreSpinner, titleInput, confirmButton, cancelButton, container, statusView));
         return statement;
      }
   }
}
