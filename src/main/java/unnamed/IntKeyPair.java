/*
 * Combines an int with a wrapped Key so that both count for equals, hashCode and updateDigest. The
 * digest takes the key's bytes first, then the int.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntKeyPair implements Key {
    public final int signature;
    public final Key key;

    public IntKeyPair(int signature, Key key) {
        this.signature = signature;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.key.updateDigest(messageDigest);
        // ByteBuffer writes big-endian, so signature 1 adds the bytes 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.signature).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntKeyPair) {
            IntKeyPair intKeyPair = (IntKeyPair) obj;
            return this.signature == intKeyPair.signature && this.key.equals(intKeyPair.key);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return StationUtils.combineHashWith(this.signature, this.key);
    }
}
