package unnamed;

import java.util.Objects;

/**
 * Where an HTTP connection goes: a host and a port. Two addresses are one when both match.
 */
public final class TargetAddress {
    public final String host;
    public final int port;

    public TargetAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TargetAddress && ((TargetAddress) other).host.equals(host) && ((TargetAddress) other).port == port;
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port);
    }
}
