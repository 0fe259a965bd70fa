/*
 * Value pairing a song with an integer score, with equality, hashing and text form over both
 * fields.
 */
package unnamed;

public final class ScoredSong
{
    public final Song2 song;
    public final int score;
    
    /**
     * The score comes before the song in the parameter list, the reverse of the field order.
     */
    public ScoredSong(final int score, final Song2 song) {
        this.song = song;
        this.score = score;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof ScoredSong)) {
                return false;
            }
            final ScoredSong scoredSong = (ScoredSong)o;
            if (!PlaybackUtils.objectsEqual(this.song, scoredSong.song) || this.score != scoredSong.score) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // song must be non-null here. A song hashing to 10 with score 3 gives 10 * 31 + 3 = 313.
        return this.song.hashCode() * 31 + this.score;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ScoredSong(song=");
        sb.append(this.song);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(")");
        return sb.toString();
    }
}
