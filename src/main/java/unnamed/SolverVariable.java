package unnamed;

import java.util.Arrays;

/**
 * The values of SolverVariable that TypedHolder and WeightedVariableList read, and the rows that
 * use it: WeightedVariableList adds a row when the variable gets a weight there and removes it
 * when the weight drops out.
 */
public class SolverVariable {
    public int id;

    public float[] strengthVector;

    public int usageInRowCount;

    public LinearSystem[] clientRows = new LinearSystem[16];

    public int clientRowCount;

    /** Adds the row once; a row already held is not added again. */
    public final void addToRow(LinearSystem row) {
        for (int i = 0; i < clientRowCount; i++) {
            if (clientRows[i] == row) {
                return;
            }
        }
        if (clientRowCount >= clientRows.length) {
            clientRows = Arrays.copyOf(clientRows, clientRows.length * 2);
        }
        clientRows[clientRowCount++] = row;
    }

    /** Removes the row, keeping the order of the others. */
    public final void removeFromRow(LinearSystem row) {
        for (int i = 0; i < clientRowCount; i++) {
            if (clientRows[i] == row) {
                System.arraycopy(clientRows, i + 1, clientRows, i, clientRowCount - i - 1);
                clientRows[--clientRowCount] = null;
                return;
            }
        }
    }
}
