package unnamed;

/**
 * The ViewInsetsHandler contract that CallbackAdapter calls: only those members.
 */
public interface ViewInsetsHandler {
}
