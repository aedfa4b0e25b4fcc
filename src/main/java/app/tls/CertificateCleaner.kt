/*
 * Puts certificate-chain cleaning behind one abstract method and offers two factories. One
 * delegates to OkHttp's platform cleaner for a given trust manager. The other checks chains
 * against a fixed set of CA certificates indexed by subject.
 */
package app.tls

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.platform.Platform

abstract class CertificateCleaner {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanChain(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        fun forTrustManager(trustManager: X509TrustManager): CertificateCleaner {
            // The platform cleaner is built once per factory call and reused by every cleanChain
            // call on the returned object.
            val cleaner = Platform.get().buildCertificateChainCleaner(trustManager)
            return object : CertificateCleaner() {
                override fun cleanChain(chain: List<Certificate>, hostname: String): List<Certificate> =
                    cleaner.clean(chain, hostname)
            }
        }

        fun forCertificates(vararg caCerts: X509Certificate): CertificateCleaner {
            return TrustRootCleaner(TrustRootIndex(*caCerts))
        }
    }
}
