/*
 * Finds which certificate in a fixed set of CA certificates issued a given certificate. The
 * constructor groups the CAs by subject principal. process looks up the group whose subject
 * matches the certificate's issuer principal and returns the first member whose public key
 * verifies the signature, or null. With no CAs passed in, the map is empty and process returns
 * null for every input. Equality and hash code depend only on that grouping.
 */
package app.core;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerCertificateIndex implements CertificateProcessor {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of the CA certificates with that subject,
     * kept in the order they were passed.
     */
    public final LinkedHashMap certificatesBySubject;

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        Checks.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectPrincipal = caCert.getSubjectX500Principal();
            Checks.checkNotNullExpressionValue(subjectPrincipal, "caCert.subjectX500Principal");
            // Several CAs can share one subject but have different keys, so each subject maps to a
            // set rather than to a single certificate.
            Object obj = linkedHashMap.get(subjectPrincipal);
            if (obj == null) {
                obj = new LinkedHashSet<>();
                linkedHashMap.put(subjectPrincipal, obj);
            }
            ((Set) obj).add(caCert);
        }
        this.certificatesBySubject = linkedHashMap;
    }

    @Override
    public final X509Certificate process(X509Certificate cert) {
        X500Principal issuerPrincipal = cert.getIssuerX500Principal();
        Set set = (Set) this.certificatesBySubject.get(issuerPrincipal);
        Object result = null;
        if (set == null) {
            return null;
        }
        // The first CA whose public key verifies the signature is the issuer.
        for (Object candidate : set) {
            Certificate caCert = (X509Certificate) candidate;
            // verify throws on a wrong key or a bad signature, and the catch moves on to the next
            // candidate. A successful verify falls through to the break.
            try {
                cert.verify(caCert.getPublicKey());
                result = candidate;
            } catch (Exception ignored) {
                continue;
            }
            break;
        }
        return (X509Certificate) result;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || other instanceof IssuerCertificateIndex && Checks.areEqual(((IssuerCertificateIndex) other).certificatesBySubject, this.certificatesBySubject);
    }

    @Override
    public final int hashCode() {
        return this.certificatesBySubject.hashCode();
    }
}
