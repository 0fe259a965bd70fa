package unnamed;

import java.util.ArrayList;

/**
 * The values of CodeLog that TypedHolder reads.
 */
public class CodeLog {
    public final ArrayList<String> entries = new ArrayList<>();
}
