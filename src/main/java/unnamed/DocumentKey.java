package unnamed;

/**
 * The values of DocumentKey that DocumentChange reads.
 */
public class DocumentKey {
    public Object path;
}
