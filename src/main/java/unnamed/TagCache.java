/*
 * Holds three text fields per instance and one HashMap shared by all instances.
 */
package unnamed;

import java.util.HashMap;

public final class TagCache {
    public static final HashMap cache = new HashMap<>();
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;

}
