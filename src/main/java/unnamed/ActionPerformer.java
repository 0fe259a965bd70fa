package unnamed;

/**
 * An action a click starts.
 */
public interface ActionPerformer {
    void perform();
}
