package unnamed;

/**
 * A non-empty node of an immutable red-black tree, holding a key, a value and two subtrees (EMPTY
 * for a missing child). Subclasses give the colour.
 */
public abstract class ValueTreeNode implements TreeNode {
    public final Object key;
    public final Object value;
    public TreeNode left;
    public final TreeNode right;

    public ValueTreeNode(Object key, Object value, TreeNode left, TreeNode right) {
        this.key = key;
        this.value = value;
        this.left = left == null ? TreeNode.EMPTY : left;
        this.right = right == null ? TreeNode.EMPTY : right;
    }

    /** A node like this one, with each non-null argument replacing its field. */
    public abstract ValueTreeNode copy(Object key, Object value, TreeNode left, TreeNode right);

    /** The colour code of this node. */
    public abstract int color();

    public abstract boolean isRed();

    public abstract void setLeft(ValueTreeNode node);

    @Override
    public boolean isEmpty() {
        return false;
    }
}
