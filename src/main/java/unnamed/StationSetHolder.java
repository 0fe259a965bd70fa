package unnamed;

import java.util.Set;

/**
 * Two sets of stations the radio browse data holds, both empty at the start.
 */
public final class StationSetHolder {
    public final Set first;
    public final Set second;

    public StationSetHolder(Set first, Set second) {
        this.first = first;
        this.second = second;
    }
}
