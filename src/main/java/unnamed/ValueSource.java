/*
 * Exposes a map of values, with a shared DEFAULT source wrapping DefaultMaps.MAP and built once
 * when the interface is initialised.
 */
package unnamed;

import java.util.Map;

public interface ValueSource {
    MapValueSource DEFAULT = createDefault();

    static MapValueSource createDefault() {
        Object value = DefaultMaps.MAP;
        Map map = DefaultMaps.MAP;
        return new MapValueSource(map);
    }

    Map values();
}
