package unnamed;

/**
 * A node of an immutable red-black tree; EMPTY stands for a missing child.
 */
public interface TreeNode {
    /** The empty subtree: no key, size 0. */
    TreeNode EMPTY = new TreeNode() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            return true;
        }
    };

    /** The number of nodes in this subtree. */
    int size();

    boolean isEmpty();
}
