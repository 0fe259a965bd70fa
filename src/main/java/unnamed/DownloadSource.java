package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The radio moods offered as browse chips, in chip order. value is the key stored and matched
 * (RadioStations.findByKey).
 */
public enum DownloadSource {
    CALM("calm"),
    FOCUS("focus"),
    WORKOUT("workout"),
    PARTY("party"),
    SLEEP("sleep"),
    TRAVEL("travel");

    public static final RadioStations Companion = new RadioStations(0);
    public static final DownloadSource[] ALL = values();
    public static final List<DownloadSource> ENTRIES = Collections.unmodifiableList(Arrays.asList(ALL));

    public final String value;

    DownloadSource(String value) {
        this.value = value;
    }
}
