/*
 * Immutable value object that holds a song, the queue it belongs to and its position in that
 * queue. Equality, hashing and the text form are all built from those three fields.
 */
package unnamed;

import java.util.List;

public final class CarSongItem {
    public final Song2 song;
    public final List queue;
    public final int index;

    public CarSongItem(Song2 song, List queue, int index) {
        this.song = song;
        this.queue = queue;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CarSongItem))
            return false;
        CarSongItem carSongItem = (CarSongItem) obj;
        return this.song.equals(carSongItem.song)
                && this.queue.equals(carSongItem.queue)
                && this.index == carSongItem.index;
    }

    @Override
    public final int hashCode() {
        int index = this.song.hashCode();
        // Starts from the song's hash times 31 and passes it with the queue to
        // CommonUtils2.combineHash. It then adds the index, so the same song and queue at
        // different positions hash differently.
        return CommonUtils2.combineHash(index * 31, 31, this.queue) + this.index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CarSongItem(song=");
        sb.append(this.song);
        sb.append(", queue=");
        sb.append(this.queue);
        sb.append(", index=");
        return MessageFormatter.appendIntWithSuffix(this.index, ")", sb);
    }
}
