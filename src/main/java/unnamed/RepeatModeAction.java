/*
 * Command that, when executed, applies a stored mode value to the session's player: kind 0 sets
 * the repeat mode through ModeConversions.toRepeatMode, and any other kind sets shuffle through
 * toShuffleMode.
 */
package unnamed;

public final class RepeatModeAction implements ControlCommand {
    public final int kind;
    public final MediaSessionHolder owner;
    public final int repeatValue;

    /**
     * The mode argument becomes repeatValue and the event argument becomes kind.
     */
    public RepeatModeAction(MediaSessionHolder holder, int mode, int event) {
        this.kind = event;
        this.owner = holder;
        this.repeatValue = mode;
    }

    @Override
    public final void execute(ControllerRequest connectionRequest) {
        switch (this.kind) {
            case 0:
                this.owner.sessionImpl.player.setRepeatMode(ModeConversions.toRepeatMode(this.repeatValue));
                break;
            default:
                this.owner.sessionImpl.player.setShuffleModeEnabled(ModeConversions.toShuffleMode(this.repeatValue));
                break;
        }
    }
}
