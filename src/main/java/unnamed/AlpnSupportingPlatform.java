/*
 * Applies ALPN protocol lists to SSL sockets and reads back the chosen protocol, using two Method
 * handles that the caller supplies and that are invoked reflectively. configure turns the protocol
 * list into plain strings, stores them on the socket's SSLParameters and writes those parameters
 * back to the socket. Reflection failures go to Assertions.throwRuntime.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AlpnSupportingPlatform extends PlatformBase {
    public final Method getAlpnSelectedProtocol;
    public final Method setAlpnProtocols;

    /**
     * setAlpnProtocols must accept an SSLParameters receiver and one String[] argument;
     * getAlpnSelectedProtocol must take no arguments on an SSLSocket and return a String.
     */
    public AlpnSupportingPlatform(Provider provider, Method setAlpnProtocols, Method getAlpnSelectedProtocol) {
        super(provider);
        this.setAlpnProtocols = setAlpnProtocols;
        this.getAlpnSelectedProtocol = getAlpnSelectedProtocol;
    }

    @Override // unnamed.PlatformBase
    public final void configure(SSLSocket socket, String hostname, List protocols) {
        SSLParameters sslParameters = socket.getSSLParameters();
        // HTTP_1_0 is never advertised: for [HTTP_1_0, HTTP_1_1, HTTP_2] the array holds only the
        // values of HTTP_1_1 and HTTP_2, in input order.
        ArrayList arrayList = new ArrayList(protocols.size());
        Iterator it = protocols.iterator();
        while (it.hasNext()) {
            Protocol protocol = (Protocol) it.next();
            if (protocol != Protocol.HTTP_1_0) {
                arrayList.add(protocol.value);
            }
        }
        try {
            this.setAlpnProtocols.invoke(sslParameters, new Object[]{arrayList.toArray(new String[arrayList.size()])});
            // Changes to the fetched parameters take effect only once they are set back on the
            // socket.
            socket.setSSLParameters(sslParameters);
        } catch (IllegalAccessException e) {
            Assertions.throwRuntime(e);
        } catch (InvocationTargetException e2) {
            Assertions.throwRuntime(e2);
        }
    }

    @Override // unnamed.PlatformBase
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            return (String) this.getAlpnSelectedProtocol.invoke(socket, null);
        } catch (IllegalAccessException e) {
            Assertions.throwRuntime(e);
            return null;
        } catch (InvocationTargetException e2) {
            Assertions.throwRuntime(e2);
            return null;
        }
    }

    @Override // unnamed.PlatformBase
    public final int getPriority() {
        return 1;
    }
}
