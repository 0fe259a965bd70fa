/*
 * An IOException subtype that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public final class FeedException extends IOException {
    public FeedException(String str) {
        super(str);
    }
}
