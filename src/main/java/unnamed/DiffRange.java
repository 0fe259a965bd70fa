/*
 * Mutable int rectangle; width is right minus left, e.g. 2 and 7 give 5.
 */
package unnamed;

public final class DiffRange {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public final int height() {
        return this.bottom - this.top;
    }

    public final int width() {
        return this.right - this.left;
    }
}
