package unnamed;

/**
 * The PlayerTicker contract that MediaHelper calls: only those members.
 */
public interface PlayerTicker {
    void tick();
}
