package unnamed;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

/**
 * One config of the remote config as fetched or activated: its values by key, the experiments and
 * rollouts it takes part in, and the version of the template it came from.
 */
public class ConfigSnapshot {
    public final Map<String, String> configs = new HashMap<>();

    public JSONArray abtExperiments = new JSONArray();

    /** One object per rollout: rolloutId, variantId and the affectedParameterKeys it sets. */
    public JSONArray rolloutMetadata = new JSONArray();

    public long templateVersion;
}
