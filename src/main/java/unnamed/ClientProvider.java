package unnamed;

/**
 * The values of ClientProvider that CollectionReference and FirebaseFirestore read.
 */
public class ClientProvider {
    public Object client;
}
