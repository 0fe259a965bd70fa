package unnamed;

/**
 * The UiText contract that AppUtils and DetailHeroState call: only those members.
 */
public interface UiText {
}
