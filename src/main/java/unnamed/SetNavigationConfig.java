/*
 * Wraps a radio navigation configuration as a CategoryAction value. Two instances are equal
 * exactly when their configs are equal, and the hash code is the config's, so equality and hashing
 * stay consistent in hash-based collections.
 */
package unnamed;

public final class SetNavigationConfig implements CategoryAction {
    public final RadioNavigationConfigState config;

    public SetNavigationConfig(RadioNavigationConfigState config) {
        // Rejects a null config up front with a NullPointerException; hashCode relies on this.
        config.getClass();
        this.config = config;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SetNavigationConfig)) {
            return false;
        }
        SetNavigationConfig other = (SetNavigationConfig) o;
        if (!PlaybackUtils.objectsEqual(this.config, other.config)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.config.hashCode();
    }

    @Override
    public final String toString() {
        return "SetNavigationConfig(config=" + this.config + ")";
    }
}
