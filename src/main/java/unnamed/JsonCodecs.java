package unnamed;

import com.google.gson.Gson;

/** The one Gson instance that event payloads are encoded to JSON with. */
public final class JsonCodecs {
    public static final JsonCodecs INSTANCE = new JsonCodecs();
    public static final Gson gson = new Gson();

    private JsonCodecs() {
    }
}
