/*
 * Forwards TLS protocol configuration and selection to an adapter that the factory builds the
 * first time it accepts a socket. Until then, configuration does nothing and selection yields
 * null.
 */
package app.core;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements TlsSocketAdapter {
    public TlsSocketAdapter delegate;
    public final TlsSocketAdapterFactory socketFactory;

    public DelegatingSocketAdapter(TlsSocketAdapterFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    // Creates the real adapter lazily, the first time a matching socket is seen.
    public final synchronized TlsSocketAdapter delegateFor(SSLSocket sslSocket) throws NoSuchMethodException {
        // Synchronization makes concurrent first calls create a single adapter. Once set, the
        // delegate is reused for every later socket without checking matchesSocket again.
        if (this.delegate == null && this.socketFactory.matchesSocket(sslSocket)) {
            this.delegate = this.socketFactory.adaptSocket(sslSocket);
        }
        return this.delegate;
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String str, List protocols)
            throws IOException, NoSuchMethodException {
        // protocols is checked before any delegate lookup, so a null list fails even when no
        // adapter exists yet.
        Checks.checkParameterNotNull(protocols, "protocols");
        TlsSocketAdapter delegateFor = delegateFor(sslSocket);
        if (delegateFor != null) {
            delegateFor.configureProtocols(sslSocket, str, protocols);
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // Asks the factory directly, so this check never creates the delegate.
        return this.socketFactory.matchesSocket(sslSocket);
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        TlsSocketAdapter delegateFor = delegateFor(sslSocket);
        if (delegateFor != null) {
            return delegateFor.selectProtocol(sslSocket);
        }
        return null;
    }
}
