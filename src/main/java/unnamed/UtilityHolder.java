package unnamed;

/**
 * Marks a holder of static helpers.
 */
public interface UtilityHolder {
}
