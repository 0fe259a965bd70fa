package unnamed;

import java.util.Map;

/**
 * The values of ChipSelectionsReplaced that PlayerReducer reads.
 */
public class ChipSelectionsReplaced {
    public Map selections;
}
