package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Answers Jetty ALPN's client and server provider calls for one socket: it offers the protocols
 * it was given and records the one the peer chose, or that the peer doesn't support ALPN.
 */
public final class AlpnProtocolHandler implements InvocationHandler {
    public final List protocols;
    public boolean unsupported;
    public String selectedProtocol;

    public AlpnProtocolHandler(List protocols) {
        this.protocols = protocols;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        Class<?> returnType = method.getReturnType();
        if (args == null) {
            args = new Object[0];
        }
        if (name.equals("supports") && boolean.class == returnType) {
            return true;
        }
        if (name.equals("unsupported") && void.class == returnType) {
            this.unsupported = true;
            return null;
        }
        if (name.equals("protocols") && args.length == 0) {
            return protocols;
        }
        if ((name.equals("selectProtocol") || name.equals("select")) && String.class == returnType
                && args.length == 1 && args[0] instanceof List) {
            // The server side picks the first of its protocols that the client offers.
            List offered = (List) args[0];
            for (Object protocol : protocols) {
                if (offered.contains(protocol)) {
                    return this.selectedProtocol = (String) protocol;
                }
            }
            return this.selectedProtocol = (String) protocols.get(0);
        }
        if ((name.equals("protocolSelected") || name.equals("selected")) && args.length == 1) {
            this.selectedProtocol = (String) args[0];
            return null;
        }
        return method.invoke(this, args);
    }
}
