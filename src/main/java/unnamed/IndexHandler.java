package unnamed;

/**
 * The IndexHandler contract that SwitchRunnable calls: only those members.
 */
public interface IndexHandler {
    void handleIndex(int p0);
}
