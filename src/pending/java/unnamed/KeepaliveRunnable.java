/*
 * Runs one of two connection actions, chosen by the constructor used. The constructor taking a
 * long sets mode 0, whose run only dereferences owner. The StatusException constructor sets mode
 * 1, whose run reports an UNAVAILABLE status with a keepalive failure message to the connection's
 * listener.
 */
package unnamed;

import io.grpc.StatusException;

public final class KeepaliveRunnable implements Runnable {
    public final int mode;
    public final ConnectionManager2 owner;

    public KeepaliveRunnable(ConnectionManager2 connectionManager2, long j) {
        this.mode = 0;
        this.owner = connectionManager2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.getClass();
                return;
            default:
                ((ConnectionListener) this.owner.connection.listener).onFailure(Status.UNAVAILABLE.withDescription("Keepalive failed. The connection is likely gone"));
                return;
        }
    }

    public KeepaliveRunnable(ConnectionManager2 connectionManager2, StatusException statusException) {
        this.mode = 1;
        this.owner = connectionManager2;
    }
}
