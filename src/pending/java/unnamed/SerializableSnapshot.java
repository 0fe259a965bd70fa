/*
 * Makes PlatformCompat serializable without adding any members.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableSnapshot extends PlatformCompat implements Serializable {
}
