package unnamed;

/**
 * Handles one of the browse presenter's tracked jobs by its key.
 */
public interface PickerOptionHandler {
    void handle(PickerOption option);
}
