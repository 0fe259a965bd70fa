package unnamed;

/**
 * The values of BundleHolder that Assertions reads.
 */
public class BundleHolder {
    public Object state;
}
