/*
 * Runs one posted action chosen by an opcode fixed at construction, casting target and argument
 * per case. Opcode 15 turns the active connection into a small integer network type and reports it
 * to a listener. Opcode 6 completes a stub with a service's result, 4 installs a player into a
 * session and records a full snapshot of its state, and 9 attaches a notification callback. Opcode
 * 25 tells each execution listener about an event under the owner's lock. Any other opcode falls
 * through the switch and does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.session.MediaSessionService;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The posted tasks of library classes that the app takes from the served libraries instead: media3 session's
 * player install (kind 4), result hand-over (6) and notification-callback hand-over (9), media3's network-type observer re-reading the
 * connection (15; its only maker is opcode 14's receiver, which nothing registers) and WorkManager's processor
 * telling its execution listeners (25). These decompiled copies read the libraries' private members and no code of the
 * program builds them, so they stay out of the build; they were opcodes of DispatchRunnable6 and keep their numbers.
 */
public final class DispatchRunnable6LibraryCopies implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    /**
     * The first parameter becomes target and the opcode comes last; run() casts target and
     * argument to the types of whichever case the opcode picks.
     */
    public DispatchRunnable6LibraryCopies(final Object instance, final Object argument, final int opcode) {
        this.opcode = opcode;
        this.target = instance;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 15: {
                BroadcastReceiverAdapter receiverAdapter = ((BroadcastReceiverAdapter) target);
                Context context = ((Context) argument);
                NetworkStateListener listener = ((NetworkStateListener) receiverAdapter.owner);
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // The type stays 0 when no ConnectivityManager is returned or when reading the
                // active network throws.
                int type = 0;
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = null;
                    boolean readable = true;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    } catch (SecurityException e) {
                        // Reading the active network can throw a SecurityException; the network
                        // type is then reported as unknown.
                        readable = false;
                    }

                    if (readable) {
                        // No active network, or one that is not connected, gives 1.
                        if (networkInfo == null || !networkInfo.isConnected()) {
                            type = 1;
                        } else {
                            // Transport mapping: WIFI gives 2, WIMAX 5 and ETHERNET 7. Any mobile
                            // variant is decided by its subtype below, and every other transport
                            // gives 8.
                            switch (networkInfo.getType()) {
                                case ConnectivityManager.TYPE_WIFI:
                                    type = 2;
                                    break;
                                case ConnectivityManager.TYPE_WIMAX:
                                    type = 5;
                                    break;
                                case ConnectivityManager.TYPE_ETHERNET:
                                    type = 7;
                                    break;
                                case ConnectivityManager.TYPE_MOBILE:
                                case ConnectivityManager.TYPE_MOBILE_DUN:
                                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                    // Use NetworkInfo.getSubtype() to further check connection type
                                    switch (networkInfo.getSubtype()) {
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                            type = 3;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                            type = 4;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            type = 5;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_IWLAN:
                                            type = 2;
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_NR:
                                            type = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                            break;
                                        default:
                                            type = 6;
                                    }
                                    break;
                                default:
                                    type = 8;
                            }
                        }
                    }
                }

                // On API 31 or later, a type of 5 (from WIMAX or LTE) goes to
                // Api31.refineNetworkType with the listener instead of being reported here. For
                // example, LTE on API 30 calls onNetworkTypeChanged(5) directly, while LTE on API
                // 33 goes to the refinement.
                if (Build.VERSION.SDK_INT >= 31
                        && type == 5) {
                    Api31.refineNetworkType(context, listener);
                } else {
                    // Every other result, including a 0 from a missing manager or an unreadable
                    // network, reaches the listener unchanged.
                    listener.onNetworkTypeChanged(type);
                }
                break;
            }
            case 6: {
                MediaSessionServiceImpl serviceImpl = ((MediaSessionServiceImpl) target);
                RadioDirectoryStub stub = ((RadioDirectoryStub) argument);
                // Completes the stub with whatever getResultValue returns at the moment this runs.
                stub.complete(serviceImpl.getResultValue());
                break;
            }
            case 4: {
                MediaSessionServiceImpl sessionImpl = ((MediaSessionServiceImpl) target);
                final WrappedPlayer player = ((WrappedPlayer) argument);
                final MediaSessionHolder sessionHolder = sessionImpl.sessionHolder;
                // The player is stored first, then wrapped in a ControllerListener. That wrapper
                // is both registered with the player and kept in playerListener, so the session
                // holds the same listener object it added.
                sessionImpl.player = player;
                ControllerListener localPlayerWrapper = new ControllerListener(sessionImpl, player);
                player.addListener(localPlayerWrapper);
                sessionImpl.playerListener = localPlayerWrapper;
                try {
                    // Keeps the RemoteException handler below reachable for the compiler.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Tells the broadcast callback about the new player with 0 as its first
                    // argument. A RemoteException is only logged and does not stop the platform
                    // session activation that follows.
                    sessionHolder.broadcastCallback.onPlayerChanged(0, player);
                } catch (RemoteException e) {
                    AppLogger.error("Exception in using media1 API", e);
                }
                ((CompatSessionImpl) sessionHolder.compatSession.impl).platformSession.setActive(true);
                // Values guarded by isCommandAvailable are read only when the player offers that
                // command. Otherwise they fall back to defaults: empty playlist metadata, volume
                // 1f, default audio attributes, empty cues at time zero, device volume 0 and empty
                // tracks. All other values are read from the player unconditionally.
                sessionImpl.playerState =
                        new PlayerSnapshot(
                                player.getPlayerError(),
                                0,
                                player.createPositionInfo(),
                                player.createPositionInfo(),
                                player.createPositionInfo(),
                                0,
                                player.getPlaybackParameters(),
                                player.getRepeatMode(),
                                player.getShuffleModeEnabled(),
                                player.getVideoSize(),
                                player.getCurrentTimeline(),
                                0,
                                player.isCommandAvailable(18)
                                        ? player.getPlaylistMetadata()
                                        : MediaMetadata.EMPTY,
                                player.isCommandAvailable(22)
                                        ? player.getVolume()
                                        : 1f,
                                1f,
                                player.isCommandAvailable(21)
                                        ? player.getAudioAttributes()
                                        : AudioAttributes.DEFAULT,
                                0,
                                player.isCommandAvailable(28)
                                        ? player.getCurrentCues()
                                        : CueGroup.EMPTY_TIME_ZERO,
                                player.getDeviceInfo(),
                                player.isCommandAvailable(23)
                                        ? player.getDeviceVolume()
                                        : 0,
                                player.isDeviceMuted(),
                                player.getPlayWhenReady(),
                                1,
                                player.getPlaybackSuppressionReason(),
                                player.getPlaybackState(),
                                player.isPlaying(),
                                player.isLoading(),
                                player.getMediaMetadata(),
                                player.getSeekBackIncrement(),
                                player.getSeekForwardIncrement(),
                                player.getMaxSeekToPreviousPosition(),
                                player.isCommandAvailable(30)
                                        ? player.getCurrentTracks()
                                        : Tracks.EMPTY,
                                player.getTrackSelectionParameters());

                // The available commands are passed on only after playerState holds the new
                // snapshot.
                sessionImpl.onAvailableCommandsChanged(player.getAvailableCommands());
                break;
            }
            case 9: {
                MediaSessionService sessionService = ((MediaSessionService) target);
                MediaNotificationSessionCallback callback = ((MediaNotificationSessionCallback) argument);
                sessionService.a(callback).v = callback;
                break;
            }
            case 25: {
                final WorkContext td = (WorkContext) target;
                PlaybackEvent evt = (PlaybackEvent) argument;
                // The listeners list is walked under td.lock with its size read once, calling
                // onExecuted(evt, false) on each in list order; an empty list calls nothing.
                synchronized (td.lock) {
                    ArrayList listeners = td.listeners;
                    int size = listeners.size();
                    for (int index = 0; index < size; index++) {
                        ((Listener) listeners.get(index)).onExecuted(evt, false);
                    }
                }
                break;
            }
        }
    }
}
