/*
 * Calls LibraryBootstrap.initialize once, when this class is first initialized.
 */
package unnamed;

public final class LibraryInitializer implements LibraryComponent {
    static {
        LibraryBootstrap.initialize();
    }
}
