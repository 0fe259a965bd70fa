package unnamed;

/**
 * A text shown on screen, resolved against a context when shown: a string resource (TextRef) or
 * a given string (StaticText).
 */
public interface UiText extends TextSpec {
}
