/*
 * A tree node that keeps its child leaves and child containers in two separate lists and finds the
 * first child of a requested type in either list. The type field and typeToString come from
 * AtomFormatter. The node also stores a start time given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerNode extends AtomFormatter {
    public final long startTime;
    public final ArrayList leaves;
    public final ArrayList containers;

    public ContainerNode(int i, long j) {
        super(i, 5);
        this.startTime = j;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    /**
     * Scans in insertion order and returns the first container whose type equals i. It returns
     * null when nothing matches or the list is empty. findLeafById does the same over leaves.
     */
    public final ContainerNode findContainerById(int i) {
        ArrayList arrayList = this.containers;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            ContainerNode containerNode = (ContainerNode) arrayList.get(i2);
            if (containerNode.type == i) {
                return containerNode;
            }
        }
        return null;
    }

    public final LeafNode findLeafById(int i) {
        ArrayList arrayList = this.leaves;
        int size = arrayList.size();
        for (int i2 = 0; i2 < size; i2++) {
            LeafNode leafNode = (LeafNode) arrayList.get(i2);
            if (leafNode.type == i) {
                return leafNode;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return AtomFormatter.typeToString(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
