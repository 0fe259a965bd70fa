package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * A comparator chosen by kind: 2 orders subtitle cue layouts by priority, highest first; 4 orders
 * files by last modification, oldest first; 5 orders event files by name without their
 * high-priority "_" mark; any other kind orders longs from largest to smallest.
 */
public final class StringMapper implements Comparator {
    public final int kind;

    public StringMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 2:
                return Integer.compare(((SubtitleCueLayout) second).lineType, ((SubtitleCueLayout) first).lineType);
            case 4:
                return Long.compare(((File) first).lastModified(), ((File) second).lastModified());
            case 5:
                return eventName((File) first).compareTo(eventName((File) second));
            default:
                return ((Long) second).compareTo((Long) first);
        }
    }

    private static String eventName(File file) {
        String name = file.getName();
        return name.endsWith("_") ? name.substring(0, name.length() - 1) : name;
    }
}
