package unnamed;

/**
 * A result that the radio browse presenter receives from one of its background loads.
 */
public interface Browse3RadioAsyncResult {
}
