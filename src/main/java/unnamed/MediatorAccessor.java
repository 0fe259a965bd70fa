package unnamed;

/**
 * The owner of a mediator; its SwitchFunction runs the default case.
 */
public final class MediatorAccessor {
}
