package unnamed;

/**
 * The values of InsetsCompat that ValueHolder reads.
 */
public class InsetsCompat {
    public Object impl;
}
