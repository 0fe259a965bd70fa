package unnamed;

/**
 * Told the rollouts of the remote config each time a fetched config is activated.
 */
public interface UpdateListener {
    void onUpdate(ConfigUpdateInfo update);
}
