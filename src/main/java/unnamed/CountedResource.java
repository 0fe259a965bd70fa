/*
 * Contract for a resource that keeps a count which can be reset.
 */
package unnamed;

public interface CountedResource {
    public void reset();

    public int getCount();
}
