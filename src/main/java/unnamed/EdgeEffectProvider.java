package unnamed;

/**
 * Gives feedback when a scrolling view reaches its edge; the platform's own provider from API 35,
 * a provider that does nothing below.
 */
public interface EdgeEffectProvider {
}
