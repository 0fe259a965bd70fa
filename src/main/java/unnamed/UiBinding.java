package unnamed;

/**
 * The binding of one part of a screen's UI to its view model.
 */
public final class UiBinding {
}
