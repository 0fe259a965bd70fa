package unnamed;

/**
 * The player's side of audio focus: focus commands (message 33, arg1 1 play, 0 pause for now, -1
 * pause for good) go to its playback thread through playbackHandler.
 */
public final class PlayerController {
    public final MessageHandler playbackHandler;

    public PlayerController(MessageHandler playbackHandler) {
        this.playbackHandler = playbackHandler;
    }
}
