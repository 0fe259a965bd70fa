package unnamed;

/**
 * A row of the layout solver: the owner of a WeightedVariableList, and what each variable with a
 * weight in that list keeps among its rows (SolverVariable.addToRow / removeFromRow).
 */
public class LinearSystem {
}
