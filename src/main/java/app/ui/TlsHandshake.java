/*
 * Record of a finished handshake. The fields are final, but the local certificate list is kept as
 * passed.
 */
package app.ui;

import java.util.List;

// The outcome of a TLS handshake: version, cipher suite and both sides' certificates.
public final class TlsHandshake {
    public final okhttp3.TlsVersion tlsVersion;
    public final okhttp3.CipherSuite cipherSuite;
    public final List localCertificates;
    /**
     * Peer certificates are held as a CertificateSupplier rather than as a list like the local
     * ones.
     */
    public final CertificateSupplier peerCertificates;

    public TlsHandshake(okhttp3.TlsVersion tlsVersion, okhttp3.CipherSuite cipherSuite, List localCertificates, CertificateSupplier peerCertificates) {
        this.tlsVersion = tlsVersion;
        this.cipherSuite = cipherSuite;
        this.localCertificates = localCertificates;
        this.peerCertificates = peerCertificates;
    }
}
