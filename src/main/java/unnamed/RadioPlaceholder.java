package unnamed;

/**
 * The placeholder RadioPlaceholderSubclass extends; its subclass adds and uses no member.
 */
public class RadioPlaceholder {
}
