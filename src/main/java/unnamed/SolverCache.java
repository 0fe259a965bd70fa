package unnamed;

/**
 * What the layout solver's rows share: its variables, indexed by variable id.
 */
public final class SolverCache {
    public Object indexedVariables = new SolverVariable[32];
}
