package unnamed;

import java.util.LinkedHashSet;

/** The jobs of an imported-station cache still running; MultiActionFunction kind 15 removes each when it ends. No code of the program builds that kind. */
public final class ImportedStationCache {
    public final LinkedHashSet pendingJobs = new LinkedHashSet();
}
