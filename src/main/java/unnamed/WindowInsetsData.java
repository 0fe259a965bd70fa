package unnamed;

/**
 * The values of WindowInsetsData that Assertions and CallbackAdapter read.
 */
public class WindowInsetsData {
    public InsetsImpl impl;
}
