package unnamed;

/**
 * The phase of a browse content load.
 */
public enum LoadPhase {
    Loading
}
