/*
 * Single lookup by string key that may fail with a GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ValueLookup {
    Object getAsString(String key) throws GeneralSecurityException;
}
