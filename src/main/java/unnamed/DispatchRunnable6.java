/*
 * Packs one deferred action into a Runnable: an integer opcode picks the branch in run(), and the
 * untyped target and argument are cast to whatever that branch expects. The constructor's opcode
 * must therefore agree with the real types of the pair, or run() fails with ClassCastException.
 * Branches cover media session reporting and controller bookkeeping, custom command results, media
 * button intents, callbacks into fragments and presenters, a connectivity receiver, a playlist
 * removal that reports back through the main handler, and shared-preference edits. The
 * constructors only store values; all work happens when the runnable is executed, on whatever
 * thread runs it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.media.MediaSessionManager;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.session.MediaSessionService;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.PlayStoreLifecycleCoordinator;
import com.android.installreferrer.api.ReferrerDetails;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.QCircleActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerAndroidHostFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ProEqualizerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.PlayerPresenter;
import com.caldanix.media.music.musicplayer.search.player.ui.presenters.QueuePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class DispatchRunnable6 implements Runnable {

    /**
     * Selects the branch in run(); the first two constructors fix it to 1 and 5, and the third
     * takes it from the caller.
     */
    public final int opcode;
    public final Object target;
    public final Object argument;

    /**
     * Prepares a playback-error report: run() passes the event to host.reportPlaybackError.
     */
    public DispatchRunnable6(final MediaSessionCallbackHost host, final PlaybackErrorEvent event) {
        this.opcode = 1;
        this.target = host;
        this.argument = event;
    }

    /**
     * Stores the session impl as the target and the task as the argument; the controller parameter
     * is not kept.
     */
    public DispatchRunnable6(final MediaSessionServiceImpl sessionImpl, final ControllerRequest controller,
            final Runnable task) {
        this.opcode = 5;
        this.target = sessionImpl;
        this.argument = task;
    }

    /**
     * The caller must pair the opcode with a target and argument of the types that branch casts
     * to.
     */
    public DispatchRunnable6(final Object instance, final Object argument, final int opcode) {
        this.opcode = opcode;
        this.target = instance;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Opcodes 4, 6, 9, 15 and 25 were copies of library tasks and stand in DispatchRunnable6LibraryCopies.
        switch (opcode) {
            case 0: {
                ((MediaSessionCallbackHost) target).reportNetworkEvent((NetworkEvent) argument);
                break;
            }
            case 1: {
                ((MediaSessionCallbackHost) target).reportPlaybackError((PlaybackErrorEvent) argument);
                break;
            }
            case 2: {
                ((MediaSessionCallbackHost) target).reportPlaybackMetrics((PlaybackMetrics) argument);
                break;
            }
            case 3: {
                ((MediaSessionCallbackHost) target).reportPlaybackState((PlaybackStateEvent) argument);
                break;
            }
            case 5: {
                // The target is not read here; the task runs synchronously on the thread executing
                // this runnable.
                Runnable r = ((Runnable) argument);
                r.run();
                break;
            }
            case 7: {
                Future sessionResult = ((ResultFuture) target);
                ResultReceiver callback = ((ResultReceiver) argument);
                SessionError sessionError;
                try {
                    // get() blocks the executing thread until the future completes.
                    sessionError = (SessionError) sessionResult.get();
                    Checks.checkNotNull(sessionError, "SessionResult must not be null");
                } catch (CancellationException e) {
                    AppLogger.warn("Custom command cancelled", e);
                    sessionError = new SessionError(1);
                } catch (ExecutionException | InterruptedException e) {
                    AppLogger.warn("Custom command failed", e);
                    sessionError = new SessionError(-1);
                }
                // The result code and extras come from whichever SessionError was chosen above.
                callback.send(sessionError.code, sessionError.extras);
                break;
            }
            case 8: {
                MediaSessionServiceImpl serviceImpl = ((MediaSessionServiceImpl) target);
                String intentAction = MediaSessionService.SERVICE_INTERFACE;
                Intent intent = ((Intent) argument);
                // A missing notification controller is replaced by a synthetic one so the intent
                // can still be handled.
                ControllerRequest controller = serviceImpl.getMediaNotificationController();
                if (controller == null) {
                    ComponentName serviceComponent = intent.getComponent();
                    // The package comes from the intent's explicit component; an implicit intent
                    // falls back to the fixed MediaSessionService class name string.
                    String packageName =
                            serviceComponent != null
                                    ? serviceComponent.getPackageName()
                                    : "androidx.media3.session.MediaSessionService";
                    // RemoteUserInfo takes the package, pid and uid, and both ids are -1 here, so
                    // no caller process is named.
                    controller =
                            new ControllerRequest(
                                    new ServiceIdentity(new MediaSessionManager.RemoteUserInfo(packageName, -1, -1)),
                                    1009002300,
                                    8,
                                    false,
                                    null,
                                    Bundle.EMPTY);
                }
                // False means the service did not recognize the intent; the branch only logs a
                // warning and ends.
                boolean handled = serviceImpl.handleMediaButtonIntent(controller, intent);
                if (!handled) {
                    AppLogger.warn("Ignored unrecognized media button intent.");
                }
                break;
            }
            case 10: {
                ControllerCallbackHandler callbackHandler = ((ControllerCallbackHandler) target);
                ServiceCallback serviceCallback = ((ServiceCallback) argument);
                // Controllers are looked up by the callback's binder, so the lookup goes through
                // asBinder(); an unknown binder leaves the controllers unchanged.
                IBinder b = serviceCallback.asBinder();
                ControllerRequest controller = callbackHandler.controllers.getController(b);
                if (controller != null) {
                    callbackHandler.controllers.removeController(controller);
                }
                break;
            }
            case 11: {
                ControllerCallbackHandler callbackHandler = ((ControllerCallbackHandler) target);
                ControllerRequest controller = (ControllerRequest) argument;
                callbackHandler.controllers.disconnectController(controller);
                break;
            }
            case 12: {
                Consumer4 consumer = ((Consumer4) target);
                Object event = argument;
                // The argument is passed through uncast, and the consumer decides its type.
                consumer.accept(event);
                break;
            }
            case 13: {
                MiniPlayerAndroidHostFragment miniPlayerHost = ((MiniPlayerAndroidHostFragment) target);
                Context context = ((Context) argument);
                MiniPlayerAndroidHostFragment.runPersistedRadioSnapshotLoad(miniPlayerHost, context);
                break;
            }
            case 14: {
                NetworkStateListener listener = ((NetworkStateListener) target);
                Context context = ((Context) argument);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Each run registers a fresh receiver for CONNECTIVITY_ACTION on the supplied
                // context, wrapping the listener with adapter mode 6.
                context.registerReceiver(new BroadcastReceiverAdapter(6, listener), filter);
                break;
            }
            case 16: {
                PlayStoreLifecycleCoordinator playStoreLifecycleCoordinator = ((PlayStoreLifecycleCoordinator) target);
                final ReferrerDetails referrer = ((ReferrerDetails) argument);
                PlayStoreLifecycleCoordinator.onReferrerReceived(playStoreLifecycleCoordinator, referrer);
                break;
            }
            case 17: {
                final VideoSizeListener videoSizeListener = (VideoSizeListener) target;
                final FrameSize size = (FrameSize) argument;
                videoSizeListener.onVideoSizeChanged(size);
                break;
            }
            case 18: {
                PlayerFragment playerFragment = ((PlayerFragment) target);
                SongGenre genre = ((SongGenre) argument);
                PlayerFragment.dispatchGenreResolved(playerFragment, genre);
                break;
            }
            case 19: {
                final PlayerPresenter qCirclePresenter = (PlayerPresenter) target;
                final LocalPlaybackSnapshot snapshot = (LocalPlaybackSnapshot) argument;
                PlayerPresenter.onPlaybackSnapshot(qCirclePresenter, snapshot);
                break;
            }
            case 20: {
                PlaylistDetailFragment playlistDetailFragment = ((PlaylistDetailFragment) target);
                String s = (String) argument;
                // Both outcomes of the removal are reported by posting to the fragment's main
                // handler, whichever thread runs this branch.
                Handler uiHandler = playlistDetailFragment.mainHandler;
                try {
                    RadioPlaylistRepo repo = playlistDetailFragment.playlistRepo;
                    // A null repository goes through throwUninitialized, and the throw null after
                    // it stops the branch even if that helper returns; either exception lands in
                    // the catch below.
                    if (repo == null) {
                        PlaybackUtils.throwUninitialized("repository");
                        throw null;
                    }
                    // The single station id is wrapped in a new ArrayList, so the repository
                    // receives a one-element mutable list.
                    repo.removeStationsFromPlaylist(playlistDetailFragment.playlistId, new ArrayList(Collections.singletonList(s)));
                    // Success posts RadioPlaylistTask in mode 6. Any Throwable, including the
                    // null-repository case, posts ErrorReportRunnable in mode 2 instead.
                    uiHandler.post(new RadioPlaylistTask(playlistDetailFragment, 6));
                } catch (Throwable t) {
                    uiHandler.post(new ErrorReportRunnable(playlistDetailFragment, t, 2));
                }
                break;
            }
            case 21: {
                final PodcastEpisodeAdapter stationAdapter = (PodcastEpisodeAdapter) target;
                ZeroArgAction action = (ZeroArgAction) argument;
                // The current station id is recorded before the optional action runs, so the
                // action sees the updated previousKey; a null action only records it.
                stationAdapter.previousKey = RadioStationStore.currentStationId();
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            case 22: {
                Context context = ((Context) target);
                PodcastPlayerFragment playerFragment = ((PodcastPlayerFragment) argument);

                // Opens the minutes picker on the given context, with ActionRunnable4 in mode 4
                // wrapping the fragment as the callback.
                SleepTimer.getInstance().showMinutesPicker(context, new ActionRunnable4(playerFragment, 4));
                break;
            }
            case 23: {
                final View parent = (View) target;
                final View anchor = (View) argument;
                PopupMenuCreator.recordPlacement(parent, anchor);
                break;
            }
            case 24: {
                final ProEqualizerFragment eqFragment = (ProEqualizerFragment) target;
                final JSONObject json = (JSONObject) argument;
                ProEqualizerFragment.applyJsonPreset(eqFragment, json);
                break;
            }
            case 26: {
                ListPresenterBase genrePresenter = ((ListPresenterBase) target);
                Object countries = argument;
                // The argument is passed uncast, and onCountriesLoaded decides its type.
                genrePresenter.onCountriesLoaded(countries);
                break;
            }
            case 27: {
                QCircleActivity qCircleActivity = (QCircleActivity) target;
                LocalPlaybackSnapshot snapshot = (LocalPlaybackSnapshot) argument;
                QCircleActivity.onPlaybackSnapshot(qCircleActivity, snapshot);
                break;
            }
            case 28: {
                final QueuePresenter queuePresenter = (QueuePresenter) target;
                final LocalPlaybackSnapshot queueNext = (LocalPlaybackSnapshot) argument;
                QueuePresenter.onPlaybackSnapshot(queuePresenter, queueNext);
                break;
            }
            default: {
                // Any opcode without its own case lands here, so it must carry a Context target
                // and a OneArgFunction argument.
                Context context = (Context) target;
                OneArgFunction function = (OneArgFunction) argument;
                // Going through the application context opens the same private preferences file
                // whichever context was passed.
                SharedPreferences.Editor editor = context.getApplicationContext()
                        .getSharedPreferences("radio_browse_ui_settings", Context.MODE_PRIVATE)
                        .edit();
                // The function writes its changes into the editor, and its return value is
                // ignored.
                function.invoke(editor);
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously; if the function throws before this line, nothing is applied.
                editor.apply();
                break;
            }
        }
    }
}
