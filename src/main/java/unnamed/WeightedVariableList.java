/*
 * Keeps a sparse row of weighted solver variables as a singly linked list stored in three parallel
 * arrays, ordered by ascending variable id. add accumulates a weight and drops the entry when the
 * sum nears zero, put overwrites or inserts, and remove unlinks an entry and frees its slot.
 * Insertions raise usageInRowCount and call addToRow on the LinearSystem, while removals lower the
 * count and call removeFromRow when their flag asks. Slots are handed out in order until the
 * arrays fill; after that, freed slots are reused or searched for, and the arrays double when none
 * is left. Position-based reads walk the list from head, so their cost grows with the position.
 */
package unnamed;

import java.util.Arrays;

public final class WeightedVariableList {
    /**
     * Current length of the three arrays; it doubles on growth.
     */
    public int capacity = 8;
    public final SolverCache variablePool;
    public final LinearSystem system;
    public int size = 0;
    /**
     * variableIds[i], nextIndices[i] and weights[i] together describe one node. An id of -1 marks
     * a slot freed by remove, and a next index of -1 ends the list.
     */
    public int[] variableIds = new int[8];
    public int[] nextIndices = new int[8];
    public float[] weights = new float[8];
    /**
     * Slot of the smallest id, or -1 when the list is empty.
     */
    public int head = -1;
    /**
     * Last slot handed out in sequence. Once full is set, it instead holds a recently freed slot
     * to try first.
     */
    public int tail = -1;
    /**
     * Set once sequential slots run out, switching insertion to slot reuse.
     */
    public boolean full = false;

    public WeightedVariableList(LinearSystem system, SolverCache variablePool) {
        this.system = system;
        this.variablePool = variablePool;
    }

