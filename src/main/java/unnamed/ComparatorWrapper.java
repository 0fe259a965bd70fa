package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.browse.RadioBrowsePickerRows;

import java.util.Comparator;

/** Orders two elements by the function it wraps (kind 4: the radio picker's label order). */
public final class ComparatorWrapper implements Comparator {
    public final int kind;
    public final IndexComparator function;

    public ComparatorWrapper(int kind, IndexComparator function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object first, Object second) {
        return RadioBrowsePickerRows.invokeComparator(this.function, first, second);
    }
}
