package unnamed;

/**
 * Owner of a referenced function or property: a class or a file.
 */
public interface DeclarationContainer {
}
