package unnamed;

/**
 * Holds the bound views and models of a screen.
 */
public interface BindingContainer {
}
