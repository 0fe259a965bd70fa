package unnamed;

/**
 * A node of the radio genre tree, as the category cache stores it in JSON: its id, its parent's
 * id, its name, whether it has sub-genres and its station count.
 */
public class GenreNode {
    public String id;
    public String parentId;
    public String name;
    public String key;
    public boolean hasChildren;
    public String count;
}
