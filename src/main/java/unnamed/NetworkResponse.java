package unnamed;

/**
 * The values of NetworkResponse that AppUtils4 reads.
 */
public class NetworkResponse {
    public Object body;
}
