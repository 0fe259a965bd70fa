package unnamed;

import android.util.SparseBooleanArray;

/**
 * MultiActionRunnable's kind 1, moved here unchanged: media3-session's play request of a controller (prepare or seek
 * to the default position, play, then grant the controller its commands). Nothing in the program builds a
 * MultiActionRunnable of kind 1, and the check it starts with (PlaybackPreconditions) is not in the first commit; the
 * served media3-session runs its own. It stays out of the build; the kind falls to MultiActionRunnable's default.
 */
public final class MultiActionRunnableLibraryCopies {
    private MultiActionRunnableLibraryCopies() {
    }

    public static void runPlayRequest(Object obj3, Object obj2, boolean z, boolean z2, Object obj) {
        SessionCommandHandler commandHandler = (SessionCommandHandler) obj3;
        TimedEntries timedEntries = (TimedEntries) obj2;
        ControllerRequest request = (ControllerRequest) obj;
        MediaSessionServiceImpl mediaSessionService2 = ((MediaSessionHolder) commandHandler.sessionHolder).sessionImpl;
        WrappedPlayer player2 = mediaSessionService2.player;
        PlaybackPreconditions.verify(player2, timedEntries);
        int playbackState = player2.getPlaybackState();
        if (z) {
            if (playbackState == 1) {
                if (player2.isCommandAvailable(2)) {
                    player2.prepare();
                }
            } else if (playbackState == 4 && player2.isCommandAvailable(4)) {
                player2.seekToDefaultPosition();
            }
        }
        if (z2 && player2.isCommandAvailable(1)) {
            player2.play();
        }
        // Commands granted to the requesting controller
        SparseBooleanArray sparseBooleanArray2 = new SparseBooleanArray();
        for (int i2 : new int[]{31, 2}) {
            CodeUtils.checkStateFlag(!false);
            sparseBooleanArray2.append(i2, true);
        }
        if (z2) {
            CodeUtils.checkStateFlag(!false);
            sparseBooleanArray2.append(1, true);
        }
        CodeUtils.checkStateFlag(!false);
        CommandFlags commandFlags = new CommandFlags(sparseBooleanArray2);
        mediaSessionService2.applyAvailableCommands(request, commandFlags.toCommands());
        return;
    }
}
