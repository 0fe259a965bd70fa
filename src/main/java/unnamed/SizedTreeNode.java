/*
 * Tree node that always reports color 2 and not red, and computes its subtree size once, on
 * demand, from its children. After size has been computed, setLeft throws, so the cached count
 * cannot go stale. copy builds a new node, keeping this node's key, value or child wherever the
 * argument is null.
 */
package unnamed;

public final class SizedTreeNode extends ValueTreeNode {
    public int cachedSize;

    public SizedTreeNode(Object key, Object value, TreeNode left, TreeNode right) {
        super(key, value, left, right);
        // -1 marks the size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final ValueTreeNode copy(Object key, Object value, TreeNode left, TreeNode right) {
        Object key2, value2;
        TreeNode left2, right2;
        key2 = key == null ? this.key : key;
        value2 = value == null ? this.value : value;
        left2 = left == null ? this.left : left;
        right2 = right == null ? this.right : right;
        return new SizedTreeNode(key2, value2, left2, right2);
    }

    @Override
    public final int color() {
        return 2;
    }

    @Override
    public final boolean isRed() {
        return false;
    }

    @Override
    public final void setLeft(ValueTreeNode node) {
        if (this.cachedSize == -1) {
            this.left = node;
            return;
        }
        throw new IllegalStateException("Can't set left after using size");
    }

    @Override
    public final int size() {
        if (this.cachedSize == -1) {
            // E.g. a left subtree of 2 and a right of 0 give 3; the children's sizes are computed
            // recursively on first use.
            this.cachedSize = this.left.size() + 1 + this.right.size();
        }
        return this.cachedSize;
    }
}
