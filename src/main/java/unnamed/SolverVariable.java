package unnamed;

/**
 * The values of SolverVariable that TypedHolder and WeightedVariableList read.
 */
public class SolverVariable {
    public int id;

    public float[] strengthVector;

    public int usageInRowCount;
}
