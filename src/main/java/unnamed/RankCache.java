package unnamed;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * The values RadioMusicRanker works out once per station (or text) during one ranking pass; each
 * pass sets a fresh cache on its thread.
 */
public final class RankCache {
    public final IdentityHashMap<RadioStation, String> stationKeyCache = new IdentityHashMap<>();
    public final IdentityHashMap<RadioStation, String> displayNameCache = new IdentityHashMap<>();
    public final IdentityHashMap<RadioStation, String> labelCache = new IdentityHashMap<>();
    public final IdentityHashMap<RadioStation, String> genreCache = new IdentityHashMap<>();
    public final IdentityHashMap<RadioStation, List<String>> languageListCache = new IdentityHashMap<>();
    public final IdentityHashMap<RadioStation, String> textCache = new IdentityHashMap<>();
    public final HashMap<String, String> matchTagCache = new HashMap<>();
    public final HashMap<String, String> hostCache = new HashMap<>();
}
