package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * The companion of SessionConfigs: gives its serializer.
 */
public final class SessionConfigsCompanion {
    public final KSerializer serializer() {
        return SessionConfigsSerializer.INSTANCE;
    }
}
