package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;

/**
 * The session copy's player: the session's player, passed through, that also tells where it
 * stands as a position info.
 */
public final class WrappedPlayer extends ForwardingPlayer {

    public WrappedPlayer(Player player) {
        super(player);
    }

    /**
     * The current item and position; parts the player may not give out (its current item, its
     * timeline) read as unset.
     */
    public Player.PositionInfo createPositionInfo() {
        boolean itemAvailable = isCommandAvailable(Player.COMMAND_GET_CURRENT_MEDIA_ITEM);
        boolean timelineAvailable = isCommandAvailable(Player.COMMAND_GET_TIMELINE);
        return new Player.PositionInfo(null, timelineAvailable ? getCurrentMediaItemIndex() : 0,
                itemAvailable ? getCurrentMediaItem() : null, null, timelineAvailable ? getCurrentPeriodIndex() : 0,
                itemAvailable ? getCurrentPosition() : 0, itemAvailable ? getContentPosition() : 0,
                itemAvailable ? getCurrentAdGroupIndex() : C.INDEX_UNSET,
                itemAvailable ? getCurrentAdIndexInAdGroup() : C.INDEX_UNSET);
    }
}
