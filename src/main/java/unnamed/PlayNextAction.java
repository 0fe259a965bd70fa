/*
 * Queue action holding the song ids to play next; equality, hash and string form all come from the
 * list, so actions with equal lists are equal.
 */
package unnamed;

import java.util.List;

public final class PlayNextAction implements QueueAction {
    public final List songIds;

    public PlayNextAction(List list) {
        this.songIds = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlayNextAction) {
            return this.songIds.equals(((PlayNextAction) obj).songIds);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.songIds.hashCode();
    }

    @Override
    public final String toString() {
        return "PlayNext(songIds=" + this.songIds + ")";
    }
}
