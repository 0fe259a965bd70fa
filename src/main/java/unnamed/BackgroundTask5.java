/*
 * Packs one deferred UI, playback or storage action into a Runnable: each constructor stores up to
 * three arguments plus a task id, and run() switches on that id, casts the arguments back to the
 * types that case expects and performs the action. The arguments are untyped, so whoever builds a
 * task must pass the objects in the order its case casts them, or run() throws ClassCastException.
 * Several cases catch Throwable and only log, so a failed lookup or write ends the task quietly
 * instead of propagating. The task holds no state beyond its final fields, so each run repeats the
 * same action.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.exoplayer.video.VideoSink;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.UpgradeDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ProEqualizerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.feedback.RadioBufferingFeedbackCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioActiveStationIdProvider;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioArtworkBitmapLoaderAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingArtworkMenuActionHandler;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingDialogInteractionBinder;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingForegroundRefreshScheduler;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioStationArtworkRefreshAction;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedNowPlayingFragmentCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.concurrent.ConcurrentHashMap;

import java.util.List;
import java.util.Objects;

public final class BackgroundTask5 implements Runnable {
    /**
     * Selects the branch of run(); ids with no case of their own fall to the default branch.
     */
    public final int taskId;
    /**
     * Arguments in the positions each case expects; their meaning depends on taskId.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    // Builds task 8; the callback is only used to pick this constructor and is not kept.
    public BackgroundTask5(FragmentActivity activity, IntHolder importedCount, AppCompatDialog dialog, ValueSupplier2 callback) {
        this.taskId = 8;
        this.firstArg = activity;
        this.secondArg = importedCount;
        this.thirdArg = dialog;
    }

    /**
     * General constructor; the argument order must match the casts in the case for taskId.
     */
    public BackgroundTask5(Object firstArg, Object secondArg, Object thirdArg, int taskId) {
        this.taskId = taskId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ListenerRecord owner = (ListenerRecord) this.firstArg;
                VideoSizeListener listener = (VideoSizeListener) this.secondArg;
                VideoFrameProcessingException error = (VideoFrameProcessingException) this.thirdArg;
                // requireNonNull throws if the owner has no input format yet, and in that case the
                // listener is never told about the error.
                listener.onError(new VideoSink.VideoSinkException(error, Objects.requireNonNull(owner.inputFormat)));
                return;
            case 1:
                RadioPlaybackService2 service = (RadioPlaybackService2) this.firstArg;
                Station show = (Station) this.secondArg;
                // Saves the position carried by the decision object for this show through the
                // service.
                RadioStationUtils.savePodcastPosition(service, show, ((ProgressSaveDecision) this.thirdArg).positionMs);
                return;
            case 2:
                Context context = (Context) this.firstArg;
                String showId = (String) this.secondArg;
                ActionCallback2 callback = (ActionCallback2) this.thirdArg;
                Station playableEpisode = null;
                try {
                    // Any failure while resolving, including a null application context, is logged
                    // and treated like a miss, leaving playableEpisode null.
                    playableEpisode = new PodcastStationResolver(java.util.Objects.requireNonNull(context.getApplicationContext())).resolveShow(showId, true);
                } catch (Throwable t) {
                    AppLog.w("RADIO_CONTEXT", "PODCAST_SHOW_SNAPSHOT_RESOLVE_FAILED show=".concat(showId), t);
                }
                String episodeUri = playableEpisode != null ? playableEpisode.uriString : null;
                // A null URI becomes empty and whitespace is trimmed, so a blank URI such as "  "
                // counts as a miss and playback is not started.
                String uriString = (episodeUri != null ? episodeUri : "").trim();
                if (!TextUtils.isEmpty(uriString) && playableEpisode != null) {
                    // Playback starts on the service held by the callback, using the trimmed URI
                    // rather than the raw field.
                    RadioPlaybackService2.startPodcastRadio(callback.service, playableEpisode, showId, uriString);
                } else {
                    AppLog.d("RADIO_CONTEXT", "PODCAST_SHOW_SNAPSHOT_RESOLVE_MISS show=".concat(showId));
                }
                return;
            case 3:
                ProEqualizerFragment.handlePickedUri((ProEqualizerFragment) this.firstArg, (Context) this.secondArg, (Uri) this.thirdArg);
                return;
            case 5:
                RadioBufferingFeedbackCoordinator.onScheduledFeedbackFired((RadioBufferingFeedbackCoordinator) this.firstArg, (ZeroArgAction) this.secondArg, (Runnable) this.thirdArg);
                return;
            case 6:
                Context context2 = (Context) this.firstArg;
                String schemeId = (String) this.secondArg;
                // The layout value is stored under a per-scheme key in a private preferences file;
                // apply() updates memory at once and writes to disk asynchronously.
                context2.getSharedPreferences("radio_detail_view_mode", Context.MODE_PRIVATE).edit().putString(DetailViewModePrefs.keyFor(schemeId), ((PreferenceLayout) this.thirdArg).value).apply();
                return;
            case 7:
                RadioGenreFragment fragment = (RadioGenreFragment) this.firstArg;
                List<Station> stations = (List<Station>) this.secondArg;
                ZeroArgAction action = (ZeroArgAction) this.thirdArg;
                StationMenuController menuController = fragment.stateBinder;
                // These getClass calls act as null checks: a null controller or station list
                // throws here before any state changes.
                menuController.getClass();
                stations.getClass();
                RadioGenreViewModel viewModel = (RadioGenreViewModel) menuController.viewModel.invoke();
                if (viewModel != null) {
                    ViewModelScope builder = new ViewModelScope(menuController);
                    // The reset flag is set before the selection task is launched on the view
                    // model's scope with viewModel.mutex.io as its context, so the task starts
                    // with it already set.
                    viewModel.pendingReset = true;
                    CoroutineLauncher.launch(MediaUtils3.getViewModelScope(viewModel), viewModel.mutex.io, null, new StationSelectionTask(stations, viewModel, builder, null, 1), 2);
                }
                // The action runs whether or not a view model was available.
                action.invoke();
                return;
            case 8:
                FragmentActivity activity = (FragmentActivity) this.firstArg;
                IntHolder importedCount = (IntHolder) this.secondArg;
                AppCompatDialog dialog = (AppCompatDialog) this.thirdArg;
                // Shows the imported count in a styled toast, then closes the import dialog and
                // notifies the settings screen, in that order.
                RadioStreamUtils.makeStyledToast(activity, activity.getString(R.string.radio_manual_station_import_done, importedCount.value), 0).show();
                dialog.dismiss();
                SettingsParentFragment.SettingsFragment.onStationsImported();
                return;
            case 9:
                RadioNowPlayingArtworkMenuActionHandler.loadAndSaveArtwork((RadioArtworkBitmapLoaderAction) this.firstArg, (RadioNowPlayingSnapshot) this.secondArg, (Fragment) this.thirdArg);
                return;
            case 10:
                RadioNowPlayingDialogInteractionBinder.toggleFavorite((Context) this.firstArg, (RadioNowPlayingSnapshot) this.secondArg, (Runnable) this.thirdArg);
                return;
            case 11:
                RadioNowPlayingDialogInteractionBinder.showAddToPlaylist((FragmentActivity) this.firstArg, (Context) this.secondArg, (RadioNowPlayingSnapshot) this.thirdArg);
                return;
            case 12:
                RadioNowPlayingForegroundRefreshScheduler.runScheduledPass((RadioActiveStationIdProvider) this.firstArg, (RadioStationArtworkRefreshAction) this.secondArg, (Runnable) this.thirdArg);
                return;
            case 13:
                ((ButtonOwner) this.firstArg).onAction((String) this.secondArg, (String) this.thirdArg);
                return;
            case 14:
                Context saveContext = (Context) this.firstArg;
                Station currentShow = (Station) this.secondArg;
                Station currentEpisode = (Station) this.thirdArg;
                try {
                    // Stamps the continue-playback record with the current wall-clock time; any
                    // failure, including a null context, is only logged.
                    new PodcastLibraryRepository(java.util.Objects.requireNonNull(saveContext)).saveContinuePlayback(System.currentTimeMillis(), currentShow, currentEpisode);
                } catch (Throwable t) {
                    AppLog.w("RADIO_CONTEXT", "PODCAST_CONTINUE_SAVE_FAILED", t);
                }
                return;
            case 15:
                RadioSharedNowPlayingFragmentCoordinator.INSTANCE.retryOrClear((Handler) this.firstArg, (Runnable) this.secondArg, (Runnable) this.thirdArg);
                return;
            case 16:
                OneArgFunction op = (OneArgFunction) this.firstArg;
                Context ctx = (Context) this.secondArg;
                String op2 = (String) this.thirdArg;
                try {
                    // A null context throws here and is caught, so op is skipped and the failure
                    // is logged with the op name.
                    ctx.getClass();
                    op.invoke(ctx);
                } catch (Throwable t) {
                    AppLog.w("RadioRoomWrites", "room write failed op=".concat(op2), t);
                }
                return;
            case 17:
                String finalStationId = (String) this.firstArg;
                Context context3 = (Context) this.secondArg;
                Station station = (Station) this.thirdArg;
                // Pending qualifier entries are keyed by station id; this task must clear its own
                // entry when it finishes.
                ConcurrentHashMap concurrentHashMap = RadioStationStore.pendingQualifiers;
                try {
                    AppLog.d("CONTINUE_TRACE", "package:mine event=qualifier_fire stationId=".concat(finalStationId));
                    String currentStationId = RadioStationStore.currentStationId();
                    // The recent list is updated only if the station is still the current one and
                    // its playback state equals 2; otherwise the skip reason is logged.
                    if (currentStationId != null && finalStationId.equals(currentStationId)) {
                        context3.getClass();
                        int playbackState = RadioStationStore.playbackStateFor(context3, finalStationId);
                        if (playbackState != 2) {
                            AppLog.d("CONTINUE_TRACE", "package:mine event=qualifier_skip stationId=" + finalStationId + " reason=not_playing playbackState=" + playbackState);
                        } else {
                            RadioStationStore.addRecent(context3, station);
                        }
                    } else {
                        AppLog.d("CONTINUE_TRACE", "package:mine event=qualifier_skip stationId=" + finalStationId + " reason=current_station_mismatch currentStationId=" + RadioStationStore.safeTrim(currentStationId));
                    }
                } finally {
                    // Runs on every path, including exceptions, so this station id is not left
                    // marked pending after the task.
                    concurrentHashMap.remove(finalStationId);
                }
                return;
            case 18:
                SettingsParentFragment.SettingsFragment.handlePickedUri((SettingsParentFragment.SettingsFragment) this.firstArg, (Context) this.secondArg, (Uri) this.thirdArg);
                return;
            case 19:
                UpgradeDialog.enforceCtaTextColorsNow((TextView) this.firstArg, (TextView) this.secondArg, (TextView) this.thirdArg);
                return;
            default:
                // Every id without its own case, including 4, lands here.
                ResultFuture completer2 = (TransformedFuture) this.firstArg;
                DispatchRunnable6 publishAction = (DispatchRunnable6) this.secondArg;
                SessionError fallback = (SessionError) this.thirdArg;
                try {
                    // If the future's value already is a CachedResult it is treated as cancelled
                    // and nothing runs; otherwise the publish action runs first and the future
                    // then completes with the fallback.
                    boolean cancelled = completer2.value instanceof CachedResult;
                    if (!cancelled) {
                        publishAction.run();
                        completer2.complete(fallback);
                    }
                } catch (Throwable t) {
                    // A throw from the publish action or from complete fails the future with that
                    // exception instead of escaping run().
                    completer2.setException(t);
                }
        }
    }
}
