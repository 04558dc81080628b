/*
 * Configures TLS sockets through Conscrypt when they are Conscrypt sockets: it enables session
 * tickets, sets the ALPN protocol names and later reads back the negotiated application protocol.
 * Other sockets are left untouched, and getSelectedProtocol returns null for them. Availability
 * comes from ConscryptAvailability.isSupported.
 */
package app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements TlsSocketAdapter {
   public static final ConscryptAdapterFactory defaultFactory = new ConscryptAdapterFactory();

   @Override
   public final boolean isSupported() {
      boolean supported = ConscryptAvailability.isSupported;
      return ConscryptAvailability.isSupported;
   }

   @Override
   public final boolean isConscrypt(SSLSocket sslSocket) {
      return Conscrypt.isConscrypt(sslSocket);
   }

   @Override
   public final String getSelectedProtocol(SSLSocket sslSocket) {
      return this.isConscrypt(sslSocket) ? Conscrypt.getApplicationProtocol(sslSocket) : null;
   }

   @Override
   public final void configureProtocols(SSLSocket sslSocket, String hostname, List list) {
      Checks.checkParameterNotNull(list, "protocols");
      if (this.isConscrypt(sslSocket)) {
         Conscrypt.setUseSessionTickets(sslSocket, true);
         TlsPlatform platform = TlsPlatform.INSTANCE;
         // The protocol list is mapped to names by AlpnProtocols.names and handed to Conscrypt as
         // a String array.
         Conscrypt.setApplicationProtocols(sslSocket, (String[]) AlpnProtocols.names(list).toArray(new String[0]));
      }
   }
}
