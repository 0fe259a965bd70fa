package unnamed;

import android.os.RemoteException;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.session.MediaSessionService;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The posted tasks of library classes that the app takes from the served libraries instead: media3 session's
 * player install (kind 4), result hand-over (6) and notification-callback hand-over (9), and WorkManager's processor telling its
 * execution listeners (25). These decompiled copies read the libraries' private members and no code of the
 * program builds them, so they stay out of the build; they were opcodes of DispatchRunnable6 and keep their numbers.
 */
public final class DispatchRunnable6LibraryCopies implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public DispatchRunnable6LibraryCopies(final Object instance, final Object argument, final int opcode) {
        this.opcode = opcode;
        this.target = instance;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 6: {
                MediaSessionServiceImpl serviceImpl = ((MediaSessionServiceImpl) target);
                RadioDirectoryStub stub = ((RadioDirectoryStub) argument);
                stub.complete(serviceImpl.getResultValue());
                break;
            }
            case 4: {
                // Installs a new player. The player is stored, a listener is attached and kept,
                // the broadcast callback is told, and the platform session is activated. Only then
                // is the snapshot taken, and the available commands are forwarded last.
                MediaSessionServiceImpl sessionImpl = ((MediaSessionServiceImpl) target);
                final WrappedPlayer player = ((WrappedPlayer) argument);
                final MediaSessionHolder sessionHolder = sessionImpl.sessionHolder;
                sessionImpl.player = player;
                ControllerListener localPlayerWrapper = new ControllerListener(sessionImpl, player);
                player.addListener(localPlayerWrapper);
                sessionImpl.playerListener = localPlayerWrapper;
                try {
                    // Keeps the RemoteException handler below reachable for the compiler.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A RemoteException from the broadcast is only logged. Setup carries on, so
                    // the session is still activated and the snapshot still built.
                    sessionHolder.broadcastCallback.onPlayerChanged(0, player);
                } catch (RemoteException e) {
                    AppLogger.error("Exception in using media1 API", e);
                }
                ((CompatSessionImpl) sessionHolder.compatSession.impl).platformSession.setActive(true);
                // Each getter guarded by isCommandAvailable is skipped when the player lacks that
                // command. A fixed value takes its place: an EMPTY set, volume 1f, default audio
                // attributes or device volume 0.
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

                // Runs after playerState is assigned, so it sees the new snapshot.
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
                // Listeners are called while holding td.lock. The size is read once, and every
                // listener receives false.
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
