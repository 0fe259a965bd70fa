package unnamed;

/**
 * The base that ApiClientTask extends: only the members they use.
 */
public abstract class ApiClientTaskBase {
}
