/*
 * Contract for testing whether an SSL socket is supported and building an adapter for it.
 */
package app.core;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterProvider {
    public boolean matchesSocket(SSLSocket sslSocket);

    public SslSocketAdapter adaptSocket(SSLSocket sslSocket) throws NoSuchMethodException;
}
