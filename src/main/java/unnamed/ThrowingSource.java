package unnamed;

/**
 * The genre screen's failure value: RadioCallback 17 (the genre adapter binder's onGenreFailure) hands it to
 * GenreCategoryController.onFailure. Its readers take no member of it.
 */
public final class ThrowingSource {
}
