package unnamed;

/**
 * The values of NetworkResponseBuilder that AppUtils4 reads.
 */
public class NetworkResponseBuilder {
    public Object body;
}
