package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Request headers held in a fixed map; two sources are equal when their headers are. */
public final class MapValueSource implements ValueSource {
    public final Map headers;

    public MapValueSource(Map headers) {
        this.headers = Collections.unmodifiableMap(new HashMap(headers));
    }

    @Override
    public Map values() {
        return headers;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MapValueSource && headers.equals(((MapValueSource) obj).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return "MapValueSource{headers=" + headers + '}';
    }
}
