/*
 * Reads and sets TLS application protocols (ALPN) on Bouncy Castle JSSE sockets.
 * getSelectedProtocol casts the socket to BCSSLSocket and reports the negotiated protocol,
 * isSupported defers to the BcTlsPlatform flag, and setProtocols copies protocol names into the
 * socket's parameters only when isCompatible accepts the socket.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class AlpnSocketAdapter implements SocketProtocolSelector {
   public static final SslSocketAdapter INSTANCE = new SslSocketAdapter();

   @Override
   public String getSelectedProtocol(SSLSocket sslSocket) {
      String applicationProtocol = ((BCSSLSocket)sslSocket).getApplicationProtocol();
      String result;
      // Empty and null both mean no protocol was negotiated, so callers see a single null for
      // either.
      if (applicationProtocol == null || applicationProtocol.equals("")) {
         result = null;
      } else {
         result = applicationProtocol;
      }

      return result;
   }

   @Override
   public boolean isCompatible(SSLSocket sslSocket) {
      return false;
   }

   @Override
   public boolean isSupported() {
      return BcTlsPlatform.isSupported;
   }

   @Override
   public void setProtocols(SSLSocket sslSocket, String adapterName, List protocols) {
      // Throws NullPointerException for a null list before any socket work.
      protocols.getClass();
      if (this.isCompatible(sslSocket)) {
         BCSSLSocket bcSocket = (BCSSLSocket)sslSocket;
         BCSSLParameters parameters = bcSocket.getParameters();
         PlatformCompanion companion = PlatformCompanion.INSTANCE;
         // setApplicationProtocols takes a String[], so the names from protocolNames are copied
         // into an array first.
         String[] names = (String[]) PoolCreator.protocolNames(protocols).toArray(new String[0]);
         parameters.setApplicationProtocols(names);
         bcSocket.setParameters(parameters);
      }
   }
}
