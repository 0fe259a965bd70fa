package unnamed;

/**
 * The delegate MediaHelper(int) gives any type code without a built-in one. No code of the program builds a
 * MediaHelper(int) with such a code, and nothing says what that delegate is.
 */
public final class DefaultDelegates {
    private DefaultDelegates() {
    }

    // No code of the program builds a MediaHelper(int) with a type other than 3, 9, 12, 19, 26 or 27.
    public static Object create() {
        throw new UnsupportedOperationException("DefaultDelegates.create: not in the first commit");
    }
}
