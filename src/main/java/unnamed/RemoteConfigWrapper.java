package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * The app's remote config: each value by key from the activated config (source 2, remote), else
 * from the defaults (1), else the static default "" (0). Fetching needs the remote config server,
 * which no build of this app can reach, so a fetch fails and the activated config keeps what it had.
 */
public final class RemoteConfigWrapper {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static RemoteConfigWrapper instance;

    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConfigCache fetchedConfigs = new ConfigCache();
    public final ConfigCache activatedConfigs = new ConfigCache();
    public final ConfigCache defaultConfigs = new ConfigCache();
    /** Where fetched experiments are reported; null, as no A/B testing runs here. */
    public FirebaseABTesting experimentReporter;
    /** The config update listeners, told on their executor. */
    public final ConnectionManager configUpdates = new ConnectionManager(12);
    public final ConfigStore store;

    private RemoteConfigWrapper(Context context) {
        this.store = new ConfigStore(context.getSharedPreferences("frc_remote_config_settings", Context.MODE_PRIVATE));
        configUpdates.executor = executor;
    }

    /** The app's remote config (no default Firebase app exists without the app's Firebase options). */
    public static synchronized RemoteConfigWrapper getInstance() {
        if (instance == null) {
            instance = new RemoteConfigWrapper(com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication.getInstance());
        }
        return instance;
    }

    /** Completes once the fetched, activated and default configs are loaded. */
    public Task ensureInitialized() {
        return Tasks.whenAll(fetchedConfigs.get(), activatedConfigs.get(), defaultConfigs.get());
    }

    /** Fails: the remote config server can't be reached. */
    public Task fetch() {
        return Tasks.forException(new FirebaseRemoteConfigException("The remote config server is not reachable."));
    }

    public Value getValue(String key) {
        String activated = activatedConfigs.storage.get(key);
        if (activated != null) {
            return new Value(activated, VALUE_SOURCE_REMOTE);
        }
        String defaultValue = defaultConfigs.storage.get(key);
        if (defaultValue != null) {
            return new Value(defaultValue, VALUE_SOURCE_DEFAULT);
        }
        return new Value("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).value;
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    /** Each experiment of the fetched config as its keys and values. */
    public static List<Map<String, String>> toExperimentList(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                map.put(name, experiment.getString(name));
            }
            list.add(map);
        }
        return list;
    }

    /** A config value and where it came from (VALUE_SOURCE_*). */
    public static final class Value {
        public final String value;
        public final int source;

        public Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        /** The value as a number; 0 when it is static or not a number. */
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) {
                return 0L;
            }
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }

        /** True for 1, true, t, yes, y or on; false otherwise. */
        public boolean asBoolean() {
            return source != VALUE_SOURCE_STATIC && TRUE_REGEX.matcher(value.trim()).matches();
        }
    }
}
