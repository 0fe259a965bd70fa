package unnamed;

/**
 * Whether a work's constraints are met; ConstraintsNotMet carries the reason when they are not.
 */
public abstract class ConstraintsState {
}
