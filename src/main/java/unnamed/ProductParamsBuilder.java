package unnamed;

/**
 * The values of ProductParamsBuilder that TaskRunnable3 reads.
 */
public class ProductParamsBuilder {
    public Object station;

    public Object streamUrl;
}
