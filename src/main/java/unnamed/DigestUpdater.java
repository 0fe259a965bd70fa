/*
 * Declares one callback that updates a MessageDigest from a byte array and an object.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
	void updateDigest(byte[] salt, Object data, MessageDigest hasher);
}
