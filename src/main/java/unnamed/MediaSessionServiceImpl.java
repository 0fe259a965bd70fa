package unnamed;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.media.MediaSessionManager;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * The session copy's session (media3-session's session implementation): the player it serves,
 * the callback it asks about each controller's requests, and the controllers connected to it.
 */
public final class MediaSessionServiceImpl {
    /** What a request that was dropped completes with: skipped. */
    public static final SessionError DEFAULT_RESULT = new SessionError(1);

    public MediaSession session;
    public MediaSession.Callback callback;
    public MediaSessionHolder sessionHolder;
    public ControllerCallbackHandler callbackHandler;
    public WrappedPlayer player;
    /** Listens to the player for the session. */
    public Player.Listener playerListener;
    /** The player as controllers were last told it. */
    public PlayerSnapshot playerState;
    /** The commands the player offers. */
    public Player.Commands availableCommands = Player.Commands.EMPTY;
    /** The controller of the media notification, or null. */
    public ControllerRequest mediaNotificationController;
    public boolean released;

    public boolean isReleased() {
        return released;
    }

    public boolean isConnected(ControllerRequest controller) {
        return sessionHolder.connections.isRegistered(controller);
    }

    public ControllerRequest getMediaNotificationController() {
        return mediaNotificationController;
    }

    /** controller as the callback knows it. */
    public MediaSession.ControllerInfo toControllerInfo(ControllerRequest controller) {
        MediaSessionManager.RemoteUserInfo user = controller.remoteUserInfo.userInfo;
        return MediaSession.ControllerInfo.createTestOnlyControllerInfo(user.getPackageName(), user.getPid(), user.getUid(),
                controller.libraryVersion, controller.interfaceVersion, controller.isTrusted, controller.connectionHints, false);
    }

    /** Whether playback may start now: while the session is not released. */
    public Object getResultValue() {
        return !released;
    }

    public void onAvailableCommandsChanged(Player.Commands commands) {
        availableCommands = commands;
    }

    /** Tells the callback which commands controller used. */
    public void applyAvailableCommands(ControllerRequest controller, Player.Commands commands) {
        callback.onPlayerInteractionFinished(session, toControllerInfo(controller), commands);
    }

    /**
     * A controller's play request: plays (preparing, or starting over when ended, as the player
     * allows), and when told to, reports the play command as used.
     */
    public void dispatchRequest(ControllerRequest controller, boolean reportInteraction) {
        Util.handlePlayButtonAction(player);
        if (reportInteraction) {
            applyAvailableCommands(controller, new Player.Commands.Builder().add(Player.COMMAND_PLAY_PAUSE).build());
        }
    }

    /**
     * A media button: the callback's first; else play, pause, skip and stop keys act on the
     * player. False when nothing took it.
     */
    public boolean handleMediaButtonIntent(ControllerRequest controller, Intent intent) {
        if (callback.onMediaButtonEvent(session, toControllerInfo(controller), intent)) {
            return true;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                return Util.handlePlayButtonAction(player);
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                return Util.handlePauseButtonAction(player);
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_HEADSETHOOK:
                return Util.handlePlayPauseButtonAction(player);
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                player.seekToNext();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                player.seekToPrevious();
                return true;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                player.stop();
                return true;
            default:
                return false;
        }
    }

    /** The items controller adds, as the callback resolves them. */
    public ListenableFuture onAddQueueItems(ControllerRequest controller, List items) {
        return callback.onAddMediaItems(session, toControllerInfo(controller), items);
    }

    /** The items controller sets, from startIndex at startPositionMs, as the callback resolves them. */
    public ListenableFuture resolveRequest(ControllerRequest controller, List items, int startIndex, long startPositionMs) {
        return callback.onSetMediaItems(session, toControllerInfo(controller), items, startIndex, startPositionMs);
    }
}
