/*
 * Value object for a shuffle action aimed at one KeyedItem, compared and hashed by that target.
 */
package unnamed;

public final class AlbumShuffleAction implements PlayAction {
    public final KeyedItem target;

    public AlbumShuffleAction(KeyedItem keyedItem) {
        this.target = keyedItem;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return (object instanceof AlbumShuffleAction) && this.target.equals(((AlbumShuffleAction) object).target);
    }

    @Override
    public final int hashCode() {
        // Hashes the target's key rather than the target itself, so targets that are equal must
        // also have equal keys for hash collections to find them.
        return this.target.key.hashCode();
    }

    @Override
    public final String toString() {
        KeyedItem keyedItem = this.target;
        return "AlbumShuffle(target=" + keyedItem + ")";
    }
}
