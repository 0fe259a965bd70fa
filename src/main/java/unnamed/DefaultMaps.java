package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The headers every image request carries unless it sets its own: the system's User-Agent. */
public final class DefaultMaps {
    public static final Map MAP;

    static {
        HashMap map = new HashMap();
        String agent = System.getProperty("http.agent");
        if (agent != null && !agent.isEmpty()) {
            // Header values must be printable ASCII; any other character becomes '?'.
            StringBuilder sanitized = new StringBuilder(agent.length());
            for (int i = 0; i < agent.length(); i++) {
                char c = agent.charAt(i);
                sanitized.append((c > 31 || c == '\t') && c < 127 ? c : '?');
            }
            map.put("User-Agent", sanitized.toString());
        }
        MAP = Collections.unmodifiableMap(map);
    }

    private DefaultMaps() {
    }
}
