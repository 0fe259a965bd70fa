package unnamed;

/**
 * Application part of a crash report event.
 */
public abstract class AbstractApplicationData {
}
