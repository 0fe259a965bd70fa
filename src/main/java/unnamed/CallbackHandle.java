package unnamed;

/**
 * The callback handed to BitmapUtils.setCallback. Nothing calls a member of it, so it names none.
 */
public interface CallbackHandle {
}
