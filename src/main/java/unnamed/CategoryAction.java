package unnamed;

/**
 * An action on the radio browse categories, handled by the presenter.
 */
public interface CategoryAction {
}
