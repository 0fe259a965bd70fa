package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The rollouts of an activated config, as its update listeners are told them: one assignment per
 * parameter that a rollout sets.
 */
public final class ConfigUpdateInfo {
    public final List<Assignment> assignments = new ArrayList<>();

    /** A parameter's value in one variant of one rollout, from one template version. */
    public static final class Assignment {
        public final String rolloutId;
        public final String variantId;
        public final String parameterKey;
        public final String parameterValue;
        public final long templateVersion;

        public Assignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
            this.rolloutId = rolloutId;
            this.variantId = variantId;
            this.parameterKey = parameterKey;
            this.parameterValue = parameterValue;
            this.templateVersion = templateVersion;
        }
    }
}
