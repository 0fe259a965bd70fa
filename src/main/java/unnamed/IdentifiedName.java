/*
 * Holds an int id and a String name, both final and set once.
 */
package unnamed;

public final class IdentifiedName {
    public final int id;
    public final String name;

    public IdentifiedName(int code, String label) {
        this.id = code;
        this.name = label;
    }
}
