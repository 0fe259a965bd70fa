package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.browse.RadioBrowsePickerRows;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Compares two indices into the labels by their labels (kind 0: the radio picker's order). */
public final class IndexComparator implements Function2 {
    public final List labels;
    public final int kind;

    public IndexComparator(List labels, int kind) {
        this.labels = labels;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return RadioBrowsePickerRows.compareLabelIndices(this.labels, (Integer) first, (Integer) second);
    }
}
