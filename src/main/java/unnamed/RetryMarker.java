/*
 * Stateless load event: every RetryMarker equals every other, hashes by its class name and prints
 * as "Retry".
 */
package unnamed;

public final class RetryMarker extends LoadEvent {
    public RetryMarker() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj && (obj == null || RetryMarker.class != obj.getClass())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return RetryMarker.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
