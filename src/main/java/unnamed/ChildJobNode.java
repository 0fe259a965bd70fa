package unnamed;

/**
 * Marks a job node as removed: it stands in the removed node's next link and holds the node that
 * followed it.
 */
public final class ChildJobNode {
    public final AbstractJobNode ref;

    public ChildJobNode(AbstractJobNode ref) {
        this.ref = ref;
    }
}
