package unnamed;

import java.io.IOException;

/**
 * The receiver MediaHelper's directory callback forwards to: only the members it calls. No code of the program builds a
 * MediaHelper over one, and nothing says what it does with an event or an error.
 */
public class RadioDirectoryStub {
    // No code of the program builds or calls it.
    public void handleEvent(DirectoryEvent event) {
        throw new UnsupportedOperationException("RadioDirectoryStub.handleEvent: not in the first commit");
    }

    // No code of the program builds or calls it.
    public void handleIoError(IOException error) {
        throw new UnsupportedOperationException("RadioDirectoryStub.handleIoError: not in the first commit");
    }
}