    public final void add(final SolverVariable variable, float value, final boolean simplify) {
        // Weights within 0.001 of zero are not stored, so add(v, 0.0005f) changes nothing.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        final LinearSystem system = this.system;
        // An empty list always starts at slot 0.
        if (this.head == -1) {
            this.head = 0;
            this.weights[this.head] = value;
            this.variableIds[this.head] = variable.id;
            this.nextIndices[this.head] = -1;
            ++variable.usageInRowCount;
            variable.addToRow(system);
            ++this.size;
            if (!this.full) {
                ++this.tail;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }
        // n ends as the last node whose id is below the new id, which is the insertion
        // predecessor. n2 caps the walk at size steps.
        int n = -1;
        int i = this.head;
        int n2 = 0;
        while (i != -1 && n2 < this.size) {
            if (this.variableIds[i] == variable.id) {
                this.weights[i] += value;
                // Sums that land near zero are snapped to 0 and the node is unlinked. For example,
                // 0.5 plus -0.4995 leaves 0.0005, which is removed.
                if (this.weights[i] > -0.001f && this.weights[i] < 0.001f) {
                    this.weights[i] = 0.0f;
                }
                if (this.weights[i] != 0.0f) {
                    return;
                }
                if (i == this.head) {
                    this.head = this.nextIndices[i];
                }
                else {
                    // Because ids ascend along the list, the node before a match has a smaller id,
                    // so n is its predecessor here.
                    this.nextIndices[n] = this.nextIndices[i];
                }
                // removeFromRow runs only when simplify is true, but the usage count drops either
                // way.
                if (simplify) {
                    variable.removeFromRow(this.system);
                }
                if (this.full) {
                    this.tail = i;
                }
                --variable.usageInRowCount;
                --this.size;
                return;
            }
            if (this.variableIds[i] < variable.id) {
                n = i;
            }
            i = this.nextIndices[i];
            ++n2;
        }
        // once the arrays have been filled, the last freed slot is reused if it is still free
        int tail = this.tail;
        if (this.full) {
            if (this.variableIds[tail] != -1) {
                tail = this.variableIds.length;
            }
        }
        else {
            // Before the arrays fill, slots are handed out in order. A tail equal to the array
            // length means no slot has been found yet.
            tail = this.tail + 1;
        }
        findFree: {
            // The scan for a -1 id runs only when no slot was found and there are fewer live nodes
            // than slots. When size equals the length, the scan is skipped and the arrays grow.
            if (tail < this.variableIds.length || this.size >= this.variableIds.length) {
                break findFree;
            }
            for (int j = 0; ; ++j) {
                final int[] variableIds = this.variableIds;
                if (j < variableIds.length) {
                    if (variableIds[j] == -1) {
                        tail = j;
                        break findFree;
                    }
                    continue;
                }
                else {
                    break findFree;
                }
            }
        }
        // For example, with 8 slots all live, tail is 8, capacity becomes 16, the new node goes in
        // slot 8, and this.tail ends at 8 after the increment below.
        if (tail >= this.variableIds.length) {
            tail = this.variableIds.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = tail - 1;
            this.weights = Arrays.copyOf(this.weights, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[tail] = variable.id;
        this.weights[tail] = value;
        // Linking after n keeps ids ascending. With no smaller id, the node becomes the new head.
        if (n != -1) {
            this.nextIndices[tail] = this.nextIndices[n];
            this.nextIndices[n] = tail;
        }
        else {
            this.nextIndices[tail] = this.head;
            this.head = tail;
        }
        ++variable.usageInRowCount;
        variable.addToRow(system);
        ++this.size;
        if (!this.full) {
            ++this.tail;
        }
        // Reaching the end of the arrays switches to reuse mode, with tail pinned to the last
        // slot.
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    public final void clear() {
        final int size = this.size;
        int n = this.head;
        int n2 = 0;
        while (n != -1 && n2 < size) {
            // Looks up each linked variable by id in the pool's indexedVariables array, skipping
            // null entries.
            final SolverVariable solverVariable = ((SolverVariable[]) this.variablePool.indexedVariables)[this.variableIds[n]];
            if (solverVariable != null) {
                solverVariable.removeFromRow(this.system);
            }
            n = this.nextIndices[n];
            ++n2;
        }
        // Only the bookkeeping is reset. Array contents stay and are overwritten by later
        // insertions.
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Returns 0.0f for a variable not in the list. add and put never link a zero weight, so 0
     * means absent.
     */
    public final float get(final SolverVariable solverVariable) {
        int n = this.head;
        int n2 = 0;
        while (n != -1) {
            if (n2 >= this.size) {
                return 0.0f;
            }
            if (this.variableIds[n] == solverVariable.id) {
                return this.weights[n];
            }
            n = this.nextIndices[n];
            ++n2;
        }
        return 0.0f;
    }

    public final int size() {
        return this.size;
    }

    /**
     * n counts list positions from head in id order, not array slots. An out-of-range or negative
     * n gives null.
     */
    public final SolverVariable getVariable(final int n) {
        int n2 = this.head;
        int n3 = 0;
        while (n2 != -1) {
            if (n3 >= this.size) {
                return null;
            }
            if (n3 == n && n2 != -1) {
                return ((SolverVariable[]) this.variablePool.indexedVariables)[this.variableIds[n2]];
            }
            n2 = this.nextIndices[n2];
            ++n3;
        }
        return null;
    }

    /**
     * Same walk as getVariable, returning 0.0f when n is out of range.
     */
    public final float getWeight(final int n) {
        int n2 = this.head;
        int n3 = 0;
        while (n2 != -1) {
            if (n3 >= this.size) {
                return 0.0f;
            }
            if (n3 == n && n2 != -1) {
                return this.weights[n2];
            }
            n2 = this.nextIndices[n2];
            ++n3;
        }
        return 0.0f;
    }

    public final void put(final SolverVariable solverVariable, final float n) {
        // A zero weight removes the variable instead of storing it, with removeFromRow run.
        if (n == 0.0f) {
            this.remove(solverVariable, true);
            return;
        }
        final LinearSystem system = this.system;
        if (this.head == -1) {
            this.head = 0;
            this.weights[this.head] = n;
            this.variableIds[this.head] = solverVariable.id;
            this.nextIndices[this.head] = -1;
            ++solverVariable.usageInRowCount;
            solverVariable.addToRow(system);
            ++this.size;
            if (!this.full) {
                ++this.tail;
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
            return;
        }
        int n2 = -1;
        int i = this.head;
        int n3 = 0;
        while (i != -1) {
            if (n3 >= this.size) {
                break;
            }
            if (this.variableIds[i] == solverVariable.id) {
                // An existing entry only has its weight replaced; the usage count and row
                // membership stay unchanged.
                this.weights[i] = n;
                return;
            }
            if (this.variableIds[i] < solverVariable.id) {
                n2 = i;
            }
            i = this.nextIndices[i];
            ++n3;
        }
        // once the arrays have been filled, the last freed slot is reused if it is still free
        int tail = this.tail;
        if (this.full) {
            if (this.variableIds[tail] != -1) {
                tail = this.variableIds.length;
            }
        }
        else {
            tail = this.tail + 1;
        }
        findFree: {
            if (tail < this.variableIds.length || this.size >= this.variableIds.length) {
                break findFree;
            }
            for (int j = 0; ; ++j) {
                final int[] variableIds = this.variableIds;
                if (j < variableIds.length) {
                    if (variableIds[j] == -1) {
                        tail = j;
                        break findFree;
                    }
                    continue;
                }
                else {
                    break findFree;
                }
            }
        }
        if (tail >= this.variableIds.length) {
            tail = this.variableIds.length;
            this.capacity *= 2;
            this.full = false;
            this.tail = tail - 1;
            this.weights = Arrays.copyOf(this.weights, this.capacity);
            this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variableIds[tail] = solverVariable.id;
        this.weights[tail] = n;
        if (n2 != -1) {
            this.nextIndices[tail] = this.nextIndices[n2];
            this.nextIndices[n2] = tail;
        }
        else {
            this.nextIndices[tail] = this.head;
            this.head = tail;
        }
        ++solverVariable.usageInRowCount;
        solverVariable.addToRow(system);
        ++this.size;
        if (!this.full) {
            ++this.tail;
        }
        // Unlike add, put also sets full once every slot holds a live node.
        if (this.size >= this.variableIds.length) {
            this.full = true;
        }
        if (this.tail >= this.variableIds.length) {
            this.full = true;
            this.tail = this.variableIds.length - 1;
        }
    }

    /**
     * Returns the removed weight, or 0.0f when the variable is absent. b decides whether
     * removeFromRow runs.
     */
    public final float remove(final SolverVariable solverVariable, final boolean b) {
        int i = this.head;
        if (i == -1) {
            return 0.0f;
        }
        int n = -1;
        int n2 = 0;
        while (i != -1) {
            if (n2 >= this.size) {
                return 0.0f;
            }
            if (this.variableIds[i] == solverVariable.id) {
                if (i == this.head) {
                    this.head = this.nextIndices[i];
                }
                else {
                    this.nextIndices[n] = this.nextIndices[i];
                }
                if (b) {
                    solverVariable.removeFromRow(this.system);
                }
                --solverVariable.usageInRowCount;
                --this.size;
                // Writing -1 frees the slot. In full mode, tail points at it so the next insertion
                // takes it first.
                this.variableIds[i] = -1;
                if (this.full) {
                    this.tail = i;
                }
                return this.weights[i];
            }
            // Here n follows every step, so the predecessor is right regardless of id order.
            n = i;
            i = this.nextIndices[i];
            ++n2;
        }
        return 0.0f;
    }

    @Override
    public final String toString() {
        String str = "";
        int i = this.head;
        int n = 0;
        while (i != -1) {
            if (n >= this.size) {
                return str;
            }
            // Each node appends " -> weight : variable", for example " -> 2.0 : " followed by the
            // variable's string form, in ascending id order.
            str = ((str + " -> ") + this.weights[i] + " : ") + ((SolverVariable[]) this.variablePool.indexedVariables)[this.variableIds[i]];
            i = this.nextIndices[i];
            ++n;
        }
        return str;
    }
}
