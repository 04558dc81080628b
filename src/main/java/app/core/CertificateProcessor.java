/*
 * Single-method contract that maps an X509 certificate to a certificate.
 */
package app.core;

import java.security.cert.X509Certificate;

public interface CertificateProcessor {
    X509Certificate process(X509Certificate x509Certificate);
}
