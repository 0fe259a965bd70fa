package unnamed;

/**
 * The CoreComponent contract that CallbackAdapter calls: only those members.
 */
public interface CoreComponent {
}
