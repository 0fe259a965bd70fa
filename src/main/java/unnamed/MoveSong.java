/*
 * Describes one playlist edit that moves a member next to another member. Each member comes with
 * an occurrence number, and placeAfterTarget picks the side of the target. equals, hashCode and
 * toString cover all six fields. playlistId is compared through PlaylistIdUtils.sameId, hashed
 * through MessageFormatter.hashLong and printed through PlaylistIdUtils.format.
 */
package unnamed;

public final class MoveSong implements PlaylistEdit {

    public final long playlistId;
    public final LocalPlaylistMemberInput moving;
    public final int movingOccurrence;
    public final LocalPlaylistMemberInput target;
    public final int targetOccurrence;
    public final boolean placeAfterTarget;

    public MoveSong(long playlistId, LocalPlaylistMemberInput moving, int movingOccurrence,
                    LocalPlaylistMemberInput target, int targetOccurrence, boolean placeAfterTarget) {
        this.playlistId = playlistId;
        this.moving = moving;
        this.movingOccurrence = movingOccurrence;
        this.target = target;
        this.targetOccurrence = targetOccurrence;
        this.placeAfterTarget = placeAfterTarget;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MoveSong))
            return false;
        MoveSong moveSong = (MoveSong) o;
        // The members are compared with their own equals, so moves that differ only in an
        // occurrence number or in placeAfterTarget are unequal.
        return (PlaylistIdUtils.sameId(playlistId, moveSong.playlistId) &&
                moving.equals(moveSong.moving) &&
                movingOccurrence == moveSong.movingOccurrence &&
                target.equals(moveSong.target) &&
                targetOccurrence == moveSong.targetOccurrence &&
                placeAfterTarget == moveSong.placeAfterTarget);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order equals checks them, multiplying by 31 at each step; 1231
        // and 1237 are Boolean.hashCode's values for true and false.
        return (((((MessageFormatter.hashLong(playlistId) * 31 +
                moving.hashCode()) * 31 +
                movingOccurrence) * 31 +
                target.hashCode()) * 31 +
                targetOccurrence) * 31 +
                (placeAfterTarget ? 1231 : 1237));
    }

    @Override
    public String toString() {
        return ("MoveSong(playlistId=" + PlaylistIdUtils.format(playlistId) + ", moving=" + moving +
                ", movingOccurrence=" + movingOccurrence + ", target=" +
                target + ", targetOccurrence=" + targetOccurrence + ", " +
                "placeAfterTarget=" + placeAfterTarget + ")");
    }
}
