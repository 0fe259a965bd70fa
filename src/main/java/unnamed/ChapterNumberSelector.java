package unnamed;

import com.privelor.jukebox.model.Station;

/**
 * Sort key of an audiobook chapter: its section or track number, kept in voteCount. Kind 5 serves
 * Internet Archive chapters and kind 6 LibriVox sections; both read the same field.
 */
public final class ChapterNumberSelector implements OneArgFunction {
    public final int kind;

    public ChapterNumberSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Station) obj).voteCount;
    }
}
