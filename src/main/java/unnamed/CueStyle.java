package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The style of a timed-text cue: its properties by name (font family, colour, size, weight …).
 * A style takes from the styles it refers to each property it doesn't set itself.
 */
public final class CueStyle {
    public final Map<String, Object> properties = new LinkedHashMap<>();

    /** Copies from ancestor each property this style lacks; a null ancestor changes nothing. */
    public CueStyle inherit(CueStyle ancestor) {
        if (ancestor != null) {
            for (Map.Entry<String, Object> entry : ancestor.properties.entrySet()) {
                properties.putIfAbsent(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }
}
