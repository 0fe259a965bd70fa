package unnamed;

import java.util.ArrayList;

/**
 * The values of ProcessedFeed that SessionConfigSerializer reads.
 */
public class ProcessedFeed {
    public Object songKeys;

    public ArrayList songs;
}
