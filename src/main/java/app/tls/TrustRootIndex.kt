/*
 * Indexes CA certificates by subject name so OkHttp can find, for a given certificate, the CA that
 * issued it. A lookup first narrows the candidates by issuer name and then tests each candidate's
 * key.
 */
package app.tls

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class TrustRootIndex(vararg caCerts: X509Certificate) : okhttp3.internal.tls.TrustRootIndex {
    private val subjectToCerts: Map<X500Principal, Set<X509Certificate>>

    init {
        val subjectToCerts = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()
        for (caCert in caCerts) {
            val principal = caCert.subjectX500Principal
            // Several CAs can share a subject, so each name maps to a set, and duplicate
            // certificates collapse into one entry.
            subjectToCerts.getOrPut(principal) { mutableSetOf() }.add(caCert)
        }
        this.subjectToCerts = subjectToCerts
    }

    // Returns the CA certificate whose subject is the issuer of cert and whose key verifies its signature.
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val subjectsCerts = subjectToCerts[cert.issuerX500Principal] ?: return null
        return subjectsCerts.find {
            try {
                // verify throws when the signature does not match. Any exception marks that
                // candidate as not matching, and find returns the first candidate that verifies,
                // or null if none do.
                cert.verify(it.publicKey)
            } catch (_: Exception) {
                return@find false
            }
            return@find true
        }
    }

    override fun equals(other: Any?): Boolean =
        other === this || (
            other is TrustRootIndex &&
                other.subjectToCerts == this.subjectToCerts
            )

    override fun hashCode(): Int = subjectToCerts.hashCode()
}
