/*
 * Negotiates ALPN through reflectively obtained static put, get and remove methods of the Jetty
 * ALPN API. configureTlsExtensions registers a dynamic proxy carrying the offered protocol names
 * for a socket. getSelectedProtocol later reads the choice back from that proxy's
 * AlpnProtocolHandler, and afterHandshake unregisters the socket, so the three calls go in that
 * order for each socket.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

public final class JettyAlpnPlatform extends Platform {
    public final Method putMethod;
    public final Method getMethod;
    public final Method removeMethod;
    public final Class clientProviderClass;
    public final Class serverProviderClass;

    public JettyAlpnPlatform(Method putMethod, Method getMethod, Method removeMethod, Class clientProviderClass, Class serverProviderClass, Provider provider) {
        super(provider);
        this.putMethod = putMethod;
        this.getMethod = getMethod;
        this.removeMethod = removeMethod;
        this.clientProviderClass = clientProviderClass;
        this.serverProviderClass = serverProviderClass;
    }

    @Override
    public final void afterHandshake(SSLSocket socket) {
        try {
            this.removeMethod.invoke(null, socket);
        } catch (IllegalAccessException unused) {
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            Level level = Level.FINE;
            Platform.logger.log(level, "Failed to remove SSLSocket from Jetty ALPN", (Throwable) e);
        }
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List list) {
        // HTTP_1_0 entries are dropped, so the handler only sees the other protocols' names. An
        // input holding only HTTP_1_0 yields an empty list.
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Protocol protocol = (Protocol) list.get(i);
            if (protocol != Protocol.HTTP_1_0) {
                arrayList.add(protocol.protocolName);
            }
        }
        try {
            // One proxy implements both the client and the server provider interfaces, so any
            // callback made on it lands in the same AlpnProtocolHandler. The receiver passed to
            // invoke is null because the put method is static.
            Object newProxyInstance = Proxy.newProxyInstance(Platform.class.getClassLoader(), new Class[]{this.clientProviderClass, this.serverProviderClass}, new AlpnProtocolHandler(arrayList));
            this.putMethod.invoke(null, socket, newProxyInstance);
        } catch (InvocationTargetException e) {
            CoroutineErrors.handleFailure(e);
        } catch (IllegalAccessException e) {
            CoroutineErrors.handleFailure(e);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            AlpnProtocolHandler alpnProtocolHandler = (AlpnProtocolHandler) Proxy.getInvocationHandler(this.getMethod.invoke(null, socket));
            // A protocol is returned only when the handler is not marked unsupported and has
            // recorded a selection. A missing selection without the unsupported flag is also
            // logged as a dropped callback.
            if ((!alpnProtocolHandler.unsupported) && alpnProtocolHandler.selectedProtocol == null) {
                Platform.logger.log(Level.INFO, "ALPN callback dropped: SPDY and HTTP/2 are disabled. Is alpn-boot on the boot class path?");
                return null;
            } else if (alpnProtocolHandler.unsupported) {
                return null;
            } else {
                return alpnProtocolHandler.selectedProtocol;
            }
        } catch (InvocationTargetException unused) {
            throw new AssertionError();
        } catch (IllegalAccessException unused2) {
            throw new AssertionError();
        }
    }

    @Override
    public final int getSdkInt() {
        return 1;
    }
}
