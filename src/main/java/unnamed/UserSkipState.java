package unnamed;

/**
 * Set while the station playing was chosen by a user skip (next or previous), so its errors are
 * handled as the user's choice rather than an automatic advance.
 */
public final class UserSkipState {
    public volatile boolean value;
}
