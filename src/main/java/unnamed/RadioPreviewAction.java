/*
 * Handles play and pause for a manual station preview, called with an imported station row. Kind 0
 * logs an analytics event and builds a Station whose id comes from the url's hash. It passes that
 * Station to RadioStationStore.sendToService, restarts the preview job in the activity's
 * ManualStationPreviewViewModel and refreshes the mini player. Any other kind logs a pause event
 * and, when the current station id matches the preview id, binds to the playback service just long
 * enough to pause it. Both kinds then run the page refresh action 250 ms later.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.Job;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerFragment;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class RadioPreviewAction implements OneArgFunction {

   /**
    * 0 plays the preview; every other value pauses it.
    */
   public final int kind;
   public final FragmentActivity activity;
   public final RecyclerView recyclerView;
   /**
    * Holder whose value is cast to ZeroArgAction; it is read when the delayed refresh runs, not
    * when this object is created.
    */
   public final DataHolder2 pageState;


   public RadioPreviewAction(FragmentActivity activity, RecyclerView recyclerView, DataHolder2 pageState, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.recyclerView = recyclerView;
      this.pageState = pageState;
   }

   @Override
   public final Object invoke(Object item) {
      int kind = this.kind;
      Object result = Unit.INSTANCE;
      DataHolder2 pageState = this.pageState;
      View recyclerView = this.recyclerView;
      FragmentActivity activity = this.activity;
      String name = "";
      switch(kind) {
      case 0: {
         ImportedStation imported = (ImportedStation)item;
         Bundle params = new Bundle();
         String url = imported.url;
         params.putString("url", RadioManualStationUtils.truncateLabel(url));
         String stationName = imported.name;
         params.putString("name", RadioManualStationUtils.truncateLabel(stationName));
         AnalyticsLogger.logEvent(params, "radio_manual_station_preview_play");
         Station station = new Station();
         // A blank name is replaced by one derived from the url.
         station.setName(StringUtils.isBlank(stationName) ? RadioManualStationUtils.deriveStationName("", url) : stationName);
         // The id depends only on the url, so the pause branch can rebuild it from the same row. A
         // url whose hash is Integer.MIN_VALUE keeps a negative number, because Math.abs cannot
         // negate that value.
         station.setStationId("preview_" + Math.abs(url.hashCode()));
         station.setUriString(url);
         station.setCtqueryString("");
         station.setGenre(imported.genre);
         androidx.lifecycle.ViewModelStore viewModelStore = activity.getViewModelStore();
         ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
         androidx.lifecycle.viewmodel.CreationExtras extras = activity.getDefaultViewModelCreationExtras();
         ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
         KClass modelClass = Reflection.getOrCreateKotlinClass(ManualStationPreviewViewModel.class);
         String qualifiedName = modelClass.getQualifiedName();
         if(qualifiedName != null) {
            // The key follows the provider's default key format, so this returns the same instance
            // that a plain get by class would return for this activity.
            ManualStationPreviewViewModel viewModel = (ManualStationPreviewViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
            RadioStationStore.sendToService(station, "", "", "", -1);
            // Cancelling the previous job first means a new tap replaces the earlier preview job
            // instead of running beside it.
            Job previous = viewModel.callback;
            if(previous != null) {
               previous.cancel(null);
            }

            viewModel.callback = CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), null, null, new FlowOperator2(viewModel, station, null, 19), 3);
            MiniPlayerFragment.Companion.requestExternalRadioPreviewRefresh(station.getStationIdProperty(), station.name, station.ctqueryString, station.logo);
            RadioStreamUtils.makeToastFromResource(activity, R.string.radio_manual_station_preview_playing, 0).show();
            recyclerView.postDelayed(() -> ((ZeroArgAction) pageState.value).invoke(), 250L);
         } else {
            // getQualifiedName is null for local and anonymous classes; the action then returns
            // null instead of Unit and skips both playback and the refresh.
            CoroutineErrors.report("Local and anonymous classes can not be ViewModels");
            result = null;
         }

         return result;
      }
      default: {
         ImportedStation imported = (ImportedStation)item;
         Bundle params = new Bundle();
         String url = imported.url;
         // Logged values are trimmed and cut to 80 characters, e.g. a 120-character url is logged
         // as its first 80 characters.
         String trimmedUrl = StringUtils.trim(url).toString();
         if(trimmedUrl == null) {
            trimmedUrl = "";
         }

         params.putString("url", trimmedUrl.length() > 80 ? trimmedUrl.substring(0, 80) : trimmedUrl);
         String stationName = imported.name;
         String trimmedName;
         // A null name is logged as an empty string.
         if(stationName != null) {
            trimmedName = StringUtils.trim(stationName).toString();
         } else {
            trimmedName = null;
         }

         if(trimmedName != null) {
            name = trimmedName;
         }

         params.putString("name", name.length() > 80 ? name.substring(0, 80) : name);
         AnalyticsLogger.logEvent(params, "radio_manual_station_preview_pause");
         // Built from the hash of the untrimmed url, the same input kind 0 used for the station
         // id.
         String previewId = StringConcat.withPrefix(Math.abs(url.hashCode()), "preview_");
         String currentId = RadioStationStore.currentStationId();
         // Only reach the playback service when this preview is the station currently playing.
         if(currentId != null && !StringUtils.isBlank(currentId) && currentId.equals(previewId)) {
            Intent intent = new Intent(activity, RadioPlaybackService.class);
            // Once bound, the preview is paused and the connection released.
            ServiceConnection connection = new ServiceConnection() {
               @Override
               public void onServiceConnected(ComponentName componentName, IBinder binder) {
                  // Only a RadioServiceBinding exposes the service to pause; any other binder is
                  // left alone, but the connection is still released.
                  if (binder instanceof RadioServiceBinding) {
                     ((RadioServiceBinding) binder).service.pauseFromUser();
                  }
                  activity.unbindService(this);
               }

               @Override
               public void onServiceDisconnected(ComponentName componentName) {
               }
            };
            try {
               // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not
               // running.
               activity.bindService(intent, connection, 1);
            } catch (Throwable ignored) {
               // Binding failures are ignored.
            }
         }

         // The refresh is scheduled whether or not a pause was sent.
         recyclerView.postDelayed(() -> ((ZeroArgAction) pageState.value).invoke(), 250L);
         return result;
      }
      }
   }
}
