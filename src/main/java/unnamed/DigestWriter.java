package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * An interface for an object that writes to potentially multiple {@link MessageDigest}s.
 */
public interface DigestWriter {

  /**
   * A long, so lengths beyond the int range can be reported.
   */
  long getDataLength();

  void updateDigests(MessageDigest[] digest, long arrayMask, int maxLength) throws IOException;
}
