package unnamed;

/**
 * The values of AttributesHolder that SwitchRunnable reads.
 */
public class AttributesHolder {
    public Object attributes;
}
