/*
 * On transport shutdown, calls dispatch on the transport with null and 8.
 */
package unnamed;

public final class ForcedShutdownCallback extends AbstractShutdownCallback {
    @Override
    public final void onTransportShutdown(Transport transport) {
        transport.dispatch(null, 8);
    }
}
